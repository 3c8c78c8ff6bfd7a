/*
 * Defines the network-neutral native ad contract: subclasses load from their SDK, expose ad text
 * and image URLs, and report results through the shared listener field.
 */
package com.tordalix.ads.adapters;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase {

    protected Listener listener;

    public interface Listener {
        void onAdLoaded(NativeAdBase ad);

        void onAdFailed();

        void onAdClicked();
    }

    /**
     * Returns this so a caller can chain load, as NativeAdLoader does.
     */
    public NativeAdBase setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getCoverImageUrl();
    public abstract String getIconUrl();
    public abstract String getCallToAction();

    public abstract View getAdChoicesView();
    public abstract void load();
    public abstract void registerView(View view, List<View> clickableViews);

}
