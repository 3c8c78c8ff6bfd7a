/*
 * Sets up the offerwall SDK for one activity and only shows the wall when the SDK has reported it
 * available. The constructor runs initialize, which tags the SDK with the app's user id, starts
 * only the offerwall ad unit and registers this object as the listener. The SDK then sets
 * offerwallAvailable through onOfferwallAvailable, and showOfferwall reads that flag.
 */
package com.tordalix.ads.ironsource;

import com.tordalix.BaseActivity;
import com.tordalix.BaseApplication;
import com.tordalix.R;
import com.tordalix.util.ToastUtil;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSourceOfferwall implements OfferwallListener {
    private BaseActivity activity;
    /**
     * Stays false until the SDK calls onOfferwallAvailable(true), and a later false report turns
     * it off again.
     */
    public boolean offerwallAvailable = false;

    public IronSourceOfferwall(BaseActivity activity) {
        this.activity = activity;
        initialize();
    }

    public void initialize() {
        // Set before init so the id is in place when the SDK starts.
        IronSource.setUserId(BaseApplication.getInstance().getUserId());
        IronSource.init(activity, BaseApplication.getInstance().getString(R.string.ironsource_app_key), IronSource.AD_UNIT.OFFERWALL);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IntegrationHelper.validateIntegration(activity);
        registerCallbacks();
    }

    public void registerCallbacks() {
        IronSource.setOfferwallListener(this);
    }

    public void showOfferwall() {
        if (offerwallAvailable) {
            IronSource.showOfferwall();
        } else {
            ToastUtil.show(activity, "Please try again!");
        }
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
        offerwallAvailable = available;
    }
    
    @Override
	public void onOfferwallOpened() {
		
	}

	@Override
	public void onOfferwallShowFailed(IronSourceError error) {
		
	}

	@Override
	public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
		// Each credit event starts a fresh request for the credit totals.
		IronSource.getOfferwallCredits();
		return false;
	}

	@Override
	public void onGetOfferwallCreditsFailed(IronSourceError error) {
		
	}

	@Override
	public void onOfferwallClosed() {
		
	}
}
