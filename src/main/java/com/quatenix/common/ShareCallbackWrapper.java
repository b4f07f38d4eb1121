/*
 * A single share callback class that serves two kinds of target, chosen by kind. For kind 0 the
 * target is a ShareDialogFactory: each event runs the base handling and then forwards to that
 * factory's shareCallback, if one is set. For any other kind the target is a PostDetailActivity:
 * cancel and complete both call PostDetailActivity.shareThread, while error only runs the base
 * handling.
 */
package com.quatenix.common;

import com.quatenix.dormelix.common.share.ShareResultCallback;
import com.quatenix.dormelix.ui.post.PostDetailActivity;

import share.ShareDialogFactory;

/**
 * 添加回调
 *
 */
public final class ShareCallbackWrapper extends ShareResultCallback {
    /**
     * The runtime type of target must match kind, or the casts in the callbacks throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ShareCallbackWrapper(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                // The base handling runs first. When the factory has no shareCallback, only the
                // base handling happens.
                super.onCancel();
                ShareDialogFactory shareDialogFactory = (ShareDialogFactory) this.target;
                ShareCallbackWrapper shareResultCallback = (ShareCallbackWrapper) shareDialogFactory.shareCallback;
                if (shareResultCallback != null) {
                    shareResultCallback.onCancel();
                    return;
                }
                return;
            default:
                // For the post detail target, cancel leads to the same shareThread call as
                // completion.
                PostDetailActivity.shareThread((PostDetailActivity) this.target);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                super.onComplete();
                ShareDialogFactory shareDialogFactory = (ShareDialogFactory) this.target;
                ShareCallbackWrapper shareResultCallback = (ShareCallbackWrapper) shareDialogFactory.shareCallback;
                if (shareResultCallback != null) {
                    shareResultCallback.onComplete();
                    return;
                }
                return;
            default:
                PostDetailActivity.shareThread((PostDetailActivity) this.target);
                return;
        }
    }

    @Override
    public void onError() {
        ShareResultCallback shareResultCallback;
        switch (this.kind) {
            case 0:
                super.onError();
                ShareDialogFactory shareDialogFactory = (ShareDialogFactory) this.target;
                shareResultCallback = (ShareCallbackWrapper) shareDialogFactory.shareCallback;
                if (shareResultCallback != null) {
                    shareResultCallback.onError();
                    break;
                }
                break;
            default:
                // Errors for the post detail target never reach shareThread.
                super.onError();
                break;
        }
    }
}
