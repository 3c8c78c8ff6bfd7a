/*
 * One network's JSON settings; name selects the adapter, and the IDs and keys go to its SDK.
 */
package com.tordalix.ads.config;

import com.google.gson.annotations.SerializedName;

public class AdNetworkConfig {
    @SerializedName("name")
    public String name;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_key")
    public String appKey;
    @SerializedName("placement_id")
    public String placementId;
    @SerializedName("enable")
    public boolean enabled;
}
