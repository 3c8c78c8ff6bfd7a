/*
 * Wraps a Facebook Audience Network native ad behind NativeAdBase. The constructor creates the SDK
 * ad for the configured placement and routes its error, load and click callbacks to the base class
 * listener. setListener must therefore be called before load, since each callback dereferences
 * that listener. Getters read straight from the loaded SDK ad, and registerView hands the ad view
 * and clickable views to the SDK for interaction tracking.
 */
package com.tordalix.ads.adapters;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.tordalix.ads.config.AdNetworkConfig;
import com.tordalix.util.LogHelper;
import com.brimevia.gameservice.common.device.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FacebookNativeAd extends NativeAdBase {
    private static final String logTag = FacebookNativeAd.class.getName();
    private NativeAd nativeAd;
    private Context context;

    public FacebookNativeAd(Context context, AdNetworkConfig config) {
        this.context = context;
        this.nativeAd = new NativeAd(context, config.placementId);
        this.nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LogHelper.log("FB", adError.getErrorMessage());
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A null ad produces no callback at all, so the caller hears of neither success
                // nor failure.
                if (ad != null) {
                    listener.onAdLoaded(FacebookNativeAd.this);
                    // Prefetch images into Picasso's cache
                    if (!StringUtils.isBlank(getIconUrl())) {
                        Picasso.with(context).load(getIconUrl()).fetch();
                    }
                    if (!StringUtils.isBlank(getCoverImageUrl())) {
                        Picasso.with(context).load(getCoverImageUrl()).fetch();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    public void load() {
        this.nativeAd.loadAd();
    }

    @Override
    public void registerView(View view, List<View> clickableViews) {
        nativeAd.registerViewForInteraction(view, clickableViews);
    }

    @Override
    public String getTitle() {
        return this.nativeAd.getAdTitle();
    }

    @Override
    public String getBody() {
        return this.nativeAd.getAdBody();
    }

    @Override
    public String getCoverImageUrl() {
        // Returns null when the SDK reports no cover image; the icon getter below follows the same
        // rule.
        return nativeAd.getAdCoverImage() != null ? nativeAd.getAdCoverImage().getUrl() : null;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getAdIcon() != null ? nativeAd.getAdIcon().getUrl() : null;
    }

    @Override
    public String getCallToAction() {
        return this.nativeAd.getAdCallToAction();
    }

    @Override
    public View getAdChoicesView() {
        // A new AdChoicesView is built on every call, which is why the binder clears its container
        // before adding it.
        return new AdChoicesView(context, nativeAd, true);
    }
}
