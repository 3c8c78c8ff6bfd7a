package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' video controller: it tells whether the loaded ad has a video.
 */
public class VideoController {
    boolean videoContent;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    /**
     * The callbacks are dropped, so onVideoEnd never runs; the real controller calls it when the
     * ad's video ends.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return videoContent;
    }
}
