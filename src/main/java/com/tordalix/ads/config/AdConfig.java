/*
 * Holds the parsed ad configuration: a global enable flag and the native ad entries for each
 * network.
 */
package com.tordalix.ads.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfig {
    @SerializedName("enable")
    public boolean enabled;
    @SerializedName("native_ads")
    public List<AdNetworkConfig> nativeAds;
}
