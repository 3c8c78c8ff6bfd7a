package com.tordalix.util;

import android.util.Log;

public abstract class LogHelper {
    private static boolean enabled = true;
    private static final String tag = LogHelper.class.getName();

    public static void log(String tag,String msg){
        StackTraceElement ste = getCallerElement();
        String trueTag = ste!=null ? formatCaller(ste):tag;
        if(enabled) Log.e(trueTag,msg);
    }

    /**
     * 获取调用LogHelper.log方法所在的行的StackTraceElement对象
     */
    private static StackTraceElement getCallerElement(){
        StackTraceElement[] stea = Thread.currentThread().getStackTrace();
        if(stea.length<5){
            log(tag,"The stack trace elements is less than five.");
            return null;
        }//fail to get a correct stack trace, do not throw a exception. A log message is enough.
        StackTraceElement ste = stea[4];
        return ste;
    }

    /** 格式化调用者发布堆栈信息 */
    private static String formatCaller(StackTraceElement ste){
        String className = ste.getClassName();
        int lastDotIndex = className.lastIndexOf(".");
        className = className.substring(lastDotIndex + 1);
        int line = ste.getLineNumber();
        String formatedCaller = String.format("%s[%d]", className, line);
        return formatedCaller;
    }
}
