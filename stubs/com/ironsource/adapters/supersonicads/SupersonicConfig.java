package com.ironsource.adapters.supersonicads;

/**
 * Stand-in for IronSource's offerwall adapter settings (the SDK is not served here); the stand-in
 * has no server-side callbacks, so the setting changes nothing.
 */
public class SupersonicConfig {
    private static final SupersonicConfig instance = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return instance;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
