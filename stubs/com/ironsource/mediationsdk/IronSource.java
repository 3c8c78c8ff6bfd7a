package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.Arrays;

/**
 * Stand-in for IronSource's SDK entry point. Offline by default: the offerwall stays unavailable;
 * once setOnline(true), initialising for the offerwall reports it available, and showing opens it.
 */
public class IronSource {
    public enum AD_UNIT {
        OFFERWALL
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean online;
    private static boolean available;
    private static OfferwallListener listener;

    public static void setOnline(boolean isOnline) {
        online = isOnline;
    }

    /** Sets the user to credit; the stand-in credits no one. */
    public static void setUserId(String userId) {
    }

    /** Initialises the SDK; the offerwall's availability reaches the listener afterwards. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        available = online && Arrays.asList(adUnits).contains(AD_UNIT.OFFERWALL);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOfferwallAvailable(available);
                }
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener offerwallListener) {
        listener = offerwallListener;
    }

    /** Shows the offerwall. */
    public static void showOfferwall() {
        if (available) {
            listener.onOfferwallOpened();
        } else {
            listener.onOfferwallShowFailed(new IronSourceError());
        }
    }

    /** Asks for the credits earned; the stand-in's offerwall earns none, so nothing is reported. */
    public static void getOfferwallCredits() {
    }
}
