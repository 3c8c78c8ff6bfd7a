package com.ironsource.b.f;

import com.ironsource.b.d.b;

/**
 * Stand-in for IronSource's offerwall listener.
 */
public interface r {
    /** The offerwall became available or unavailable. */
    void a(boolean available);

    /** The offerwall opened. */
    void d();

    /** The offerwall could not be shown. */
    void a(b error);

    /** Credits were earned; true when they are taken as received. */
    boolean a(int credits, int totalCredits, boolean totalCreditsFlag);

    /** Asking for credits failed. */
    void b(b error);

    /** The offerwall closed. */
    void e();
}
