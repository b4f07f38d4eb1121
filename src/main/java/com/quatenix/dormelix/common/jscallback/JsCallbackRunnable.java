/*
 * Wraps a deferred call to one of two static BaseWebViewJsInterfaceCallback handlers as a
 * Runnable, passing the string captured at construction, so the call can be queued and run later.
 */
package com.quatenix.dormelix.common.jscallback;

public final class JsCallbackRunnable implements Runnable {
    public final BaseWebViewJsInterfaceCallback callback;
    public final String value;
    public final int type;

    public JsCallbackRunnable(BaseWebViewJsInterfaceCallback baseWebViewJsInterfaceCallback, String str, int i) {
        this.type = i;
        this.callback = baseWebViewJsInterfaceCallback;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 runs handleSetPopupShow; every other value runs handleOverScrollBy.
        switch (this.type) {
            case 0:
                BaseWebViewJsInterfaceCallback.handleSetPopupShow(this.callback, this.value);
                return;
            default:
                BaseWebViewJsInterfaceCallback.handleOverScrollBy(this.callback, this.value);
                return;
        }
    }
}
