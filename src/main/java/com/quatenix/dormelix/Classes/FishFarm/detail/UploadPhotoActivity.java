/*
 * Hosts one photo-upload fragment in an activity without a title bar and picks the fragment from
 * the intent extras. A non-empty fishfarmsId gives a GatherPhotoFragment; otherwise a non-empty
 * ixraRioId gives an AddIxraRioPhotoFragment. Both get the same flags and use the android_title
 * extra as their title.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.GatherPhotoFragment;
import com.quatenix.dormelix.Classes.ixrario.add.AddIxraRioPhotoFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * 鱼场扉页上传图片act
 */
public class UploadPhotoActivity extends ProjectNoTitleBarFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class builds
        // the activity.
        setIsExitUp(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        ProjectBaseFragment mFrag = null;
        String fishfarmId = getIntent().getStringExtra("fishfarmsId");
        String ixrarioId = getIntent().getStringExtra("ixraRioId");
        String tag = getIntent().getStringExtra("android_title");
        // The fish-farm id is checked first, so it wins when both ids are present; with neither id
        // the method returns null.
        if(!TextUtils.isEmpty(fishfarmId)){
            GatherPhotoFragment mGatherPhotoFragment = GatherPhotoFragment.newInstance(fishfarmId);
            mGatherPhotoFragment.setIsUp(true);
            mGatherPhotoFragment.setIsCloseActivity(true);
            mGatherPhotoFragment.setAndroidTitle(tag);
            mFrag = mGatherPhotoFragment;

        }else if(!TextUtils.isEmpty(ixrarioId)){
            AddIxraRioPhotoFragment mGatherPhotoFragment = AddIxraRioPhotoFragment.newInstance(ixrarioId);
            mGatherPhotoFragment.setIsUp(true);
            mGatherPhotoFragment.setIsCloseActivity(true);
            mGatherPhotoFragment.setAndroidTitle(tag);
            mFrag = mGatherPhotoFragment;
        }
        return mFrag;
    }


}
