package com.fyber.requesters;

/**
 * Stand-in for Fyber's request error.
 */
public class RequestError {
    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
