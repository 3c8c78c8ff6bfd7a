/*
 * Opens an offer wall on demand. show sends a request through OfferWallRequester with the callback
 * built in the constructor. When an offer is available, the returned intent is launched from the
 * held activity at once. A failed request only logs the error description and clears the stored
 * intent.
 */
package com.tordalix.ads.fyber;

import android.content.Intent;
import android.util.Log;

import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.tordalix.BaseActivity;

public class FyberOfferwall {
    private BaseActivity activity;

    public FyberOfferwall(BaseActivity activity) {
        this.activity  = activity;
        initListener();
    }

    /**
     * Holds the intent from the last successful request; it stays null until one arrives and is
     * reset to null after an error.
     */
    Intent offerIntent = null;
    private RequestCallback listener;

    private void initListener() {
        listener = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                offerIntent = intent;
                Log.d("FyberConfig", "Offers are available");
                activity.startActivity(offerIntent);
            }

            @Override
            public void onRequestError(RequestError error) {
                offerIntent = null;
                Log.d("FyberConfig", "Something went wrong with the request: "
                        + error.getDescription());
            }
        };
    }

    public void show() {
        OfferWallRequester.create(listener)
                .closeOnRedirect(true)
                .request(activity);
    }
}
