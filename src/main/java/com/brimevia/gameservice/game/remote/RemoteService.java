/*
 * Builds one Retrofit client for the game server's two POST endpoints and passes each resulting
 * Call, with the caller's callback, to the request method inherited from ApiRequester. The base
 * URL comes from the game_server_url resource through AppContext while the object is being built,
 * so AppContext must already hold a context. The shared OkHttp client comes from HttpClientHolder
 * and Gson converts bodies. The custom callback executor is what puts answers on the main thread.
 */
package com.brimevia.gameservice.game.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.brimevia.gameservice.R;
import com.brimevia.gameservice.api.ApiRequester;
import com.brimevia.gameservice.api.ResultCallback;
import com.brimevia.gameservice.common.context.AppContext;
import com.brimevia.gameservice.common.device.StringUtils;
import com.brimevia.gameservice.game.remote.model.GameInfoResponse;
import com.brimevia.gameservice.game.remote.model.PlayRequest;
import com.brimevia.gameservice.game.remote.model.PlayResult;
import com.brimevia.gameservice.net.BaseRequest;
import com.brimevia.gameservice.net.HttpClientHolder;

/**
 * The game server's API. Answers reach the callbacks on the main thread.
 */
public class RemoteService extends ApiRequester {
    /**
     * The player's id travels in the query string, and Gson serializes the request object into the
     * JSON body.
     */
    interface GameApi {
        @POST("game/info")
        Call<GameInfoResponse> getGameInfo(@Query("user_id") String userId, @Body GameInfoRequest request);

        @POST("game/play")
        Call<PlayResult> play(@Query("user_id") String userId, @Body PlayRequest request);
    }

    /**
     * Passes the action name "game_info" to BaseRequest. The game names go to the server as one
     * string, so a list such as ["Flycar", "Other"] is sent as "Flycar,Other".
     */
    static class GameInfoRequest extends BaseRequest {
        @SerializedName("games")
        String games;

        GameInfoRequest(List<String> games) {
            super("game_info");
            this.games = StringUtils.join(games, ",");
        }
    }

    private final GameApi api;

    public RemoteService() {
        // One Handler per service, bound to the main looper, receives every callback Retrofit
        // delivers.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(AppContext.getInstance().getContext().getString(R.string.game_server_url))
                .client(HttpClientHolder.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting queues the callback as a main-thread message, so it runs after
                        // whatever the main thread is doing now, never on the network thread.
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(GameApi.class);
    }

    public void getGameInfo(String userId, List<String> games, ResultCallback<GameInfoResponse> callback) {
        // Each call builds a fresh Call object, so a RemoteService can be reused for any number of
        // requests.
        request(api.getGameInfo(userId, new GameInfoRequest(games)), callback);
    }

    public void play(String userId, PlayRequest playRequest, ResultCallback<PlayResult> callback) {
        request(api.play(userId, playRequest), callback);
    }
}
