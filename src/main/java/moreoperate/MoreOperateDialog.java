package moreoperate;

import android.app.Activity;
import android.text.TextUtils;

import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu of the operations a published item allows. A flag of "2" offers the entry ("分享",
 * "修改", "删除"); the listener gets the title of the entry that was picked.
 */
public class MoreOperateDialog {
    private final Activity activity;
    private String shareFlag;
    private String deleteFlag;
    private String updateFlag;

    public MoreOperateDialog(Activity activity) {
        this.activity = activity;
    }

    /** True when at least one of the flags offers an operation, so the "more" button is worth showing. */
    public static boolean hasOperations(String deleteFlag, String shareFlag) {
        return TextUtils.equals(deleteFlag, "2") || TextUtils.equals(shareFlag, "2");
    }

    /** As {@link #hasOperations(String, String)}, for items that can also be edited. */
    public static boolean hasOperations(String deleteFlag, String shareFlag, String updateFlag) {
        return hasOperations(deleteFlag, shareFlag) || TextUtils.equals(updateFlag, "2");
    }

    public MoreOperateDialog setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
        return this;
    }

    public MoreOperateDialog setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
        return this;
    }

    public MoreOperateDialog setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public void show(OnOperateSelectedListener listener) {
        List<CharSequence> items = new ArrayList<>();
        if (TextUtils.equals(shareFlag, "2")) {
            items.add("分享");
        }
        if (TextUtils.equals(updateFlag, "2")) {
            items.add("修改");
        }
        if (TextUtils.equals(deleteFlag, "2")) {
            items.add("删除");
        }
        BottomMenu.show(items, (dialog, text, index) -> {
            listener.onSelected(text.toString());
            return false;
        });
    }
}
