/*
 * Runs GameActivity under Robolectric against a GameServer or MockWebServer bound to the port in
 * the game_server_url resource. The test plays the web page's side of the bridge. It waits for the
 * scripts the activity evaluates in the WebView, parses the message in each, and replies through
 * the object registered as AndroidBridge. The first test plays a whole round (game info, ready,
 * one race, end) and then builds the reward screen from the Intent the activity starts. The second
 * makes the server answer 500 and checks the toast and that the activity closes.
 */
package com.tordalix.game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimevia.gameservice.webview.BridgeWebView;
import com.tordalix.BaseApplication;
import com.tordalix.MainLooper;
import com.tordalix.R;
import com.tordalix.RewardActivity;

import gameserver.GameServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Start of each script the activity evaluates to hand the page a message; one JSON object
     * follows it.
     */
    private static final String CALL_PREFIX = "WebViewJavascriptBridge._handleMessageFromNative(";

    /**
     * Both tests bind their server to this port so that the activity's requests reach it;
     * Uri.getPort gives -1 when the URL names no port, and no server can bind that.
     */
    private static int serverPort() {
        return Uri.parse(BaseApplication.getInstance().getString(R.string.game_server_url)).getPort();
    }

    /** Waits until the page has been sent a message containing text, and gives that message. */
    private static JSONObject awaitPageMessage(final ShadowWebView web, final String text) throws Exception {
        // String.valueOf turns a null last script into "null", so contains cannot throw while
        // nothing has been evaluated.
        MainLooper.idleUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains(text));
        String script = web.getLastEvaluatedJavascript();
        // Cuts the prefix from the front and two characters from the end, leaving the JSON object;
        // only the most recent script is read.
        return new JSONObject(script.substring(CALL_PREFIX.length(), script.length() - 2));
    }

    @Test
    public void racesThroughThePageAndOpensTheReward() throws Exception {
        // Started before the activity, since the values that initGame carries (total distance
        // "1000", 3 cars) are this server's /game/info answer.
        GameServer server = new GameServer(serverPort());
        server.start();
        try {
            BaseApplication app = BaseApplication.getInstance();
            // Balance before the round; the balance check below expects it less the stake plus the
            // reward.
            int coins = app.getCoins();
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            WebView webView = activity.findViewById(R.id.webview);
            ShadowWebView web = shadowOf(webView);
            // Calls to send stand in for the page's JavaScript posting a message to the app.
            BridgeWebView.PageInterface page = (BridgeWebView.PageInterface) web.getJavascriptInterface("AndroidBridge");

            JSONObject initGame = awaitPageMessage(web, "initGame");
            // The game info is a JSON string inside data, so it is parsed a second time.
            JSONObject info = new JSONObject(initGame.getString("data"));
            assertEquals("1000", info.getString("total_distance"));
            assertEquals(3, info.getInt("car_number"));
            assertEquals(String.valueOf(coins), ((TextView) activity.findViewById(R.id.labelGameCoins)).getText().toString());

            // Replies to initGame as the page would, echoing its callbackId as responseId; once
            // the looper runs, the loading view must be gone and the WebView shown.
            page.send(new JSONObject().put("responseId", initGame.getString("callbackId")).put("responseData", "ready").toString());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            assertEquals(View.VISIBLE, webView.getVisibility());

            // Bets 2, 0 and 1 levers on cars 0, 1 and 2: 3 levers at GameServer's coin cost of 20
            // give the stake of 60, and the reward is the winner's levers × 20 × 3, so 120, 0 or
            // 60.
            page.send("{\"handlerName\":\"playGame\",\"data\":\"2,0,1\",\"callbackId\":\"page_1\"}");
            // Waits for the reply tied to page_1, not for just any message.
            JSONObject answer = awaitPageMessage(web, "\"responseId\":\"page_1\"");
            JSONObject result = new JSONObject(answer.getString("responseData")).getJSONObject("result");
            int reward = result.getInt("reward");
            assertEquals("-60", ((TextView) activity.findViewById(R.id.labelBetCoins)).getText().toString());
            assertEquals(coins - 60 + reward, app.getCoins());
            assertTrue(result.getInt("winner") < 3);
            assertEquals(3, result.getJSONArray("velocity_list").length());
            assertEquals(3, result.getJSONArray("play_back").length());
            assertTrue(result.getJSONArray("play_back").getJSONObject(0).has("trace"));

            // After endGame the activity must be finishing and must have started the next screen;
            // RewardActivity is built from that Intent and must show the same reward.
            page.send("{\"handlerName\":\"endGame\",\"data\":\"\",\"callbackId\":\"page_2\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            RewardActivity rewardScreen = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
            assertEquals(String.valueOf(reward), ((TextView) rewardScreen.findViewById(R.id.tv_reward)).getText().toString());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop();
        }
    }

    @Test
    public void serverErrorShowsItsMessageAndCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only the first request gets this 500, with an empty body.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(serverPort());
        try {
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            // Runs the main looper until the activity closes itself after the error.
            MainLooper.idleUntil(activity::isFinishing);
            // The toast is the error_999 text followed by the status code in parentheses.
            assertEquals(activity.getString(R.string.error_999) + "(500)", ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }
}
