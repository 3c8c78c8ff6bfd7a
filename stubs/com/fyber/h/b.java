package com.fyber.h;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Fyber's offer wall request (the SDK is not served here). Offline by default: the
 * request reports an error; once setOnline(true), it answers with an Intent for the offer wall.
 */
public class b {
    public static final String ACTION_OFFER_WALL = "com.fyber.OFFER_WALL";
    public static final String EXTRA_CLOSE_ON_REDIRECT = "close_on_redirect";

    private static boolean online;

    private final c listener;
    private boolean closeOnRedirect;

    private b(c listener) {
        this.listener = listener;
    }

    public static void setOnline(boolean isOnline) {
        online = isOnline;
    }

    public static b a(c listener) {
        return new b(listener);
    }

    public b a(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    public void a(Activity activity) {
        if (online) {
            listener.a(new Intent(ACTION_OFFER_WALL).putExtra(EXTRA_CLOSE_ON_REDIRECT, closeOnRedirect));
        } else {
            listener.a(new d("Network unavailable"));
        }
    }
}
