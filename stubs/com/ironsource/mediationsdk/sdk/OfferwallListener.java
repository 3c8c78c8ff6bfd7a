package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Stand-in for IronSource's offerwall listener.
 */
public interface OfferwallListener {
    /** The offerwall became available or unavailable. */
    void onOfferwallAvailable(boolean available);

    /** The offerwall opened. */
    void onOfferwallOpened();

    /** The offerwall could not be shown. */
    void onOfferwallShowFailed(IronSourceError error);

    /** Credits were earned; true when they are taken as received. */
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    /** Asking for credits failed. */
    void onGetOfferwallCreditsFailed(IronSourceError error);

    /** The offerwall closed. */
    void onOfferwallClosed();
}
