/*
 * Writes debug messages at error level, tagged with the calling class's simple name and source
 * line instead of the tag passed in. The passed tag is used only when the caller frame can't be
 * found.
 */
package com.tordalix.util;

import android.util.Log;

public abstract class LogHelper {
    /**
     * One switch for all output; the caller lookup still runs when it is false.
     */
    private static boolean enabled = true;
    private static final String tag = LogHelper.class.getName();

    public static void log(String tag,String msg){
        StackTraceElement caller = getCallerElement();
        String callerTag = caller!=null ? formatCaller(caller):tag;
        if(enabled) Log.e(callerTag,msg);
    }

    /**
     * 获取调用LogHelper.log方法所在的行的StackTraceElement对象
     */
    private static StackTraceElement getCallerElement(){
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if(stackTrace.length<5){
            log(tag,"The stack trace elements is less than five.");
            return null;
        }//fail to get a correct stack trace, do not throw a exception. A log message is enough.
        return stackTrace[4];
    }

    /** 格式化调用者发布堆栈信息 */
    private static String formatCaller(StackTraceElement caller){
        String className = caller.getClassName();
        int lastDotIndex = className.lastIndexOf(".");
        className = className.substring(lastDotIndex + 1);
        int line = caller.getLineNumber();
        return String.format("%s[%d]", className, line);
    }
}
