/*
 * Shows the error-report menu for one fish farm and starts the report path for the chosen row. The
 * object is itself the dialog's listener: showReportDialog lists the R.array.report_error strings,
 * and onItemClick maps the row position to a fragment, an activity, a confirm-then-post request or
 * another activity. The activity, fish farm model and refresh indicator given to the constructor
 * are shared by all those paths, and most of them send the model's baseInfo.fishing_id.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FishFarmsReport extends DialogListener{

    private FishFarmListModelItem fishFarmModel;
    private ParentActivity activity;
    HARefreshIndicator refreshIndicator;

    /**
     * Request code for the map-location correction activity started with startActivityForResult; a
     * caller that handles onActivityResult compares against this value.
     */
    public static int requestCode = 107;

    public FishFarmsReport(ParentActivity activity, FishFarmListModelItem fishFarmModel,HARefreshIndicator refreshIndicator) {
        this.activity = activity;
        this.fishFarmModel = fishFarmModel;
        this.refreshIndicator=refreshIndicator;
    }

    public void showReportDialog() {

        // Row order in R.array.report_error must match the case numbers in onItemClick, since rows
        // are dispatched by position only.
        AppDialogBuilder.with(activity).listDialog()
                .listString(Arrays.asList(activity.getResources().getStringArray(R.array.report_error)))
                .listener(this)
                .show();
    }

    @Override
    public void onItemClick(DialogItem item, int position) {
        super.onItemClick(item, position);
        // A repeated tap inside the fast-click window, or a user who is not logged in, ends here
        // with nothing opened; because of short-circuiting, requireLogin is not called at all for
        // a fast click.
        if (CommTool.isFastClick() || !CommTool.requireLogin(activity)) {
            return;
        }

        switch (position) {
            case 0:
                // 跳转到报告关闭的界面
                showShopCloseFragment();
                break;
            case 1:
                // 跳转到该建议地图位置页面
                startMapLocError();
                break;
            case 2:
                // 跳转到报告信息有误页面
                startInfoError();
                break;
            case 3:
                // 确认后提交重复报告
                submitDuplicateReport();
                break;
            case 4:
                // 跳转到其他页面
                startOtherReport();
                break;
            // Positions outside 0 to 4 do nothing.
            default:
                break;
        }

    }

    /**
     * 去报告关闭页面
     */
    private void showShopCloseFragment() {
        // The activity given to the constructor must be a FishFarmsDetailActivity, or the cast on
        // the next line throws ClassCastException; the fragment is opened under
        // FishFarmShopCloseFragment.TAG plus "fish".
        FishFarmShopCloseFragment fishFarmShopClose = FishFarmShopCloseFragment.getInstance("1",fishFarmModel.baseInfo.fishing_id);
        ((FishFarmsDetailActivity)activity).setContentFragment(fishFarmShopClose);
        activity.BaseOpen(FishFarmShopCloseFragment.TAG+"fish",fishFarmShopClose);
    }

    /**
     * 去定位纠错页面
     */
    private void startMapLocError() {
        Intent mapErrorIntent = new Intent(activity,MapLocErrorActivity.class);
        // The whole model is passed as Serializable; MapLocErrorActivity reads it back under the
        // same "fishFarmsModel" key.
        mapErrorIntent.putExtra("fishFarmsModel", (Serializable) fishFarmModel);
        activity.startActivityForResult(mapErrorIntent,requestCode);
    }

    /**
     * 去报告信息纠错页面
     */
    private void startInfoError() {
        // Unlike the map path, this starts without a request code, so no result comes back to the
        // caller.
        Intent intentActivity = new Intent(activity, FishFarmsInfoErrorActivity.class);
        intentActivity.putExtra("fishFarmsModel", (Serializable) fishFarmModel);
        activity.startActivity(intentActivity);
    }

    /**
     * 提交钓场重复报告
     */
    private void submitDuplicateReport() {
        AppDialogBuilder.with(activity)
                .textDialog()
                .title("提示")
                .message("确认该钓场重复？")
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick() {
                        // Runs only after the user confirms; the request carries the farm id and
                        // type "4", and MsgSubmit reports progress on the shared refresh
                        // indicator.
                        Map<String, String> params = new HashMap<>();
                        params.put("fishing_id", fishFarmModel.baseInfo.fishing_id);
                        params.put("type", "4");
                        MsgSubmit msgSubmit = MsgSubmit.create(refreshIndicator);
                        msgSubmit.post("fishing/errorReport", "fishing/errorReport", params);

                    }
                })
                .show();
    }

    /**
     * 去其他问题报告页面
     */
    private void startOtherReport() {
        Intent intent = new Intent(activity, OhterReportActivity.class);
        // Only the farm id is passed, under the key "fishfarmsId", not the whole model.
        intent.putExtra("fishfarmsId",fishFarmModel.baseInfo.fishing_id);
        activity.startActivity(intent);
    }

}
