package com.bumptech.glide;

import android.text.TextUtils;

import com.dbflow5.config.FlowManager;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.alibaba.fastjson.JSON;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.Classes.draft.DraftFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;

import cache.CacheCategory;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The app's thread-draft save: the post being written
 * (forum key, fields, images) is kept as a draft row of the post editor, sent to app/thread/addThread
 * when it is published from the draft list. The other draft kinds go through DraftUtils.saveDraft.
 */
public final class ThreadDraftSaver {
    private ThreadDraftSaver() {
    }

    /** A null draft inserts a new row; otherwise the draft's row is updated. Returns the draft. */
    public static UploadTable save(UploadTable draft, String forumKey, HashMap params, ArrayList images, String imageType) {
        boolean insert = draft == null;
        UploadTable table = insert ? new UploadTable() : draft;
        if (TextUtils.isEmpty(table.getPid())) {
            table.setPid(DraftUtils.newPid());
        }
        table.setFishId(forumKey);
        table.setFromClassName(PublishMsgFragment.class.getName());
        table.setImagePath(JSON.toJSONString(images));
        table.setImageType(imageType);
        table.setMethod("app/thread/addThread");
        // The draft list labels a row by the first part of its upload type: "addThread".
        table.setTag(CacheCategory.ADD_THREAD.toString().split(",")[0]);
        table.setParams(!params.isEmpty() ? JSON.toJSONString(params) : null);
        table.setLastdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        table.setDarft_type("1");
        if (insert) {
            table.setUploadedImageInfo("");
        }
        // The drafts live in the main database (the draft list and the upload service read them there).
        FlowManager.getModelAdapter(UploadTable.class).save(table, MainDBManager.getDatabaseWrapper());
        EventBus.getDefault().post(new DraftFragment.EventRePubDraft());
        return table;
    }
}
