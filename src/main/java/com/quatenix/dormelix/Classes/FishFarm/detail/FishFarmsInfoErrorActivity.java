/*
 * Hosts the report-information-error screen: it reads the fish farm passed under the
 * "fishFarmsModel" extra and wraps it in a FishFarmAddFragment in "REPORT_ERROR" mode that closes
 * the activity when done.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;

import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishFarmAddFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.io.Serializable;

public class FishFarmsInfoErrorActivity extends ProjectNoTitleBarFragmentActivity {

    @Override
    protected ProjectBaseFragment createFragment() {
        Intent intent = getIntent();
        Serializable model = intent.getSerializableExtra("fishFarmsModel");
        FishFarmAddFragment fishFarmInfoErrorFragment = null;
        // When the extra is missing or is not a FishFarmListModelItem, null is returned as the
        // fragment.
        if (model != null && model instanceof FishFarmListModelItem) {
            fishFarmInfoErrorFragment = FishFarmAddFragment.newInstance("REPORT_ERROR",(FishFarmListModelItem) model);
            fishFarmInfoErrorFragment.setIsCloseActivity(true);
        }
        return fishFarmInfoErrorFragment;
    }
}
