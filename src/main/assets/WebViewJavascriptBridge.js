// The page's side of BridgeWebView's bridge: window.WebViewJavascriptBridge talks to the app through
// window.AndroidBridge, with JSON messages matched by callback id.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var handlers = {};
    var callbacks = {};
    var lastCallbackId = 0;

    function send(message) {
        window.AndroidBridge.send(JSON.stringify(message));
    }

    function asText(data) {
        return data === undefined || data === null || typeof data === 'string' ? data : JSON.stringify(data);
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        callHandler: function (name, data, callback) {
            var message = { handlerName: name, data: asText(data) };
            if (callback) {
                message.callbackId = 'page_' + (++lastCallbackId);
                callbacks[message.callbackId] = callback;
            }
            send(message);
        },
        _handleMessageFromNative: function (message) {
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, function (data) {
                    if (message.callbackId) {
                        send({ responseId: message.callbackId, responseData: asText(data) });
                    }
                });
            }
        }
    };
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
