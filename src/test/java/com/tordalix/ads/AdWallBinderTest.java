/*
 * Tests that AdWallBinder fills the ad_wall layout from the network named in a remote-config
 * entry. publish stores a JSON config under a key and fetches it. NativeAd.serve,
 * MvNativeHandler.serve and NativeExpressAdView.serve queue what each ad library returns. bindWall
 * puts the layout into a fresh BaseActivity and binds it under that key. Each case uses its own
 * key, so configs published earlier in a test leave later cases alone.
 */
package com.tordalix.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mobvista.msdk.out.MvNativeHandler;
import com.tordalix.BaseActivity;
import com.tordalix.R;
import com.tordalix.remoteconfig.RemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWallBinderTest {
    /** Publishes a config with one network under key, as the console would, and lets the app fetch it. */
    private static void publish(String key, String network, boolean enabled) {
        // For network FACEBOOK and enabled true this yields
        // {"enable":true,"native_ads":[{"name":"FACEBOOK",…,"enable":true}]}. The outer enable
        // switches the whole wall, and each native_ads entry has its own.
        FirebaseRemoteConfig.publish(key, "{\"enable\":" + enabled + ",\"native_ads\":[{\"name\":\"" + network
                + "\",\"app_id\":\"app\",\"app_key\":\"key\",\"placement_id\":\"wall\",\"enable\":true}]}");
        RemoteConfigManager.getInstance().fetch();
        // Runs whatever the fetch posted to the main looper, so the published values are in place
        // before bind reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View bindWall(String key) {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Replaces the activity's layout with ad_wall, so android.R.id.content holds just the
        // wall's views.
        activity.setContentView(R.layout.ad_wall);
        View container = activity.findViewById(android.R.id.content);
        // The assertions follow bind without idling, so bind must apply a served ad synchronously.
        new AdWallBinder().bind(activity, container, key);
        return container;
    }

    private static String text(View container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirstNetworksAd() {
        publish("wall_facebook", "FACEBOOK", true);
        // The arguments land as title in tv_ad_brief, body in tv_download_ad_info, and call to
        // action in tv_download_entry.
        NativeAd.serve("Race Club", "Bet on the fastest car", "Install", "http://localhost/cover.png", "http://localhost/icon.png");
        View wall = bindWall("wall_facebook");
        assertEquals(View.VISIBLE, wall.findViewById(R.id.ll_ad_wall).getVisibility());
        assertEquals("Race Club", text(wall, R.id.tv_ad_brief));
        assertEquals("Bet on the fastest car", text(wall, R.id.tv_download_ad_info));
        assertEquals("Install", text(wall, R.id.tv_download_entry));
        ViewGroup choices = wall.findViewById(R.id.ad_choices_container);
        assertEquals(View.VISIBLE, choices.getVisibility());
        // A Facebook ad puts exactly one view into ad_choices_container; the Mobvista case below
        // leaves the container GONE.
        assertEquals(1, choices.getChildCount());

        publish("wall_mobvista", "MOBVISTA", true);
        MvNativeHandler.serve("Speedway", "Race every day", "http://localhost/cover.png", "http://localhost/icon.png");
        wall = bindWall("wall_mobvista");
        assertEquals(View.VISIBLE, wall.findViewById(R.id.ll_ad_wall).getVisibility());
        assertEquals("Speedway", text(wall, R.id.tv_ad_brief));
        assertEquals(View.GONE, wall.findViewById(R.id.ad_choices_container).getVisibility());
    }

    @Test
    public void fallsBackToAdMobOnNoFillAndShowsNothingWithoutANetwork() {
        publish("wall_no_fill", "FACEBOOK", true);
        // Queues AdMob's answer for the fallback view.
        NativeExpressAdView.serve(false);
        // No Facebook ad is served for this bind, so the native wall stays hidden and the AdMob
        // view is shown.
        View wall = bindWall("wall_no_fill");
        assertEquals(View.GONE, wall.findViewById(R.id.ll_ad_wall).getVisibility());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.adView).getVisibility());

        publish("wall_disabled", "FACEBOOK", false);
        publish("wall_unknown", "APPNEXT", true);
        // Null cover and icon URLs are accepted when serving.
        NativeAd.serve("Race Club", "Bet", "Install", null, null);
        NativeExpressAdView.serve(false);
        // Neither a wall disabled at the top level nor a network the binder does not know shows
        // anything, not even the AdMob view, although a Facebook ad is served.
        for (String key : new String[] {"wall_disabled", "wall_unknown"}) {
            wall = bindWall(key);
            assertEquals(View.GONE, wall.findViewById(R.id.ll_ad_wall).getVisibility());
            assertEquals(View.GONE, wall.findViewById(R.id.adView).getVisibility());
        }
    }
}
