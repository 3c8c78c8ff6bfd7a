package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's native ad. Offline: a load answers no fill, unless a run
 * or test has handed it an ad through serve(), which the next load delivers.
 */
public class NativeAd implements Ad {
    private static String[] servedAd;

    private AdListener listener;
    private String[] content;

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public NativeAd(Context context, String placementId) {
    }

    /** The ad that the next load delivers. */
    public static void serve(String title, String body, String callToAction, String coverUrl, String iconUrl) {
        servedAd = new String[] {title, body, callToAction, coverUrl, iconUrl};
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener at once, inside loadAd, and nothing here calls onLoggingImpression; the
     * real ad loads over the network and reports later.
     */
    @Override
    public void loadAd() {
        content = servedAd;
        servedAd = null;
        if (content == null) {
            listener.onError(this, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(this);
        }
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public String getAdTitle() {
        return content[0];
    }

    public String getAdBody() {
        return content[1];
    }

    public String getAdCallToAction() {
        return content[2];
    }

    public Image getAdCoverImage() {
        return content[3] == null ? null : new Image(content[3]);
    }

    public Image getAdIcon() {
        return content[4] == null ? null : new Image(content[4]);
    }
}
