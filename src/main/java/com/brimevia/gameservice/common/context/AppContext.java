/*
 * A single eagerly created instance holds the Android Context and session key.
 * ServiceFactory.configure sets them, and device lookups and error messages read them. Both stay
 * null until configure runs.
 */
package com.brimevia.gameservice.common.context;

import android.content.Context;

public class AppContext {
    private static AppContext instance = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
