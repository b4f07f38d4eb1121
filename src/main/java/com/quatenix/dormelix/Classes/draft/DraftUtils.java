/*
 * Stores and deletes upload drafts. saveDraft fills an UploadTable from the cache folder, the
 * source fragment class, the params and image paths as JSON, and a timestamp. It inserts the row
 * when given null and otherwise updates the row with the same pid, then posts EventRePubDraft so
 * the drafts list reloads. newPid picks a pid unused in both the ActiveAndroid table and the main
 * database's UploadTable, and delete removes a pid from both.
 */
package com.quatenix.dormelix.Classes.draft;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.alibaba.fastjson.JSON;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.MainDatabase;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class DraftUtils {


    public static UploadTable saveDraft(final UploadTable table, final String mCacheFolder, Class<? extends ProjectBaseFragment> clazz, HashMap<String, String> params, ArrayList<String> mImages, String imageType, String method) {
        // A passed-in table counts as already stored and takes the update branch.
        boolean insert = false;
        UploadTable uTable = table;
        if (uTable == null) {
            uTable = new UploadTable();
            insert = true;
        }
        String pid = uTable != null ? uTable.getPid() : null;
        // A new pid is random in 0..99998 and is drawn again until no existing draft in either
        // draft table uses it, as delete removes a pid from both.
        uTable.setPid(TextUtils.isEmpty(pid) ? newPid() : pid);//随机数作为数据库pid
        uTable.setFishId(mCacheFolder);
        uTable.setFromClassName(clazz.getName());
        uTable.setImagePath(JSON.toJSONString(mImages));

        uTable.setImageType(imageType);
        uTable.setMethod(method);

        ProjectBaseFragment handlerFragmet = null;
        try {
            handlerFragmet = (ProjectBaseFragment) Class.forName(uTable.getFromClassName()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tag is the part of the upload type's text before the first comma: a type whose text
        // is "addThread,2" gives "addThread", which the adapter switches on.
        uTable.setTag(handlerFragmet.getUploadType().toString().split(",")[0]);
        // Empty params are stored as null; the draft list then shows that row with empty fields.
        uTable.setParams(!params.isEmpty() ? JSON.toJSONString(params) : null);

        // The text sorts in time order, which the drafts list relies on when ordering by lastdate.
        uTable.setLastdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // "1" marks a plain draft; the adapter hides the error line only for that value.
        uTable.setDarft_type("1");

        if (insert) {
            // New rows start with empty uploadedImageInfo, while updates write back whatever value
            // the table already holds.
            uTable.setUploadedImageInfo("");
            uTable.save();
        } else {
            // The update matches on pid and always writes darft_type "1", so a row that was
            // showing an error becomes a plain draft again.
            new Update(UploadTable.class).set("fishId=?,method=?,params=?,imageType=?,imagePath=?,uploadedImageInfo=?," +
                    "fromClassName=?,tag=?,lastdate=?,darft_type=?", uTable.getFishId(), uTable.getMethod(), uTable
                    .getParams(), uTable.getImageType(), uTable.getImagePath(), uTable.getUploadedImageInfo(), uTable
                    .getFromClassName(), uTable.getTag(), uTable.getLastdate(), "1").where("pid=?", uTable.getPid())
                    .execute();

        }
        EventBus.getDefault().post(new DraftFragment.EventRePubDraft());
        return uTable;
    }

    public static String newPid() {
        Random random = new Random();
        MainDatabase db = MainDBManager.getDatabaseWrapper();
        // The raw count query needs the main database's real table name, taken from its model
        // adapter.
        String mainTable = db.getModelAdapterForTable(com.quatenix.dormelix.common.database.main.UploadTable.class).getName();
        String pid;
        do {
            pid = String.valueOf(random.nextInt(99999));
        } while (new Select().from(UploadTable.class).where("pid=?", pid).executeSingle() != null
                || DatabaseUtils.queryNumEntries(db.getWritableDatabase(), mainTable, "pid = ?", new String[] {pid}) > 0);
        return pid;
    }

    public static void delete(String pid) {
        // A null pid is bound as empty text, which matches only rows whose pid is empty and never
        // rows whose pid is NULL.
        new Delete().from(UploadTable.class).where("pid = ?", pid == null ? "" : pid).execute();
        // the drafts box and the editors keep their drafts in the main database's table of the same name
        MainDatabase db = MainDBManager.getDatabaseWrapper();
        db.getWritableDatabase().delete(db.getModelAdapterForTable(com.quatenix.dormelix.common.database.main.UploadTable.class).getName(),
                "pid = ?", new String[] {pid == null ? "" : pid});
    }
}
