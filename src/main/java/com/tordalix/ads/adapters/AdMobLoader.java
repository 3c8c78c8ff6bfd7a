/*
 * Loads an AdMob native express ad into a supplied view and relays its load result to a caller's
 * listener. loadAd initializes the Mobile Ads SDK with the app key string resource, sets video to
 * start muted and attaches a video lifecycle logger. It then wraps the caller's listener and
 * issues the request, so the listener is in place before loading begins.
 */
package com.tordalix.ads.adapters;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.tordalix.BaseApplication;
import com.tordalix.R;

public class AdMobLoader {
    public AdMobLoader() { }

    public void loadAd(Context context, final NativeExpressAdView adView, final AdListener listener) {
        // Initialization runs on every loadAd call, and the key comes from the application
        // instance rather than from the passed context.
        MobileAds.initialize(context, BaseApplication.getInstance().getString(R.string.admob_key));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();
        adView.setVideoOptions(videoOptions);

        final VideoController controller = adView.getVideoController();
        // Log when video playback ends
        controller.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d("onVideoEnd", "Video playback is finished.");
                super.onVideoEnd();
            }
        });

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The caller is notified before the video check, which only logs whether the ad
                // carries a video asset.
                listener.onAdLoaded();
                if (controller.hasVideoContent()) {
                    Log.d("hasVideoContent", "Received an ad that contains a video asset.");
                } else {
                    Log.d("no video", "Received an ad that does not contain a video asset.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onAdFailedToLoad(errorCode);
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("5D1BB98A6144FA4F902A94E54D65C25E")
                .build();
        adView.loadAd(adRequest);
    }
}
