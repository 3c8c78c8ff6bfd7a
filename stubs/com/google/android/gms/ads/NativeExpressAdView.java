package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' native express view. Offline: a load answers no fill, unless a
 * run or test has handed it an ad through serve(), which the next load delivers.
 */
public class NativeExpressAdView extends FrameLayout {
    private static Boolean servedVideoAd;

    private final VideoController videoController = new VideoController();
    private AdListener listener;

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad that the next load delivers: with a video or without. */
    public static void serve(boolean withVideo) {
        servedVideoAd = withVideo;
    }

    public void setVideoOptions(VideoOptions options) {
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and answers the listener at once, and setVideoOptions drops its options;
     * the real view loads over the network and calls back later.
     */
    public void loadAd(AdRequest request) {
        Boolean served = servedVideoAd;
        servedVideoAd = null;
        if (served == null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
            videoController.videoContent = served;
            listener.onAdLoaded();
        }
    }
}
