/*
 * Handles share-panel callbacks on the second-hand detail screen. A progress value of 42 asks for
 * confirmation before reporting the listing, and 44 flips the favourite state once the user is
 * logged in. A selected flag is passed to the page script as a font size setting.
 */
package secondhand.detail;

import android.text.TextUtils;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import app.share.ShareProgressListener;
import app.share.ShareSelectListener;

import app.report.dialog.ReportDialogClickListener;

public final class DetailEventListener implements ShareProgressListener, ShareSelectListener {
    public final SecondHandDetailActivity activity;

    public DetailEventListener(SecondHandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        SecondHandDetailActivity self = activity;

        switch(progress) {
            // Report
            case 42: {
                String secondHandId = self.secondHandId;
                // Without a listing id there is nothing to report, so no dialog is shown.
                if (TextUtils.isEmpty(secondHandId)) {
                    return;
                }

                MessageDialog.show("提示", "确认要举报吗？", "举报", "取消")
                        .setOkButtonClickListener(new ReportDialogClickListener(secondHandId, 1));
                return;
            }

            // Toggle favorite
            case 44: {
                int flag = SecondHandDetailActivity.DEFAULT_FLAG;
                // When checkLogin returns false, the favourite state is left unchanged.
                if (!CommonUtils.checkLogin(self)) {
                    return;
                }

                self.setFavorite(!self.isFavorite);
                return;
            }
        }
    }

    @Override
    public void onSelected(int flag) {
        int defaultClickFlag = SecondHandDetailActivity.DEFAULT_FLAG;
        // For example, flag 3 evaluates DY.fontSizeSet(3) in the page.
        String rhs = "DY.fontSizeSet(" + flag + ")";

        this.activity.evaluateJs(rhs);
    }
}
