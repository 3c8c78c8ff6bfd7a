/*
 * Tests RemoteConfigManager against FirebaseRemoteConfig's in-process back end. Each case
 * publishes a JSON value and has the manager fetch. It then runs the main looper so that the work
 * done on fetch completion runs, and reads the value back as an AdConfig.
 */
package com.tordalix.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tordalix.ads.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private static void publishAndFetch(String key, String value) {
        FirebaseRemoteConfig.publish(key, value);
        RemoteConfigManager.getInstance().fetch();
        // Listeners on a Task run on the main thread, so they run only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsDefaultsAndFetchedValues() {
        publishAndFetch("rules_fetched", "{\"enable\":true,\"native_ads\":[{\"name\":\"FACEBOOK\",\"enable\":true}]}");
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        AdConfig fetched = config.getConfig("rules_fetched", AdConfig.class);
        assertTrue(fetched.enabled);
        assertEquals("FACEBOOK", fetched.nativeAds.get(0).name);
        // ad_wall is never published, so its value comes from the defaults: ads off and no native
        // ads.
        AdConfig byDefault = config.getConfig("ad_wall", AdConfig.class);
        assertFalse(byDefault.enabled);
        assertTrue(byDefault.nativeAds.isEmpty());
    }

    @Test
    public void tellsTheCallbackOfAFetch() {
        // Runs whatever is already queued before the callback is set, so that only the fetch below
        // reaches it.
        shadowOf(Looper.getMainLooper()).idle();
        // One-element array so that the anonymous callback can change it; a failure sets -1, so 1
        // means exactly one success and no failure.
        final int[] succeeded = {0};
        RemoteConfigManager.getInstance().setCallback(new RemoteConfigManager.Callback() {
            @Override
            public void onFetchSucceeded() {
                succeeded[0]++;
            }

            @Override
            public void onFetchFailed() {
                succeeded[0] = -1;
            }
        });
        publishAndFetch("rules_told", "{}");
        // The manager is one shared instance, so the callback is removed before other tests fetch.
        RemoteConfigManager.getInstance().setCallback(null);
        assertEquals(1, succeeded[0]);
    }

    @Test
    public void valueThatFailsToParseIsNotKept() {
        // Cut-off JSON gives null from getConfig, and the same key becomes readable once a valid
        // value is fetched.
        publishAndFetch("rules_broken", "{\"enable\":");
        assertNull(RemoteConfigManager.getInstance().getConfig("rules_broken", AdConfig.class));
        publishAndFetch("rules_broken", "{\"enable\":true}");
        assertTrue(RemoteConfigManager.getInstance().getConfig("rules_broken", AdConfig.class).enabled);
    }
}
