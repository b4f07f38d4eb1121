/*
 * Binds the guide fragment's guide_frame RelativeLayout and btnStarUse ImageView from the inflated
 * view after the base fragment binding runs, and on unbind clears both fields once the parent
 * binding has finished.
 */
package com.quatenix.dormelix.Classes.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class StartGuidel_ViewBinding<T extends StartGuidel> extends ProjectBaseFragment_ViewBinding<T> {
    public StartGuidel_ViewBinding(T target, View source) {
        super(target, source);
        target.guide_frame = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.guide_frame, "field 'guide_frame'", RelativeLayout.class);
        target.btnStarUse = (ImageView) Utils.findRequiredViewAsType(source, R.id.btnStarUse, "field 'btnStarUse'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is cast and held in a local so both fields can still be nulled after
        // super.unbind returns.
        StartGuidel startGuidel = (StartGuidel) this.target;
        super.unbind();
        startGuidel.guide_frame = null;
        startGuidel.btnStarUse = null;
    }
}
