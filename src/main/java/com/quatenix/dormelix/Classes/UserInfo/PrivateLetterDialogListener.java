/*
 * Drives the chat-settings dialogs of the private-letter screen as a chain, with kind selecting
 * the step. Kind 1 receives the choice from the action list: "clear" opens a confirmation text
 * dialog handled by kind 0, and any other id builds a list of report reasons from the app init
 * config, handled by kind 2. Kind 2 turns the picked reason into a report confirmation handled by
 * ReportDialogListener. Kind 0's confirm clears messages by calling a script in the activity's web
 * view, and other kind and callback pairs defer to DialogListener.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import com.just.agentweb.AgentWeb;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

public final class PrivateLetterDialogListener extends DialogListener {
    public final int kind;
    public final PrivateLetterActivity activity;

    public PrivateLetterDialogListener(PrivateLetterActivity privateLetterActivity, int i) {
        this.kind = i;
        this.activity = privateLetterActivity;
    }

    @Override // com.quatenix.common.customview.dialog.DialogListener
    public void onItemClick(DialogItem dialogItem, int i) {
        switch (this.kind) {
            case 1:
                boolean equals = "clear".equals(dialogItem.id);
                PrivateLetterActivity privateLetterActivity = this.activity;
                if (equals) {
                    int i3 = PrivateLetterActivity.DEFAULT_MODE;
                    // The confirm is handled by a new kind 0 listener, whose onOkClick does the
                    // actual clearing.
                    AppDialogBuilder.with(privateLetterActivity).textDialog().title("提示").message("确认清空聊天记录?").listener(new PrivateLetterDialogListener(privateLetterActivity, 0)).show();
                    return;
                } else {
                    int i4 = PrivateLetterActivity.DEFAULT_MODE;
                    String str = AppConstants.CONFIG_NAME;
                    List<InitInfoConfigModel.Common.ReportData> arrayList = AppInitConfig.getInitInfoModel().common.report_datas;
                    // With no configured report reasons no dialog appears and the tap has no
                    // visible effect.
                    if (!arrayList.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList();
                        int size = arrayList.size();
                        for (int i5 = 0; i5 < size; i5++) {
                            DialogItem dialogItem2 = new DialogItem();
                            // Each item id carries the reason's report type, which kind 2 reads
                            // back as the report type, and the shown name is the reason's name;
                            // two configured reasons give a two-item list in the same order.
                            dialogItem2.id = arrayList.get(i5).getReport_type();
                            dialogItem2.name = arrayList.get(i5).getName();
                            arrayList2.add(dialogItem2);
                        }
                        AppDialogBuilder.with(privateLetterActivity).listDialog().listDialogItem(arrayList2).listener(new PrivateLetterDialogListener(privateLetterActivity, 2)).show();
                        return;
                    }
                    return;
                }
            case 2:
                int i6 = PrivateLetterActivity.DEFAULT_MODE;
                PrivateLetterActivity privateLetterActivity2 = this.activity;
                // The reported object id is the activity's user id, paired with the report type
                // taken from the chosen item.
                String str2 = privateLetterActivity2.getUserId();
                String str3 = dialogItem.id;
                AppDialogBuilder.with(privateLetterActivity2).textDialog().title("提示").message("确认举报该用户？").listener(new ReportDialogListener(str2, str3, privateLetterActivity2)).show();
                return;
            default:
                // Kind 0 has no item handling of its own, so list taps reach the base class.
                super.onItemClick(dialogItem, i);
                return;
        }
    }

    @Override // com.quatenix.common.customview.dialog.DialogListener
    public void onOkClick() {
        switch (this.kind) {
            case 0:
                AgentWeb agentWeb = this.activity.getAgentWeb();
                // If the activity has no AgentWeb, the confirm does nothing.
                if (agentWeb != null) {
                    // The call string becomes "javascript:DY.cleanUpMessage()", run through
                    // AgentWeb's JavaScript entry.
                    agentWeb.getJsAccessEntrace().callJs("javascript:".concat("DY.cleanUpMessage()"));
                    return;
                }
                return;
            default:
                // Kinds 1 and 2 are used on list dialogs, so an OK press there goes to the base
                // class.
                super.onOkClick();
                return;
        }
    }
}
