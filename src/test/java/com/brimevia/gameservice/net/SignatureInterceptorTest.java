/*
 * Sends a POST and then a GET through the shared client to a MockWebServer and checks that only
 * the POST gained an accesskey query parameter. Its expected value is md5Hex(body + md5Hex(salt
 * literal)). takeRequest returns requests in the order they were sent.
 */
package com.brimevia.gameservice.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

public class SignatureInterceptorTest {
    @Test
    public void signsPostBodiesOnly() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        try {
            String body = "{\"action\":\"play\",\"data\":\"2,0,1\"}";
            HttpClientHolder.getClient().newCall(new Request.Builder().url(server.url("/game/play"))
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
            HttpClientHolder.getClient().newCall(new Request.Builder().url(server.url("/game/play")).build()).execute().close();

            // The salt is appended as its MD5 hex digest, not as the raw literal.
            String salt = DigestUtils.md5Hex("SIGNING_SALT_PLACEHOLDER");
            assertEquals(DigestUtils.md5Hex(body + salt), server.takeRequest().getRequestUrl().queryParameter("accesskey"));
            // The GET has no body, so the client must leave its URL without an accesskey.
            assertNull(server.takeRequest().getRequestUrl().queryParameter("accesskey"));
        } finally {
            server.shutdown();
        }
    }
}
