/*
 * Shows, inside this activity, a fragment whose class is named by an UploadTable record that
 * arrives in the intent extras under "data". showFailureFragment builds that fragment by
 * reflection, hands it the record and its fish id, and adds it to the common_fragment_content
 * container; both onCreate and onNewIntent go through it. The lifecycle overrides only wrap the
 * super calls in PageManger begin/end traces and LaunchManager page marks.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.pagesdk.PageManger;

/**
 * @说明：将失败的Fragment放入到Activity里面显示
 */
public class FailureProActivity extends ProjectNoTitleBarFragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarm_activity_layout);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        showFailureFragment(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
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
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        showFailureFragment(bundle);
    }


    /**
     * Does nothing unless the bundle holds a record with a non-empty class name.
     */
    public final void showFailureFragment(Bundle bundle) {
        UploadTable data = null;
        if (bundle != null)
            data = bundle.getParcelable("data");
        if (data != null
                && data.getFromClassName() != null
                && !"".equals(data.getFromClassName())) {
            try {
                // The named class needs a public no-argument constructor and must be a
                // BaseTitleFragment; a missing class, a failed construction or a wrong type lands
                // in the catch, which prints the stack trace and adds no fragment.
                BaseTitleFragment baseFragment = (BaseTitleFragment) Class.forName(
                        data.getFromClassName()).newInstance();
                baseFragment.setIsCloseActivity(true);
                Bundle fragmentBundle = new Bundle();
                // The fragment gets its input back under the keys fishfarmId and failuredata.
                fragmentBundle.putString("fishfarmId", data.getFishId());
                fragmentBundle.putParcelable("failuredata", data);
                baseFragment.setArguments(fragmentBundle);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction trans = fragmentManager.beginTransaction();
                // add rather than replace, tagged with the class name, so a second intent arriving
                // through onNewIntent puts another fragment into the same container.
                trans.add(R.id.common_fragment_content, baseFragment, data.getFromClassName());
                // Allowing state loss lets the commit run even after the activity has saved its
                // state, at the cost that this add may not be restored.
                trans.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
