package com.fyber.requesters;

import android.content.Intent;

/**
 * Stand-in for Fyber's request callback: the offer wall's Intent, or the request's error.
 */
public interface RequestCallback {
    /**
     * The real callback also has onAdNotAvailable, which no answer here uses.
     */
    void onAdAvailable(Intent intent);

    void onRequestError(RequestError error);
}
