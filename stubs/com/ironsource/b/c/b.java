package com.ironsource.b.c;

import android.app.Activity;

/**
 * Stand-in for IronSource's integration check; the stand-in has nothing to check.
 */
public class b {
    public static void a(Activity activity) {
    }
}
