package com.ironsource.b.d;

/**
 * Stand-in for IronSource's error, reported when the offerwall cannot be shown.
 */
public class b {
}
