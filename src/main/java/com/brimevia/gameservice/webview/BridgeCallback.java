/*
 * BridgeWebView passes the answer through as received, which may be null.
 */
package com.brimevia.gameservice.webview;

/**
 * Receives the other side's answer to a bridge call.
 */
public interface BridgeCallback {
    void onResponse(String data);
}
