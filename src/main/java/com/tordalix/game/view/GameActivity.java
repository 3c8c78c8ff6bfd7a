/*
 * Hosts a web game in a bridged WebView and relays its play requests to a remote game service.
 * onCreate binds the views, creates the service, and loads the page with its bridge handlers. Each
 * onResume shows the loading view and sends the game configuration to the page; the configuration
 * is fetched once and then reused from gameInfo. The page's playGame message goes to the server,
 * which leads to the bet being charged, the reward credited and the result returned to the page.
 * endGame opens the reward screen, and any server error shows a toast and closes the activity.
 */
package com.tordalix.game.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordalix.BaseApplication;
import com.tordalix.R;
import com.tordalix.RewardActivity;
import com.tordalix.util.LogHelper;
import com.tordalix.util.ToastUtil;
import com.brimevia.gameservice.api.ResultCallback;
import com.brimevia.gameservice.api.ServiceFactory;
import com.brimevia.gameservice.common.device.ClientConstants;
import com.brimevia.gameservice.game.remote.RemoteService;
import com.brimevia.gameservice.game.remote.model.GameInfo;
import com.brimevia.gameservice.game.remote.model.GameInfoResponse;
import com.brimevia.gameservice.game.remote.model.PlayBack;
import com.brimevia.gameservice.game.remote.model.PlayRequest;
import com.brimevia.gameservice.game.remote.model.PlayResult;
import com.brimevia.gameservice.net.ApiException;
import com.brimevia.gameservice.net.ErrorMessages;
import com.brimevia.gameservice.webview.BridgeCallback;
import com.brimevia.gameservice.webview.BridgeMessageHandler;
import com.brimevia.gameservice.webview.BridgeScriptLoader;
import com.brimevia.gameservice.webview.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends AppCompatActivity {
    BridgeWebView webView;
    RelativeLayout loadingView;
    private RemoteService gameService;
    /**
     * The reward from the last successful play, kept as the server's string so endGame can pass it
     * on.
     */
    private String reward;
    /**
     * Cached after the first successful fetch so later resumes skip the network call.
     */
    private GameInfo gameInfo;
    private TextView coinsLabel;
    private RelativeLayout titleContainer;
    private TextView betLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        LogHelper.log("", ClientConstants.ClientInfo.clientId);

        webView = findViewById(R.id.webview);
        loadingView = findViewById(R.id.loading);
        coinsLabel = findViewById(R.id.labelGameCoins);
        betLabel = findViewById(R.id.labelBetCoins);
        titleContainer = findViewById(R.id.container_game_title);
        // This screen never shows btnFarmback.
        findViewById(R.id.btnFarmback).setVisibility(View.GONE);

        initService();
        loadWebView();
    }

    private void initService() {
        gameService = ServiceFactory.create(RemoteService.class);
        titleContainer.setVisibility(View.VISIBLE);
    }

    private void requestGame() {
        // Asks for the configuration of the single game name in the list. Success stores it and
        // pushes it to the page; failure shows a toast and closes the activity.
        List<String> info = new ArrayList<>();
        info.add("Flycar");

        gameService.getGameInfo(BaseApplication.getInstance().getUser().id, info, new ResultCallback<GameInfoResponse>() {
            @Override
            public void onSuccess(GameInfoResponse result) {
                gameInfo = result.data.gameInfo;

                initGame(gameInfo);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(BaseApplication.getInstance(), ErrorMessages.resolveMessage(e.getErrorCode()));
                finish();
            }
        });
    }

    /**
     * Charges the stake for one play. lever is a comma-separated list of integers and each one
     * costs 20 coins, so "1,3" gives 20 + 60 = 80. The label is computed from the balance before
     * spendCoins, so it shows the balance after the charge. The negative amount is animated on
     * betLabel. A non-numeric or empty entry makes Integer.valueOf throw NumberFormatException.
     */
    private void updateBet(String lever) {
        String[] levers = lever.split(",");
        int bet = 0;
        for (int i = 0; i < levers.length; i++) {
            bet += Integer.valueOf(levers[i]) * 20;
        }

        coinsLabel.setText(getString(R.string.default_number_text, BaseApplication.getInstance().getCoins() - bet));
        betLabel.setText(getString(R.string.negative_number_text, bet));
        BaseApplication.getInstance().spendCoins(bet);

        betLabel.setVisibility(View.VISIBLE);
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.bet_coins_anim);
        animator.setTarget(betLabel);
        animator.start();
    }

    /**
     * Sends the page's lever data to the server. On success it charges the bet from that same
     * data, adds the reward and answers through callback with status "ready" and a result object.
     * That object holds reward, winner, velocity_list and play_back, where each play_back entry
     * has coordinate, trace and item.
     */
    private void playGame(final String data, final BridgeCallback callback) {
        PlayRequest req = new PlayRequest(data);
        gameService.play( BaseApplication.getInstance().getUser().id, req, new ResultCallback<PlayResult>() {

            @Override
            public void onSuccess(final PlayResult result) {
                // The charge is applied only after the server accepts the play, so a failed
                // request costs no coins.
                updateBet(data);

                reward = result.reward;
                // reward arrives as a string; a non-numeric value throws NumberFormatException
                // here, before any reply is built.
                BaseApplication.getInstance().addCoins(Integer.valueOf(reward));

                try {
                    JSONObject json = new JSONObject();
                    json.put("status", "ready");

                    // result
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("reward", Integer.valueOf(reward));
                    resultJson.put("winner", result.winner);
                    // velocity list
                    JSONArray velocityList = new JSONArray(result.velocityList);
                    // play playBack
                    List<PlayBack> playBacks = result.playBacks;
                    JSONArray playBackArray = new JSONArray();
                    for (int index = 0; index < playBacks.size(); index++) {
                        JSONObject playBackJson = new JSONObject();
                        playBackJson.put("coordinate", playBacks.get(index).coordinate);
                        playBackJson.put("trace", playBacks.get(index).trace);
                        playBackJson.put("item", playBacks.get(index).item);

                        playBackArray.put(playBackJson);
                    }

                    resultJson.put("velocity_list", velocityList);
                    resultJson.put("play_back", playBackArray);
                    json.put("result", resultJson);

                    LogHelper.log("---------", playBackArray.toString());
                    LogHelper.log("---------", reward);
                    LogHelper.log("---------", "" + result.winner);
                    LogHelper.log("---------", velocityList.toString());

                    callback.onResponse(json.toString());
                } catch (JSONException e) {

                    // In this path callback is never answered, and the coin changes already made
                    // above stay in place.
                    e.printStackTrace();
                    ToastUtil.show(BaseApplication.getInstance(), ErrorMessages.resolveMessage(999));
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(BaseApplication.getInstance(), ErrorMessages.resolveMessage(e.getErrorCode()));
                finish();
            }
        });
    }

    private void loadWebView() {
        // The bridge script is injected before the page is loaded, and the handlers are registered
        // in the same call so the page can reach playGame and endGame.
        BridgeScriptLoader.load(webView, "WebViewJavascriptBridge.js");
        webView.loadUrl("https://games.example/flycar/");

        registerBridgeHandlers();
    }

    /**
     * Sends the configuration to the page's initGame handler as flat JSON with snake_case keys.
     * The page's reply swaps the loading view for the WebView. A JSONException is only printed, so
     * the loading view stays up.
     */
    private void initGame(GameInfo gameInfo) {
        try {
            JSONObject json = new JSONObject();
            json.put("base_velocity", gameInfo.baseVelocity);
            json.put("total_distance", gameInfo.totalDistance);
            json.put("car_number", gameInfo.carNumber);
            json.put("start_distance", gameInfo.startDistance);
            json.put("odds", gameInfo.odds);
            json.put("coin_cost", gameInfo.coinCost);
            json.put("max_lever", gameInfo.maxLever);
            json.put("item_delta_distance", gameInfo.itemDeltaDistance);
            Log.e("total_distance--------", gameInfo.totalDistance);

            webView.callHandler("initGame", json.toString(), new BridgeCallback() {
                @Override
                public void onResponse(String data) {
                    loadingView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void registerBridgeHandlers() {
        webView.registerHandler("playGame", new BridgeMessageHandler() {
            @Override
            public void handle(String data, BridgeCallback callback) {
                playGame(data, callback);
            }
        });
        webView.registerHandler("endGame", new BridgeMessageHandler() {
            @Override
            public void handle(String data, BridgeCallback callback) {
                // Passes the last play's reward to the reward screen, then closes the game.
                RewardActivity.start(GameActivity.this, Integer.parseInt(reward));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed first, so the WebView is empty when it is destroyed.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        coinsLabel.setText(getString(R.string.default_number_text, BaseApplication.getInstance().getCoins()));
        // Every resume hides the game until the page answers initGame again, and the coin label is
        // refreshed from the app balance.
        loadingView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        if (gameInfo == null) {
            requestGame();
        } else {
            initGame(gameInfo);
        }
    }
}
