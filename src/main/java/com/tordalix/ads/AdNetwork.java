/*
 * Names ad networks; configuration entries are matched against these constant names.
 */
package com.tordalix.ads;

public enum AdNetwork {
    APPNEXT,
    FACEBOOK,
    MOBVISTA,
    ALTAMOB,
    YEAHMOBI;
}
