/*
 * Adds a signature to outgoing requests before they proceed down the OkHttp chain. Only POST
 * requests are changed: the body is read into a buffer as UTF-8 text and hashed with a salt. The
 * result is appended as a query parameter. Requests with other methods pass through with the same
 * URL.
 */
package com.brimevia.gameservice.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SignatureInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException{

        return chain.proceed(signRequest(chain.request()));
    }

    // POST requests get an "accesskey" query parameter derived from the body and a salt
    private Request signRequest(Request req) {
        HttpUrl.Builder urlBuilder = req.url().newBuilder();
        if (req.method().equals("POST")) {
            try {
                String saltHash = new String(Hex.encodeHex(DigestUtils.md5("SIGNING_SALT_PLACEHOLDER")));
                final Buffer buffer = new Buffer();
                req.body().writeTo(buffer);
                String postJson = buffer.readUtf8();
                // The key is the hex MD5 of the body JSON followed by the hex MD5 of the salt, so
                // any change to the body bytes changes the key.
                final String accessKey = new String(Hex.encodeHex(DigestUtils.md5(postJson + saltHash)));
                urlBuilder.addQueryParameter("accesskey", accessKey);
            } catch (IOException e) {

            }

        }
        HttpUrl url = urlBuilder.build();
        return req.newBuilder().url(url).build();
    }
}
