/*
 * Fills an ad wall inside a given container with one native ad chosen through remote
 * configuration, and falls back to an AdMob native express view when that ad fails. bind looks up
 * the wall's child views and starts a NativeAdLoader for the config key. On success it copies the
 * title, body, call to action and images into the views, makes the wall visible and registers it
 * for clicks. The container must hold every view ID looked up here, including the AdMob view used
 * by the fallback.
 */
package com.tordalix.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tordalix.R;
import com.tordalix.ads.adapters.AdMobLoader;
import com.tordalix.ads.adapters.NativeAdBase;
import com.tordalix.ads.adapters.NativeAdLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdWallBinder {

    public void bind(final Context context, final View container, String configKey) {
        final View adWall = container.findViewById(R.id.ll_ad_wall);
        final ViewGroup choicesContainer = container
                .findViewById(R.id.ad_choices_container);
        final ImageView downloadPic = container
                .findViewById(R.id.iv_download_ad_pic);
        final TextView brief = container.findViewById(R.id.tv_ad_brief);
        final TextView downloadEntry = container
                .findViewById(R.id.tv_download_entry);
        final TextView downloadInfo = container
                .findViewById(R.id.tv_download_ad_info);
        final ImageView icon = container.findViewById(R.id.iv_ad_icon);

        // Only the cover picture, brief and entry text are passed as clickable; the icon and info
        // text are shown but not registered as click targets.
        List<View> views = new ArrayList<>();
        views.add(downloadPic);
        views.add(brief);
        views.add(downloadEntry);

        NativeAdLoader loader = new NativeAdLoader(context, configKey);
        loader.setListener(new NativeAdBase.Listener() {
            @Override
            public void onAdLoaded(NativeAdBase ad) {
                View adChoicesView = ad.getAdChoicesView();
                if (adChoicesView != null) {
                    // Old children are removed first, so a repeated load shows one AdChoices view
                    // rather than a stack of them.
                    choicesContainer.removeAllViews();
                    choicesContainer.addView(adChoicesView);
                    choicesContainer.setVisibility(View.VISIBLE);
                } else {
                    choicesContainer.setVisibility(View.GONE);
                }
                brief.setText(ad.getTitle());
                downloadInfo.setText(ad.getBody());
                downloadEntry.setText(ad.getCallToAction());
                Picasso.with(context).load(ad.getCoverImageUrl()).fit().into(downloadPic);
                Picasso.with(context).load(ad.getIconUrl()).fit().into(icon);
                adWall.setVisibility(View.VISIBLE);
                // Registration comes after the views are filled and shown, and it passes the whole
                // wall as the ad view.
                ad.registerView(adWall, views);
            }

            @Override
            public void onAdFailed() {
                // Fall back to an AdMob native express ad
                final NativeExpressAdView adView = container.findViewById(R.id.adView);
                // The AdMob view stays hidden unless its ad loads; a failed AdMob load is ignored,
                // which leaves neither ad shown.
                new AdMobLoader()
                        .loadAd(context, adView, new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                adView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }
                        });
            }

            @Override
            public void onAdClicked() {

            }
        });
        loader.start();
    }
}
