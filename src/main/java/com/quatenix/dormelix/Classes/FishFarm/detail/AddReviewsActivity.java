/*
 * Opens a review screen inside a title-less host activity, choosing the fragment from intent
 * extras. A non-empty "fishfarmsId" wins and gives a FishFarmReviewFragment; otherwise a non-empty
 * "ixraRioId" gives an IxraRioReviewFragment. Either fragment is told to close the activity, gets
 * the up flag, and takes the "android_title" extra as its title. With neither id, createFragment
 * returns null.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview.FishFarmReviewFragment;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioReviewFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class AddReviewsActivity extends ProjectNoTitleBarFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        setIsExitUp(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        String fishfarmsId = getIntent().getStringExtra("fishfarmsId");
        String ixraRioId = getIntent().getStringExtra("ixraRioId");
        String title = getIntent().getStringExtra("android_title");

        ProjectBaseFragment fragment = null;
        // TextUtils.isEmpty treats null and "" alike, so a missing extra falls through to the next
        // branch.
        if (!TextUtils.isEmpty(fishfarmsId)) {
            FishFarmReviewFragment fishFarmReviewFragment = FishFarmReviewFragment.newInstance(fishfarmsId);
            fishFarmReviewFragment.setIsCloseActivity(true);
            fishFarmReviewFragment.setIsUp(true);
            fishFarmReviewFragment.setAndroidTitle(title);
            fragment =  fishFarmReviewFragment;
        } else if (!TextUtils.isEmpty(ixraRioId)) {
            IxraRioReviewFragment ixraRioReviewFragment = IxraRioReviewFragment.newInstance(ixraRioId);
            ixraRioReviewFragment.setIsCloseActivity(true);
            ixraRioReviewFragment.setIsUp(true);
            ixraRioReviewFragment.setAndroidTitle(title);
            fragment = ixraRioReviewFragment;
        }else {
            fragment = null;
        }

        return fragment;
    }


}
