package com.ironsource.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.b.f.r;

import java.util.Arrays;

/**
 * Stand-in for IronSource's SDK entry point. Offline by default: the offerwall stays unavailable;
 * once setOnline(true), initialising for the offerwall reports it available, and showing opens it.
 */
public class g_2 {
    public enum a_2 {
        OFFERWALL
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean online;
    private static boolean available;
    private static r listener;

    public static void setOnline(boolean isOnline) {
        online = isOnline;
    }

    /** Sets the user to credit; the stand-in credits no one. */
    public static void a(String userId) {
    }

    /** Initialises the SDK; the offerwall's availability reaches the listener afterwards. */
    public static void a(Activity activity, String appKey, a_2... adUnits) {
        available = online && Arrays.asList(adUnits).contains(a_2.OFFERWALL);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(available);
                }
            }
        });
    }

    public static void a(r offerwallListener) {
        listener = offerwallListener;
    }

    /** Shows the offerwall. */
    public static void a() {
        if (available) {
            listener.d();
        } else {
            listener.a(new com.ironsource.b.d.b());
        }
    }

    /** Asks for the credits earned; the stand-in's offerwall earns none, so nothing is reported. */
    public static void b() {
    }
}
