/*
 * Adapts a MobVista native campaign to NativeAdBase. The constructor initializes the SDK with the
 * configured app ID and key and builds a handler for the placement that asks for one ad. load
 * attaches the callback bridge and starts the request. The first returned campaign is kept and
 * every getter reads from it, so getters and registerView are usable only after onAdLoaded has
 * fired.
 */
package com.tordalix.ads.adapters;

import android.content.Context;
import android.view.View;

import com.tordalix.ads.config.AdNetworkConfig;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;
import java.util.Map;

public class MobVistaNativeAd extends NativeAdBase {
    private List<View> adViews;
    private View view;
    private Campaign campaign;
    private MvNativeHandler handler;

    public MobVistaNativeAd(Context context, AdNetworkConfig config) {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(config.appId, config.appKey);
        sdk.init(map, context);

        Map<String, Object> nativeParams = MvNativeHandler.getNativeProperties(config.placementId);
        // Requests a single ad, since only the first campaign in the result is used.
        nativeParams.put("ad_num", 1);
        handler = new MvNativeHandler(nativeParams, context);
    }

    @Override
    public void load() {
        handler.setAdListener(new MvNativeHandler.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                // An empty or null list, or a null first campaign, reports neither success nor
                // failure to the listener.
                if (list != null && !list.isEmpty()) {
                    campaign = list.get(0);
                    if (campaign != null) {
                        listener.onAdLoaded(MobVistaNativeAd.this);
                    }
                }

            }

            @Override
            public void onAdClick(Campaign campaign) {
                listener.onAdClicked();
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onAdLoadError(String s) {
                listener.onAdFailed();
            }
        });
        handler.load();
    }

    @Override
    public void registerView(View view, List<View> clickableViews) {
        this.view = view;
        this.adViews = clickableViews;
        // The stored campaign ties the registered views to the ad shown; it stays null until a
        // load succeeds.
        handler.registerView(this.view, adViews, campaign);
    }

    @Override
    public String getTitle() {
        return campaign.getAppName();
    }

    @Override
    public String getBody() {
        return campaign.getAppDesc();
    }

    @Override
    public String getCoverImageUrl() {
        return campaign.getImageUrl();
    }

    @Override
    public String getIconUrl() {
        return campaign.getIconUrl();
    }

    @Override
    public String getCallToAction() {
        // This network supplies no call-to-action text and no AdChoices view; the binder hides the
        // choices container when it gets null.
        return null;
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }
}
