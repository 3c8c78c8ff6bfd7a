/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the previous
 * one instead of creating another. Empty or null messages are ignored.
 */
package com.tordalix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtil {

    private static Toast toast;

    // check if context is null!
    public static void show(Context context, String message){
        if(!TextUtils.isEmpty(message)){
            if(context==null) Log.e("ToastUtil","context is null while showing toast");
            else{
                if(toast==null){
                    // Built from the application context, so the shared instance holds no
                    // activity.
                    toast = Toast.makeText(context.getApplicationContext(),message, Toast.LENGTH_SHORT);
                }else{
                    toast.setText(message);
                }
                toast.show();
            }
        }
    }

}
