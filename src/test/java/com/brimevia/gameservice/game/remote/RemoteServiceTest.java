/*
 * Runs RemoteService against a MockWebServer on the port of the configured game_server_url and
 * checks the error codes reported through onError. A body of "null" gives -6, an HTTP 503 gives
 * 503, and -3 is expected once nothing is listening. errorCodeOf sends one request and pumps the
 * main looper, because answers are posted there.
 */
package com.brimevia.gameservice.game.remote;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.brimevia.gameservice.api.ResultCallback;
import com.brimevia.gameservice.api.ServiceFactory;
import com.brimevia.gameservice.game.remote.model.GameInfoResponse;
import com.brimevia.gameservice.net.ApiException;
import com.tordalix.BaseApplication;
import com.tordalix.MainLooper;
import com.tordalix.R;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {
    private static int errorCodeOf(RemoteService service) throws InterruptedException {
        final AtomicReference<ApiException> error = new AtomicReference<>();
        service.getGameInfo("player", Collections.singletonList("Flycar"), new ResultCallback<GameInfoResponse>() {
            @Override
            public void onSuccess(GameInfoResponse response) {
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        // If onSuccess runs instead, error stays null and idleUntil fails its assertion after
        // about 10 s.
        MainLooper.idleUntil(() -> error.get() != null);
        return error.get().getErrorCode();
    }

    @Test
    public void reportsApiRequesterCodes() throws Exception {
        RemoteService service = ServiceFactory.create(RemoteService.class);
        MockWebServer server = new MockWebServer();
        // Responses are served in order, one per request: the first call gets the body "null", the
        // second gets 503.
        server.enqueue(new MockResponse().setBody("null"));
        server.enqueue(new MockResponse().setResponseCode(503));
        // The server must listen on the port in game_server_url, because RemoteService takes its
        // base URL from that resource.
        server.start(Uri.parse(BaseApplication.getInstance().getString(R.string.game_server_url)).getPort());
        try {
            assertEquals(-6, errorCodeOf(service));
            assertEquals(503, errorCodeOf(service));
        } finally {
            server.shutdown();
        }
        // After shutdown nothing listens on that port, so the third call cannot connect.
        assertEquals(-3, errorCodeOf(service));
    }
}
