package com.quatenix.common.util;

import android.content.DialogInterface;

import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.common.database.main.UploadTable;

/**
 * "继续" on the publish page's draft prompt: the saved draft becomes the page's draft and its
 * params and images are loaded back, as the page does for a draft handed in with its arguments.
 */
public final class DraftConfirmListener implements DialogInterface.OnClickListener {
    private final PublishMsgFragment fragment;
    private final UploadTable draft;

    /** kind is the caller's listener number (1: continue a draft), the only one this class serves. */
    public DraftConfirmListener(int kind, PublishMsgFragment fragment, UploadTable draft) {
        this.fragment = fragment;
        this.draft = draft;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.uploadDraft = draft;
        fragment.loadContent(draft.getParams(), draft.getImagePath());
    }
}
