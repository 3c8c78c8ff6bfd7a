/*
 * PageInterface receives strings from the page and posts them to the main looper. There, receive
 * parses each one and either completes a pending native callback or dispatches it to a registered
 * handler. The handler gets a callback that sends its answer back as a responseId message.
 * callHandler goes the other way: it stores the callback under a fresh id, and the page's answer
 * later finds it by that id. The two maps are only safe to share as long as registerHandler and
 * callHandler are also called on the main thread.
 */
package com.brimevia.gameservice.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way bridge to its page. The page calls the app through the "AndroidBridge"
 * interface; the app calls the page's WebViewJavascriptBridge (assets/WebViewJavascriptBridge.js).
 * Each message is a JSON object: a call names its handler and data and, when it wants an answer, a
 * callbackId; an answer carries that id back as responseId with its responseData.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";

    /**
     * Keyed by handler name; registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeMessageHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer. Each is removed when its answer arrives, so one the
     * page never answers stays here.
     */
    private final Map<String, BridgeCallback> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0 and is incremented before use, so the first id is "native_1".
     */
    private long lastCallbackId;

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Added in the constructor, before any page loads, so every page this view loads sees
        // window.AndroidBridge.
        addJavascriptInterface(new PageInterface(), "AndroidBridge");
    }

    /** Registers the handler that the page's calls to name reach. */
    public void registerHandler(String name, BridgeMessageHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler name with data; the page's answer goes to callback. */
    public void callHandler(String name, String data, BridgeCallback callback) {
        try {
            JSONObject message = new JSONObject().put("handlerName", name).put("data", data);
            if (callback != null) {
                // Three calls that each pass a callback get the ids native_1, native_2 and
                // native_3; a call without a callback uses no id.
                String callbackId = "native_" + (++lastCallbackId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            // The message is left out when JSON building fails, and its callback has already been
            // stored.
            send(message);
        } catch (JSONException e) {
            Log.e(TAG, "cannot call " + name, e);
        }
    }

    private void send(JSONObject message) {
        // The JSON text of the message is also a valid JavaScript object literal, so it is pasted
        // directly as the call's argument.
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    private void receive(String json) throws JSONException {
        JSONObject message = new JSONObject(json);
        // Any message with a responseId is treated as an answer and never reaches a handler, even
        // if it also names one.
        if (message.has("responseId")) {
            // Removing the entry means a second answer with the same id finds nothing and is
            // dropped silently.
            BridgeCallback callback = callbacks.remove(message.getString("responseId"));
            if (callback != null) {
                callback.onResponse(message.optString("responseData", null));
            }
            return;
        }
        // optString yields "" when handlerName is absent, so a nameless call reaches only a
        // handler registered under "".
        BridgeMessageHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            Log.w(TAG, "no handler for " + message.optString("handlerName"));
            return;
        }
        // With no callbackId this is null; the handler still runs, but its answer is discarded.
        final String callbackId = message.optString("callbackId", null);
        handler.handle(message.optString("data", null), new BridgeCallback() {
            @Override
            public void onResponse(String data) {
                // The page did not ask for an answer.
                if (callbackId == null) {
                    return;
                }
                try {
                    send(new JSONObject().put("responseId", callbackId).put("responseData", data));
                } catch (JSONException e) {
                    Log.e(TAG, "cannot answer " + callbackId, e);
                }
            }
        });
    }

    /** What the page sees as window.AndroidBridge; its calls are handled on the main thread. */
    public class PageInterface {
        @JavascriptInterface
        public void send(final String message) {
            // Methods marked @JavascriptInterface are called on a WebView background thread.
            // Posting moves the work to the main thread, where the maps and the WebView are used.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        receive(message);
                    } catch (JSONException e) {
                        // Malformed JSON is logged and dropped, and the page gets no answer.
                        Log.e(TAG, "bad message from the page: " + message, e);
                    }
                }
            });
        }
    }
}
