package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for Tapjoy's SDK entry point (the SDK is not served here). Offline by default: connect
 * fails; once setOnline(true), it connects and placements get their content.
 */
public class Tapjoy {
    private static boolean online;
    private static boolean connected;

    public static void setOnline(boolean isOnline) {
        online = isOnline;
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setActivity(Activity activity) {
    }

    public static void setUserID(String userId) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    /**
     * Ignores the key and flags and answers at once; the real connect reaches Tapjoy's servers and
     * calls back later.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        connected = online;
        if (connected) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static boolean isConnected() {
        return connected;
    }
}
