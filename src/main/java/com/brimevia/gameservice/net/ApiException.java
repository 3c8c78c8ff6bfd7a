/*
 * An exception carrying an integer error code. The one-argument constructor looks up its message
 * through ErrorMessages, so it needs a configured Context.
 */
package com.brimevia.gameservice.net;

public class ApiException extends Exception
{
    private static final long serialVersionUID = 1L;
    private int errorCode;

    public ApiException(int errorCode, String errorMessage)
    {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode) {
        this(errorCode, ErrorMessages.resolveMessage(errorCode));
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }

    public String getErrorMessage()
    {
        return getMessage();
    }

    @Override
    public String toString()
    {
        // Renders as the class name followed by the code and message, e.g. "...ApiException::
        // [errorCode=-2; errorMessage=...]."
        return getClass().getName() + ":: [errorCode=" + this.errorCode+"; errorMessage="+ getErrorMessage()+ "]." ;
    }
}
