/*
 * Default no-op share outcome hooks; subclasses override only what they need.
 */
package com.quatenix.dormelix.common.share;

public class ShareResultCallback {
    public void onComplete() {
    }

    public void onError() {
    }

    public void onCancel() {
    }
}
