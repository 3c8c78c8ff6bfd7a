/*
 * Starts GameServer on the port of game_server_url and finds the launcher activity through the
 * package manager, as a real launch would. It builds that activity through setup, which creates,
 * starts and resumes it. It then pumps the main looper until the page has been sent a script
 * containing initGame, the activity finishes, or the wait runs out. Finally it prints the state of
 * several views and the latest toast, asserts nothing, and stops the server in finally.
 */
package com.tordalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start, with Robolectric as its host (README): starts the stand-in game server, launches
 * the manifest's launcher activity as a device would, waits for the game info to reach the page, and
 * prints what the screen shows. Not one of the tests; run it with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameServer server = new GameServer(Uri.parse(app.getString(R.string.game_server_url)).getPort());
        server.start();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class name comes from the manifest's launcher component, so changing the
            // launcher changes what runs here without editing this file.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            WebView webView = activity.findViewById(R.id.webview);
            ShadowWebView web = shadowOf(webView);
            // 400 rounds of 25 ms give about 10 s. String.valueOf turns a null script into "null",
            // which never contains initGame.
            for (int i = 0; i < 400 && !activity.isFinishing() && !String.valueOf(web.getLastEvaluatedJavascript()).contains("initGame"); i++) {
                Thread.sleep(25);
                // Sleeping lets the server answer on its own thread; idle then runs everything
                // posted to the main looper.
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("screen: " + launcher.getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
            // labelGameCoins, loading and webview must exist in the launcher's layout, or
            // findViewById returns null and these prints throw.
            System.out.println("coins: " + ((TextView) activity.findViewById(R.id.labelGameCoins)).getText());
            System.out.println("loading view: " + (activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            System.out.println("game view: " + (webView.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            System.out.println("sent to the page: " + web.getLastEvaluatedJavascript());
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
