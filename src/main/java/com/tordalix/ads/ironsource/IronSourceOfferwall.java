package com.tordalix.ads.ironsource;

import com.tordalix.BaseActivity;
import com.tordalix.BaseApplication;
import com.tordalix.R;
import com.tordalix.util.ToastUtil;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.b.c.b;
import com.ironsource.b.f.r;
import com.ironsource.b.g_2;

public class IronSourceOfferwall implements r {
    private BaseActivity activity;
    public boolean offerwallAvailable = false;

    public IronSourceOfferwall(BaseActivity activity) {
        this.activity = activity;
        initialize();
    }

    public void initialize() {
        g_2.a(BaseApplication.getInstance().getUserId());
        g_2.a(activity, BaseApplication.getInstance().getString(R.string.ironsource_app_key), g_2.a_2.OFFERWALL);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        b.a(activity);
        registerCallbacks();
    }

    public void registerCallbacks() {
        g_2.a(this);
    }

    public void showOfferwall() {
        if (offerwallAvailable) {
            g_2.a();
        } else {
            ToastUtil.show(activity, "Please try again!");
        }
    }

    @Override
    public void a(boolean b) {
        offerwallAvailable = b;
    }
    
    @Override
	public void d() {
		
	}

	@Override
	public void a(com.ironsource.b.d.b arg0) {
		
	}

	@Override
	public boolean a(int arg0, int arg1, boolean arg2) {
		g_2.b();
		return false;
	}

	@Override
	public void b(com.ironsource.b.d.b arg0) {
		
	}

	@Override
	public void e() {
		
	}
}
