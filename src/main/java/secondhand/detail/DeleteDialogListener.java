/*
 * Runs a two-step delete flow for a second-hand listing. A listener built with type 0 handles the
 * list of delete options. Picking a row opens a confirmation text dialog whose own listener has
 * type 3, 2 or 1. Confirming that dialog posts the listing's secondhand_id from the shared
 * SecondHandActions to the matching endpoint through SecondHandActions.sendRequest.
 */
package secondhand.detail;

import android.app.Activity;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;

import java.util.HashMap;

public final class DeleteDialogListener extends DialogListener {
    /**
     * Chooses the role: 0 serves the option list, and 1 to 3 confirm one delete action; any other
     * value falls back to the base behaviour in both callbacks.
     */
    public final int type;
    /**
     * Passed on to each follow-up listener, so the confirmation dialog posts for the same listing
     * and activity.
     */
    public final SecondHandActions actions;

    public DeleteDialogListener(SecondHandActions actions, int type) {
        this.type = type;
        this.actions = actions;
    }

    @Override
    public void onOkClick() {
        // Types 2 and 3 call the same endpoint and differ only by is_ban=1; type 1 calls a
        // separate endpoint with no extra flag.
        switch (type) {
            case 1: {
                HashMap<String, String> map = new HashMap<>();
                SecondHandActions self = actions;

                map.put("secondhand_id", self.secondhandId);
                SecondHandActions.sendRequest(self, "/appv3/secondhand/delsecondhandandban", map);
            } break;

            case 2: {
                HashMap<String, String> map = new HashMap<>();
                SecondHandActions self = actions;

                map.put("secondhand_id", self.secondhandId);
                map.put("is_ban", "1");
                SecondHandActions.sendRequest(self, "/appv3/secondhand/deletesecondhandbysid", map);
            } break;

            case 3: {
                HashMap<String, String> map = new HashMap<>();
                SecondHandActions self = actions;

                map.put("secondhand_id", self.secondhandId);
                SecondHandActions.sendRequest(self, "/appv3/secondhand/deletesecondhandbysid", map);
            } break;

            default: {
                super.onOkClick();
            } break;
        }
    }

    @Override
    public void onItemClick(DialogItem item, int index) {
        // Only the list role reacts to item picks; the base handler runs before the follow-up
        // dialog is built.
        switch (type) {
            case 0: {
                SecondHandActions self = actions;
                Activity activity = self.activity;

                super.onItemClick(item, index);
                // The row index follows the deleteOptions order: 0 creates a type 3 listener, 1 a
                // type 2 and 2 a type 1; any other index opens nothing.
                switch (index) {

                    case 0: {
                        DialogListener lst = new DeleteDialogListener(self, 3);
                        AppDialogBuilder.with(activity).textDialog()
                                .title("提示")
                                .message("确定删除此帖吗？")
                                .listener(lst)
                                .show();
                    } break;

                    case 1: {
                        DialogListener lst = new DeleteDialogListener(self, 2);
                        AppDialogBuilder.with(activity).textDialog()
                                .title("提示")
                                .message("确定删除此帖并拉入黑名单吗？")
                                .listener(lst)
                                .show();
                    } break;

                    case 2: {
                        DialogListener lst = new DeleteDialogListener(self, 1);
                        AppDialogBuilder.with(activity).textDialog()
                                .title("提示")
                                .message("确定删帖、封禁用户和设备吗？")
                                .listener(lst)
                                .show();
                    } break;
                }  // switch(index)
            } break;

            default: {
                super.onItemClick(item, index);
            } break;
        }  // switch(type)
    }

}
