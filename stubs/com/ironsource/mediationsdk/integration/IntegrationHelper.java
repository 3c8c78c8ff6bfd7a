package com.ironsource.mediationsdk.integration;

import android.app.Activity;

/**
 * Stand-in for IronSource's integration check; the stand-in has nothing to check.
 */
public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
    }
}
