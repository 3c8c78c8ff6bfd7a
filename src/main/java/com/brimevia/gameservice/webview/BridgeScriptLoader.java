/*
 * Reads the named asset into a UTF-8 string once, when load is called. It then installs a
 * WebViewClient that evaluates that same script after every page finishes, including each reload
 * or navigation. Calling setWebViewClient replaces any client the WebView already had, and a later
 * call elsewhere would remove this one.
 */
package com.brimevia.gameservice.webview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Puts the page's side of the bridge, a script among the app's assets, into each page once it has loaded.
 */
public class BridgeScriptLoader {
    public static void load(WebView webView, String assetName) {
        // The script is read before the client is installed, so a missing asset makes load itself
        // throw, rather than failing later on a page load.
        final String script = readAsset(webView.getContext(), assetName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(script, null);
            }
        });
    }

    private static String readAsset(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream and may fill less than the 4096-byte
            // buffer, so only n bytes are copied each round.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after all of them are collected, so a multibyte character
            // split across two reads is still decoded whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Missing bridge script " + assetName, e);
        }
    }
}
