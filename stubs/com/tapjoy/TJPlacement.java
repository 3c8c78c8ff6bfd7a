package com.tapjoy;

/**
 * Stand-in for a Tapjoy placement: once connected, a content request succeeds and the content is
 * ready to show.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
            return;
        }
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Opens no screen, so onContentDismiss never follows, unlike the real placement.
     */
    public void showContent() {
        if (contentReady) {
            listener.onContentShow(this);
        }
    }
}
