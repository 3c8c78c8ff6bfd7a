package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for MobVista's native ad handler. Offline: a load answers no fill, unless a run or test
 * has handed it a campaign through serve(), which the next load delivers.
 */
public class MvNativeHandler {
    private static Campaign servedCampaign;

    private NativeAdListener listener;

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);
    }

    public MvNativeHandler(Map<String, Object> properties, Context context) {
    }

    /** The campaign that the next load delivers. */
    public static void serve(String appName, String appDesc, String imageUrl, String iconUrl) {
        servedCampaign = new Campaign(appName, appDesc, imageUrl, iconUrl);
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers the listener at once, inside load, and nothing here calls onAdFramesLoaded; the real
     * handler loads over the network and answers later.
     */
    public void load() {
        Campaign campaign = servedCampaign;
        servedCampaign = null;
        if (campaign == null) {
            listener.onAdLoadError("no fill");
        } else {
            listener.onAdLoaded(Collections.singletonList(campaign), 0);
        }
    }

    /**
     * Only reports the click; on a click the real handler also opens the campaign's landing page.
     */
    public void registerView(View view, List<View> clickableViews, final Campaign campaign) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick(campaign);
                }
            });
        }
    }
}
