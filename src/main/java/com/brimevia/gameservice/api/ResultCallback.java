/*
 * Receives the single outcome of a request started through ApiRequester: either the parsed body or
 * an ApiException.
 */
package com.brimevia.gameservice.api;

import com.brimevia.gameservice.net.ApiException;

public abstract interface ResultCallback<T>
{
    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
