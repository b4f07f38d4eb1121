package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.text.TextUtils;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReport.FishFarmReportFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * Host for FishFarmReportFragment; it needs a non-empty "fishfarmsId" extra and returns null when
 * it is missing or empty.
 */
public class OhterReportActivity extends ProjectNoTitleBarFragmentActivity {

    @Override
    protected ProjectBaseFragment createFragment() {
        String fishfarmsId = getIntent().getStringExtra("fishfarmsId");
        // The "ixraRioId" extra is read and its value discarded, so a shop id alone does not open
        // a report.
        getIntent().getStringExtra("ixraRioId");
        if (!TextUtils.isEmpty(fishfarmsId)) {
            FishFarmReportFragment fragment = FishFarmReportFragment.newInstance(fishfarmsId);
            // Going back from the fragment closes this activity too.
            fragment.setIsCloseActivity(true);
            return fragment;
        }
        return null;
    }
}
