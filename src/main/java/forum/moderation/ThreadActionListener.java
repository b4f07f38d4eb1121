/*
 * Drives thread moderation through a chain of dialogs, with one listener per dialog and actionType
 * naming the step it serves. The menu step turns the picked row into a confirmation dialog or a
 * subject-picker dialog, or it sends a recommend request straight away. Each confirmation step
 * builds the form for its endpoint and sends it through ThreadModerationContext.postAction. Every
 * listener created here shares one context, which supplies the activity, the thread JSON holding
 * tid, and the current subject id.
 */
package forum.moderation;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.quatenix.dormelix.common.conf.model.thread.TransferSubjectConfigModel;

import utils.ToastUtils;
import config.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

// Type 0 shows the moderation menu, type 3 moves the thread to the picked subject,
// the other types run the confirmed action in onOkClick.
public final class ThreadActionListener extends DialogListener {
    /**
     * 0 is the menu, 3 the subject picker; 1, 2, 4 and 5 are confirmations whose request is sent
     * from onOkClick.
     */
    public final int actionType;
    public final ThreadModerationContext context;

    public ThreadActionListener(ThreadModerationContext context, int actionType) {
        this.actionType = actionType;
        this.context = context;
    }

    @Override
    public void onOkClick() {
        // Types 1, 2, 4 and 5 each send one request. Type 3 and unknown types defer to the base
        // handler, because the subject picker acts in onItemClick instead.
        switch (this.actionType) {
            case 1:
                HashMap<String, String> postOpenModel = new HashMap<>();
                // Gson's get returns null for a missing key, so a thread JSON without tid makes
                // getAsString throw here.
                postOpenModel.put("thread_id", this.context.userInfo.get("tid").getAsString());
                postOpenModel.put("from_subject_id", this.context.subjectId);
                // Moving to subject 0 with type 2 uses the same transfer endpoint as the picker,
                // which sends type 1 and a real subject id.
                postOpenModel.put("moveto_subject_id", "0");
                postOpenModel.put("type", "2");
                ThreadModerationContext.postAction(this.context, "/app/thread/transferThreadSubject", postOpenModel);
                return;
            case 2:
                HashMap<String, String> postOpenModel2 = new HashMap<>();
                postOpenModel2.put("thread_id", this.context.userInfo.get("tid").getAsString());
                postOpenModel2.put("ban_type", "2");
                ThreadModerationContext.postAction(this.context, "/app/manage/delthreadandban", postOpenModel2);
                return;
            case 3:
            default:
                super.onOkClick();
                return;
            case 4:
                HashMap<String, String> postOpenModel3 = new HashMap<>();
                postOpenModel3.put("thread_id", this.context.userInfo.get("tid").getAsString());
                postOpenModel3.put("is_ban", "1");
                // Same endpoint as type 5; the two differ only by is_ban=1.
                ThreadModerationContext.postAction(this.context, "/app/thread/deleteThreadByTid", postOpenModel3);
                return;
            case 5:
                HashMap<String, String> postOpenModel4 = new HashMap<>();
                postOpenModel4.put("thread_id", this.context.userInfo.get("tid").getAsString());
                ThreadModerationContext.postAction(this.context, "/app/thread/deleteThreadByTid", postOpenModel4);
                return;
        }
    }

    @Override
    public void onItemClick(DialogItem item, int position) {
        // The picked item's id is the destination subject id, set when the list was built in menu
        // row 2.
        if (this.actionType == 3) {
            HashMap<String, String> postOpenModel = new HashMap<>();
            postOpenModel.put("thread_id", this.context.userInfo.get("tid").getAsString());
            postOpenModel.put("from_subject_id", this.context.subjectId);
            postOpenModel.put("moveto_subject_id", item.id);
            postOpenModel.put("type", "1");
            ThreadModerationContext.postAction(this.context, "/app/thread/transferThreadSubject", postOpenModel);
            return;
        }
        // Confirmation dialogs have no list rows to act on, so they fall back to the base
        // behaviour.
        if (this.actionType != 0) {
            super.onItemClick(item, position);
            return;
        }
        JsonObject userInfo = this.context.userInfo;
        Activity activity = this.context.activity;
        // The base handler runs for every menu row, including rows that fall to the default case.
        super.onItemClick(item, position);
        // Row indices follow ThreadModerationContext.actionLabels: row 0 delete, 1 delete and
        // blacklist, 2 transfer, 3 delete and ban user and device, 4 hide transfer, 5 to 7 the
        // home recommend actions.
        switch (position) {
            case 0:
                AppDialogBuilder.with(activity).textDialog().title("提示").message("确定删除此帖吗？").listener(new ThreadActionListener(this.context, 5)).show();
                return;
            case 1:
                AppDialogBuilder.with(activity).textDialog().title("提示").message("确定删除此帖并拉入黑名单吗？").listener(new ThreadActionListener(this.context, 4)).show();
                return;
            case 2:
                ArrayList<DialogItem> subjectList = new ArrayList<>();
                String subjectId = AppConstants.CONFIG_NAME;
                ThreadModel thread = AppInitConfig.getInitInfoModel().thread;
                // An empty configured list and a list that ends up empty after filtering both end
                // in the same error toast, and no dialog opens.
                if (thread.transfer_subjects.isEmpty()) {
                    ToastUtils.show(1, "配置信息错误");
                    return;
                }
                for (TransferSubjectConfigModel model : thread.transfer_subjects) {
                    // Entries without an id or a name are skipped, and so is the thread's current
                    // subject. For example, configured subjects A and B with current subject B
                    // give a one-row picker offering A.
                    if (!TextUtils.isEmpty(model.subject_id) && !TextUtils.isEmpty(model.name)) {
                        DialogItem dialogItem = new DialogItem();
                        dialogItem.id = model.subject_id;
                        if (!dialogItem.id.equals(this.context.subjectId)) {
                            dialogItem.name = model.name;
                            subjectList.add(dialogItem);
                        }
                    }
                }
                if (subjectList.isEmpty()) {
                    ToastUtils.show(1, "配置信息错误");
                    return;
                } else {
                    AppDialogBuilder.with(activity).listDialog().listDialogItem(subjectList).listener(new ThreadActionListener(this.context, 3)).show();
                    return;
                }
            case 3:
                AppDialogBuilder.with(activity).textDialog().title("提示").message("确定删帖、封禁用户和设备吗？").listener(new ThreadActionListener(this.context, 2)).show();
                return;
            case 4:
                AppDialogBuilder.with(activity).textDialog().title("提示").message("确定转帖到其他(隐藏帖子)吗？").listener(new ThreadActionListener(this.context, 1)).show();
                return;
            case 5:
                HashMap<String, String> postOpenModel2 = new HashMap<>();
                postOpenModel2.put("thread_id", userInfo.get("tid").getAsString());
                // Rows 5 and 6 call the same endpoint, told apart only by type 1 or 2, and they
                // send at once with no confirmation dialog.
                postOpenModel2.put("type", "1");
                ThreadModerationContext.postAction(this.context, "/app/recommend/threadrecommendhome", postOpenModel2);
                return;
            case 6:
                HashMap<String, String> postOpenModel3 = new HashMap<>();
                postOpenModel3.put("thread_id", userInfo.get("tid").getAsString());
                postOpenModel3.put("type", "2");
                ThreadModerationContext.postAction(this.context, "/app/recommend/threadrecommendhome", postOpenModel3);
                return;
            case 7:
                HashMap<String, String> postOpenModel4 = new HashMap<>();
                // This endpoint takes the thread id under the key tid rather than thread_id.
                postOpenModel4.put("tid", userInfo.get("tid").getAsString());
                ThreadModerationContext.postAction(this.context, "/app/recommend/cancelthreaddigest", postOpenModel4);
                return;
            default:
                return;
        }
    }
}
