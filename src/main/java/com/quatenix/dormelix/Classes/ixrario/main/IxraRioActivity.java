/*
 * Hosts one IxraRioFragment as this activity's content, created through the base class's
 * createFragment hook with setIsCloseActivity set to true.
 */
package com.quatenix.dormelix.Classes.ixrario.main;

import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class IxraRioActivity extends ProjectNoTitleBarFragmentActivity {


    @Override
    protected ProjectBaseFragment createFragment() {
        IxraRioFragment ixraRioFragment = new IxraRioFragment();
        ixraRioFragment.setIsCloseActivity(true);
        return ixraRioFragment;
    }
}
