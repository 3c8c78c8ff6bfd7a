/*
 * Connects the offerwall SDK for one activity and keeps a single placement loaded so it can be
 * shown on demand. The constructor calls connect, which binds the activity, creates the placement
 * with this object as its listener, sets the user id and connects. Only a successful connection
 * triggers the first content request. After each dismissal the placement is requested again, so
 * show can be called repeatedly without extra setup. The remaining callbacks only log.
 */
package com.tordalix.ads.tapjoy;

import android.util.Log;

import com.tordalix.BaseActivity;
import com.tordalix.BaseApplication;
import com.tordalix.R;
import com.tordalix.util.LogHelper;
import com.tordalix.util.ToastUtil;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyOfferwall implements TJPlacementListener {
    /**
     * Set true by onContentReady and reset on dismissal; show checks the placement itself instead.
     */
    public boolean contentReady = false;
    BaseActivity activity;
    private TJPlacement placement;
    
    public TapjoyOfferwall(BaseActivity activity) {
        this.activity = activity;
        connect();
    }

    private void connect() {
        Tapjoy.setDebugEnabled(true);
        Tapjoy.setActivity(activity);
        // The placement is created before connecting, but its content is requested only from
        // onConnectSuccess, once the SDK reports it is connected.
        placement = Tapjoy.getPlacement(BaseApplication.getInstance().getString(R.string.tapjoy_placement), this);
        Tapjoy.setUserID(BaseApplication.getInstance().getUserId());
        Tapjoy.connect(activity, BaseApplication.getInstance().getString(R.string.tapjoy_sdk_key), new Hashtable(), new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Log.e("onConnectSuccess", "----onConnectSuccess");
                if (Tapjoy.isConnected()) {
                    placement.requestContent();
                }
            }

            @Override
            public void onConnectFailure() {
                Log.e("onConnectFailure", "---onConnectFailure");
            }
        });
    }
    
    public void show() {
        // Shows only content that has finished loading. Otherwise the user gets a retry toast, and
        // no new request is made, so a pending or failed load is left as it is.
        if (placement.isContentReady()) {
            placement.showContent();
        } else {
            ToastUtil.show(activity, "Please try again!");
        }
    }
    
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        LogHelper.log("", "onRequestSuccess");
    }

    @Override
    public void onRequestFailure(final TJPlacement placement, final TJError error) {
        Log.e("onRequestFailure", error.code +";;;"+error.message);
        LogHelper.log("", error.message!= null ? error.message : "onRequestFailure");
    }
        
    @Override
    public void onContentReady(TJPlacement placement) {
        LogHelper.log("", "onContentReady");
        contentReady = true;
    }
        
    @Override
    public void onContentShow(TJPlacement placement) {
        LogHelper.log("", "onContentShow");
    }
        
    @Override
    public void onContentDismiss(TJPlacement placement) {
        LogHelper.log("", "onContentDismiss");
        contentReady = false;
        // Requests the next content so the following show call has something to display.
        if (Tapjoy.isConnected()) {
            placement.requestContent();
        }
    }
        
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        LogHelper.log("", "onPurchaseRequest");
    }
        
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        LogHelper.log("", "onRewardRequest");
    }
}
