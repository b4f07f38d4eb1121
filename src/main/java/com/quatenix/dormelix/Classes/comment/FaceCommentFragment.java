package com.quatenix.dormelix.Classes.comment;

import android.os.Bundle;

import app.comment.CommentFragment;

/**
 * The emoji comment page (CommentFragment) as the plaza and skill detail pages open it: sent text goes to their
 * IComment, and text left unsent when the page closes goes back to their OnPageDimiss as a draft, under the
 * "reply_id" argument (null for a reply to the thread), which they pass in again as "content" next time.
 */
public class FaceCommentFragment extends CommentFragment {

    public interface OnPageDimiss {
        void saveCommentDraft(String pid, String content);
    }

    private OnPageDimiss onPageDimiss;

    public static FaceCommentFragment newInstance(Bundle bundle) {
        FaceCommentFragment fragment = new FaceCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCommentListener(IComment comment) {
        this.mCommentSender = comment;
    }

    public void setCommentCallback(IComment comment) {
        setCommentListener(comment);
    }

    public void setOnPageDismiss(OnPageDimiss listener) {
        this.onPageDimiss = listener;
    }

    public void setOnPageDimiss(OnPageDimiss listener) {
        setOnPageDismiss(listener);
    }

    @Override
    public void closeComment(String content, boolean shouldSend) {
        // Read before the page goes, while the input still holds what was typed.
        String draft = commentView != null ? commentView.getEtchat().getText().toString() : null;
        super.closeComment(content, shouldSend);
        if (!shouldSend && onPageDimiss != null && draft != null) {
            onPageDimiss.saveCommentDraft(getArguments() != null ? getArguments().getString("reply_id") : null, draft);
        }
    }
}
