package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for IronSource's error, reported when the offerwall cannot be shown.
 */
public class IronSourceError {
}
