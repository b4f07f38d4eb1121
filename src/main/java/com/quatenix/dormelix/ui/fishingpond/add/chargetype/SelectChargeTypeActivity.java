/*
 * Builds a four-column grid of charge choices from groups passed in the launching intent, and
 * returns the one the user confirms. onCreateInit flattens each group into a header row, one row
 * per priced item and, for groups whose type is not "1", a trailing custom row, pre-checking rows
 * that match an earlier ChargeType. Item clicks go to ChargeTypeClickListener. The title-bar
 * confirm takes the first checked non-header row and returns it through finishWithSelection with
 * RESULT_OK. The lifecycle overrides only wrap the superclass calls in launch and page tracing.
 */
package com.quatenix.dormelix.ui.fishingpond.add.chargetype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;
import utils.ToastUtils;

import app.goods.detail.ChargeTypeClickListener;
import app.pond.model.ChargeGroup;
import app.pond.model.ChargeItem;
import charge.ChargeType;
import charge.ChargeTypeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectChargeTypeActivity extends AppBaseActivity {
    public RecyclerView recyclerView;
    public static final int DEFAULT_VALUE = 0;
    public ChargeTypeItemAdapter adapter;
    /**
     * Earlier choice read from the "mSelectedModel" extra; it stays null when that extra is
     * missing, and then no row starts checked.
     */
    public ChargeType selectedModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Begin and end trace calls bracket super.onCreate so the traced span covers the base
        // activity's setup; the other lifecycle overrides follow the same pattern.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fishingpond_activity_select_charge_type;
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("选择收费方式");
        getTitlebarDelegate().setRightText("确定");
        getTitlebarDelegate().showRightText();

        recyclerView = findViewById(R.id.rv_charge_type);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dp2px(8.0F), AppUtils.dp2px(14.0F)));

        // Read before the groups are flattened because the loop below compares each priced item
        // against it.
        Serializable modelExtra = getIntent().getSerializableExtra("mSelectedModel");
        if (modelExtra != null) {
            selectedModel = (ChargeType) modelExtra;
        }

        ArrayList<ChargeTypeItem> data = new ArrayList<>();
        Serializable serializable = getIntent().getSerializableExtra("charge_model");
        if (serializable != null) {
            List<ChargeGroup> typeList = (List<ChargeGroup>) serializable;
            for (ChargeGroup chargeGroup : typeList) {
                ChargeType chargeType = new ChargeType();
                chargeType.name = chargeGroup.name;
                chargeType.tips = chargeGroup.tips;
                chargeType.type = chargeGroup.type;
                // Header row: flag true, carrying the group's name, tips and type; every row after
                // it until the next header is built from this ChargeType through its copy
                // constructor.
                data.add(new ChargeTypeItem(true, chargeType));
                List<ChargeItem> chargeModels = chargeGroup.data;
                if (chargeModels != null) {
                    for (ChargeItem chargeItem : chargeModels) {
                        ChargeType priceType = new ChargeType(chargeType);
                        priceType.item_name = chargeItem.name;
                        priceType.item_price = String.valueOf(chargeItem.price);
                        if (selectedModel != null){
                            // A row is pre-checked when its group type equals the stored type and
                            // the item's raw price equals the stored item_price; each match is
                            // checked, so more than one row can start checked.
                            if (chargeGroup.type.equals(selectedModel.type) && chargeItem.price.equals(selectedModel.item_price)){
                                priceType.isChecked = true;
                            }
                        }
                        data.add(new ChargeTypeItem(false, priceType));
                    }
                }
                // every charge type except "1" also gets a custom price entry
                if (!"1".equals(chargeGroup.type)) {
                    // Example: a group of type "2" with two items yields four rows (header, two
                    // priced, one custom), while type "1" with two items yields three; the custom
                    // row has no item_price and is never pre-checked.
                    ChargeType priceType = new ChargeType(chargeType);
                    priceType.item_name = "自定义";
                    data.add(new ChargeTypeItem(false, priceType));
                }

            }
        }
        adapter = new ChargeTypeItemAdapter(data);
        recyclerView.setAdapter(adapter);

        // The listener receives this activity and the value 6; whatever isChecked state the rows
        // hold when confirm is tapped decides the result.
        adapter.setOnItemClickListener(new ChargeTypeClickListener(this, 6));
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onTitleRightTextViewClick(View buttonView) {
        super.onTitleRightTextViewClick(buttonView);

        ChargeType model = null;
        if (adapter != null) {
            // Headers are skipped and the scan stops at the first checked row, so if several are
            // checked the earliest in list order wins.
            for (Object item : adapter.getData()){
                ChargeTypeItem typeItem = (ChargeTypeItem) item;
                if (typeItem.isHeader){
                    continue;
                }
                ChargeType itemModel = typeItem.t;
                if (itemModel.isChecked){
                    model = itemModel;
                    break;
                }
            }
        }
        // With nothing checked, a toast repeats the title text and the screen stays open.
        if (model == null){
            ToastUtils.show(1, "选择收费方式");
            return;
        }
        finishWithSelection(true, model);
    }

    /**
     * The flag b is stored under "isNeedDealData"; the confirm path always passes true.
     */
    public final void finishWithSelection(boolean b, ChargeType model) {
            Intent intent = new Intent();
            intent.putExtra("mSelectedChargeModel", model);
            intent.putExtra("isNeedDealData", b);
            setResult(Activity.RESULT_OK, intent);
            finish();
    }
}
