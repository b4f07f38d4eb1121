/*
 * Shows a list dialog of report choices for one shop and turns the chosen row into an action. The
 * actions are: opening the shop-close fragment, a map screen for a wrong location, the add screen
 * with the shop data, a confirmation that posts a duplicate report straight to the error-report
 * path, or a free-text report screen. The shop JsonObject given at construction supplies shop_id
 * and location to these actions. The refresh indicator is handed to MsgSubmit for the duplicate
 * post. The instance is its own dialog listener, so onItemClick only fires for dialogs opened
 * through showReportDialog.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmShopCloseFragment;
import com.quatenix.dormelix.Classes.FishFarm.detail.MapLocErrorActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.OhterReportActivity;
import com.quatenix.dormelix.Classes.ixrario.add.AddIxraRioAct;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class IxraRioReport extends DialogListener {
    /**
     * Request path for the duplicate report. It is set in the constructor and passed as both path
     * arguments of the MsgSubmit call.
     */
    private String errorReportPath;
    private ParentActivity activity;
    private JsonObject shopInfo;
    HARefreshIndicator refreshIndicator;
    /**
     * Request code for the location-error screen; its result comes back to the activity's
     * onActivityResult under this value. Being a public static, it is shared by every instance.
     */
    public static int locationRequestCode = 107;

    /**
     * The activity must be an IxraRioDetailAct for the shop-close choice, which casts it. shopInfo
     * must hold shop_id, and location for the map choice.
     */
    public IxraRioReport(ParentActivity activity, JsonObject shopInfo, HARefreshIndicator refreshIndicator) {
        super();
        this.errorReportPath = "syrinex/errorReport";
        this.activity = activity;
        this.shopInfo = shopInfo;
        this.refreshIndicator = refreshIndicator;
    }

    public void showReportDialog() {
        // The list comes from the report_error_ixrario array, whose order must match the position
        // cases in onItemClick.
        AppDialogBuilder.with(this.activity).listDialog().listString(Arrays.asList(this.activity.getResources().getStringArray(R.array.report_error_ixrario))).listener(this).show();
    }

    @Override
    public void onItemClick(DialogItem item, int position) {
        super.onItemClick(item, position);
        // A click that CommTool counts as too fast is ignored. When requireLogin returns false, no
        // action runs.
        if(!CommTool.isFastClick()) {
            if(!CommTool.requireLogin(this.activity)) {
                return;
            }

            // Positions follow the report_error_ixrario array. Any position outside 0 to 4 matches
            // no case and does nothing.
            switch(position) {
                case 0: {
                    this.openCloseShop();
                    return;
                }
                case 1: {
                    this.openLocationError();
                    return;
                }
                case 2: {
                    this.openAddShop();
                    return;
                }
                case 3: {
                    this.confirmDuplicate();
                    return;
                }
                case 4: {
                    this.openOtherReport();
                    return;
                }
            }
        }
    }

    private void openCloseShop() {
        // The shop id is read as a string from shopInfo; Gson's get returns null for a missing
        // key, so shop_id must be present.
        FishFarmShopCloseFragment fragment = FishFarmShopCloseFragment.getInstance("2", this.shopInfo.get("shop_id").getAsString());
        ((IxraRioDetailAct)this.activity).setContentFragment(fragment);
        // The fragment is handed to the detail activity before BaseOpen shows it under
        // FishFarmShopCloseFragment.TAG plus "shop".
        this.activity.BaseOpen(FishFarmShopCloseFragment.TAG + "shop", fragment);
    }

    private void openLocationError() {
        String location = this.shopInfo.get("location").getAsString();
        // An empty or null location gives no point to show, so this choice does nothing.
        if(TextUtils.isEmpty(location)) {
            return;
        }

        // location is stored as "longitude,latitude"
        String[] parts = location.split(",");
        Intent intent = new Intent(this.activity, MapLocErrorActivity.class);
        MapModel model = new MapModel();
        // For example, "120.5,30.2" gives latitude 30.2 from the second part and longitude 120.5
        // from the first.
        model.setLattitude(Double.parseDouble(parts[1]));
        model.setLongtitude(Double.parseDouble(parts[0]));
        intent.putExtra("mapModel", ((Parcelable)model));
        this.activity.startActivityForResult(intent, locationRequestCode);
    }

    private void openAddShop() {
        Intent intent = new Intent(this.activity, AddIxraRioAct.class);
        // The whole shop object goes across as JSON text under baseInfo.
        intent.putExtra("baseInfo", this.shopInfo.toString());
        this.activity.startActivity(intent);
    }

    private void confirmDuplicate() {
        // The report is posted only from onOkClick, after the user confirms.
        AppDialogBuilder.with(this.activity).textDialog().title("提示").message("确认该渔具店重复？").listener(new DialogListener() {
            @Override
            public void onOkClick() {
                Map<String, String> params = new HashMap<>();
                params.put("shop_id", IxraRioReport.this.shopInfo.get("shop_id").getAsString());
                // Type "4" is the duplicate report; the free-text screen posts type "5" to the
                // same path.
                params.put("type", "4");
                MsgSubmit.create(IxraRioReport.this.refreshIndicator).post(IxraRioReport.this.errorReportPath, IxraRioReport.this.errorReportPath, params);
            }
        }).show();
    }

    private void openOtherReport() {
        Intent intent = new Intent(this.activity, OhterReportActivity.class);
        // ixraRioId is the same key under which IxraRioReportFragment stores and reads its shop
        // id.
        intent.putExtra("ixraRioId", this.shopInfo.get("shop_id").getAsString());
        this.activity.startActivity(intent);
    }


}
