/*
 * Hosts any AppBaseSupportFragment subclass in one activity. launch puts the fragment class and an
 * argument bundle into the intent, and the createFragment override reads both back, creates the
 * fragment through its no-argument constructor and hands it the bundle as arguments.
 */
package com.quatenix.dormelix.tinker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportActivity;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.modulebase.base.BaseSupportFragment;

public class SupportContainerActivity extends AppBaseSupportActivity {
    public static void launch(Activity activity, Class<? extends AppBaseSupportFragment> fragmentClazz, Bundle bundle) {
        Intent intent = new Intent(activity, SupportContainerActivity.class);
        intent.putExtra("fragmentClass", fragmentClazz);
        intent.putExtra("extBundle", bundle);
        activity.startActivity(intent);
        // overridePendingTransition applies to the startActivity call just made, so it has to come
        // after it.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    protected BaseSupportFragment createFragment() {
        Class fragmentClazz = (Class) getIntent().getSerializableExtra("fragmentClass");
        try {
            // newInstance needs a public no-argument constructor; any failure, including a missing
            // class extra that leaves fragmentClazz null, is printed and yields null.
            AppBaseSupportFragment fragment = (AppBaseSupportFragment) fragmentClazz.newInstance();
            Bundle bundle = getIntent().getBundleExtra("extBundle");
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
