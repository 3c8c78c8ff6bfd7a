/*
 * Builds one shared OkHttp client on the first call and returns that same client afterwards. The
 * client has a 10-second connect timeout, a 30-second read timeout and the signing interceptor.
 */
package com.brimevia.gameservice.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder
{
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
        	OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .addInterceptor(new SignatureInterceptor());
            client = builder.build();
        }
        return client;
    }
}
