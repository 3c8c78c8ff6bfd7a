/*
 * Loads one native ad for a remote config key. The constructor reads the AdConfig for the key and
 * builds adapters through NativeAdFactory. start loads the first adapter with a wrapper listener
 * that forwards results to the listener set through setListener.
 */
package com.tordalix.ads.adapters;

import android.content.Context;

import com.tordalix.ads.config.AdConfig;
import com.tordalix.remoteconfig.RemoteConfigManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeAdLoader {
    private static final String logTag = NativeAdLoader.class.getName();
    private List<NativeAdBase> ads;
    private AtomicInteger startCount = new AtomicInteger();
    private NativeAdBase.Listener listener;
    private AdConfig config;
    private Context context;

    public NativeAdLoader(Context context, String configKey) {
        this.context = context;
        config = RemoteConfigManager.getInstance().getConfig(configKey, AdConfig.class);
        NativeAdFactory factory = new NativeAdFactory(this.context, this.config);
        ads = factory.createAds();
    }

    public void start() {
        // Only the first call loads, using the first configured network
        if (startCount.incrementAndGet() != 1) {
            return;
        }
        // When no network is both enabled and supported, nothing loads and no listener callback
        // fires.
        if (ads.isEmpty()) {
            return;
        }
        ads.get(0)
                .setListener(new NativeAdBase.Listener() {
                    @Override
                    public void onAdLoaded(NativeAdBase ad) {
                        // The wrapper reads the listener field when the result arrives, so
                        // setListener only has to happen before then; with no listener set, load
                        // results are dropped.
                        if (listener != null) {
                            listener.onAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onAdFailed() {
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }
                })
                .load();
    }

    public NativeAdLoader setListener(NativeAdBase.Listener listener) {
        this.listener = listener;
        return this;
    }
}
