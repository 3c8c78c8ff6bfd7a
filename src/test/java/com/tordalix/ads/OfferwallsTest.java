/*
 * Checks the Fyber, IronSource and Tapjoy offerwall wrappers with each library's setOnline switch.
 * Each test first goes online and checks that the wall starts, opens or shows. It then goes
 * offline and checks that nothing starts or that the "Please try again!" toast appears. JUnit
 * creates a new test instance per method, so each test gets its own BaseActivity.
 */
package com.tordalix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fyber.requesters.OfferWallRequester;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tordalix.BaseActivity;
import com.tordalix.ads.fyber.FyberOfferwall;
import com.tordalix.ads.ironsource.IronSourceOfferwall;
import com.tordalix.ads.tapjoy.TapjoyOfferwall;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferwallsTest {
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void fyberStartsItsOfferWallOnlyOnline() {
        OfferWallRequester.setOnline(true);
        new FyberOfferwall(activity).show();
        // getNextStartedActivity consumes the started Intent, so the check after the offline call
        // sees only what that call started.
        assertEquals(OfferWallRequester.ACTION_OFFER_WALL, shadowOf(activity).getNextStartedActivity().getAction());

        OfferWallRequester.setOnline(false);
        new FyberOfferwall(activity).show();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ironSourceOpensOnceAvailable() {
        final AtomicBoolean opened = new AtomicBoolean();
        IronSource.setOnline(true);
        // The override records the wrapper's own onOfferwallOpened, so the wrapper itself must be
        // the listener that receives it.
        IronSourceOfferwall online = new IronSourceOfferwall(activity) {
            @Override
            public void onOfferwallOpened() {
                opened.set(true);
            }
        };
        // Runs what the constructor queued on the main looper, so availability is known before
        // showOfferwall.
        shadowOf(Looper.getMainLooper()).idle();
        online.showOfferwall();
        assertTrue(opened.get());
        // Null only while no toast has been shown in this test, so the successful open must not
        // show one.
        assertNull(ShadowToast.getTextOfLatestToast());

        IronSource.setOnline(false);
        IronSourceOfferwall offline = new IronSourceOfferwall(activity);
        shadowOf(Looper.getMainLooper()).idle();
        offline.showOfferwall();
        assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapjoyShowsItsContentOnceConnected() {
        final AtomicBoolean shown = new AtomicBoolean();
        Tapjoy.setOnline(true);
        TapjoyOfferwall online = new TapjoyOfferwall(activity) {
            @Override
            public void onContentShow(TJPlacement placement) {
                shown.set(true);
            }
        };
        // Checked straight after construction without idling, so an online connection must mark
        // the content ready synchronously.
        assertTrue(online.contentReady);
        online.show();
        assertTrue(shown.get());
        assertNull(ShadowToast.getTextOfLatestToast());

        Tapjoy.setOnline(false);
        TapjoyOfferwall offline = new TapjoyOfferwall(activity);
        offline.show();
        // Offline, content never becomes ready, and show falls back to the toast.
        assertFalse(offline.contentReady);
        assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());
    }
}
