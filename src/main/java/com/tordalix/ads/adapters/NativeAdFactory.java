/*
 * Turns an ad configuration into native ad adapters. The constructor keeps only enabled network
 * entries, keyed by name, and only when the whole config is present and enabled. createAds then
 * builds one adapter for each kept entry.
 */
package com.tordalix.ads.adapters;

import android.content.Context;

import com.tordalix.ads.AdNetwork;
import com.tordalix.ads.config.AdConfig;
import com.tordalix.ads.config.AdNetworkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdFactory {
    private Context context;
    private Map<String, AdNetworkConfig> adConfigs = new HashMap<>();

    public NativeAdFactory(Context context, AdConfig config) {
        this.context = context;
        if (config != null
        && config.enabled
        && config.nativeAds != null) {
            for (AdNetworkConfig adConfig : config.nativeAds) {
                if (adConfig != null && adConfig.enabled) {
                    // A later entry with the same name replaces an earlier one.
                    this.adConfigs.put(adConfig.name, adConfig);
                }
            }
        }
    }

    public List<NativeAdBase> createAds() {
        List<NativeAdBase> ads = new ArrayList<>();
        // The list order follows HashMap iteration, not the order in which entries appear in the
        // config.
        for (Map.Entry<String, AdNetworkConfig> entry : this.adConfigs.entrySet()) {
            final NativeAdBase ad = createAd(entry.getKey(), entry.getValue());
            if (ad != null) {
                ads.add(ad);
            }
        }
        return ads;
    }

    private NativeAdBase createAd(String name, AdNetworkConfig config) {
        if (AdNetwork.FACEBOOK.name().equals(name)) {
            return new FacebookNativeAd(context, config);
        }
        if (AdNetwork.MOBVISTA.name().equals(name)) {
            return new MobVistaNativeAd(context, config);
        }
        // Only FACEBOOK and MOBVISTA get adapters; any other name, such as APPNEXT, yields null,
        // and createAds drops it.
        return null;
    }
}
