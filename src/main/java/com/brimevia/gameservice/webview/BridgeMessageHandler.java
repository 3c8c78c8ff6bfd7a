/*
 * data is null when the page's message has no data field; the callback always exists.
 */
package com.brimevia.gameservice.webview;

/**
 * Handles a call that the page makes through the bridge; callback answers the page.
 */
public interface BridgeMessageHandler {
    void handle(String data, BridgeCallback callback);
}
