/*
 * Runs a Retrofit call asynchronously and turns its outcome into exactly one ResultCallback call.
 * HTTP 200 with a body goes to onSuccess with that body. Every other outcome goes to onError with
 * an ApiException, whose code is either the HTTP status or a negative local code.
 */
package com.brimevia.gameservice.api;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.brimevia.gameservice.net.ApiException;

public abstract class ApiRequester {
    protected void request(Call call, final ResultCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (200 == response.code()){
                    if (null != response.body()){
                        callback.onSuccess(response.body());
                    }else{
                        // empty response body
                        callback.onError(new ApiException(-6));
                    }
                }else{
                    callback.onError(new ApiException(response.code()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // A timeout maps to -2 and every other transport failure maps to -3, so callers
                // can tell the two apart by the code.
                if (t instanceof SocketTimeoutException){
                    callback.onError(new ApiException(-2));
                } else{
                    callback.onError(new ApiException(-3));
                }
            }
        });
    }
}
