/*
 * Both values are fixed at construction and returned unchanged by the getters. BaseApplication
 * builds one with itself as the context and the player's generated id as the session key.
 */
package com.brimevia.gameservice.service.provider.config;

import android.content.Context;

/**
 * What the host app hands to ServiceFactory.configure: its context and the player's session key.
 */
public class SdkConfig {
    private final Context context;
    private final String sessionKey;

    public SdkConfig(Context context, String sessionKey) {
        this.context = context;
        this.sessionKey = sessionKey;
    }

    public Context getContext() {
        return context;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
