package com.tordalix.ads.fyber;

import android.content.Intent;
import android.util.Log;

import com.fyber.h.b;
import com.fyber.h.c;
import com.fyber.h.d;
import com.tordalix.BaseActivity;

public class FyberOfferwall {
    private BaseActivity activity;

    public FyberOfferwall(BaseActivity activity) {
        this.activity  = activity;
        initListener();
    }

    Intent offerIntent = null;
    private c listener;

    private void initListener() {
        listener = new c() {
            @Override
            public void a(Intent _intent) {
                offerIntent = _intent;
                Log.d("FyberConfig", "Offers are available");
                activity.startActivity(offerIntent);
            }

            @Override
            public void a(d _result) {
                offerIntent = null;
                Log.d("FyberConfig", "Something went wrong with the request: "
                        + _result.getDescription());
            }
        };
    }

    public void show() {
        b.a(listener)
                .a(true)
                .a(activity);
    }
}
