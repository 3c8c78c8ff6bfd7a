package com.fyber.requesters;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Fyber's offer wall request (the SDK is not served here). Offline by default: the
 * request reports an error; once setOnline(true), it answers with an Intent for the offer wall.
 */
public class OfferWallRequester {
    public static final String ACTION_OFFER_WALL = "com.fyber.OFFER_WALL";
    public static final String EXTRA_CLOSE_ON_REDIRECT = "close_on_redirect";

    private static boolean online;

    private final RequestCallback listener;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback listener) {
        this.listener = listener;
    }

    public static void setOnline(boolean isOnline) {
        online = isOnline;
    }

    public static OfferWallRequester create(RequestCallback listener) {
        return new OfferWallRequester(listener);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    /**
     * Answers at once, inside request, and ignores the activity; the real requester asks Fyber's
     * servers and calls back later.
     */
    public void request(Activity activity) {
        if (online) {
            listener.onAdAvailable(new Intent(ACTION_OFFER_WALL).putExtra(EXTRA_CLOSE_ON_REDIRECT, closeOnRedirect));
        } else {
            listener.onRequestError(new RequestError("Network unavailable"));
        }
    }
}
