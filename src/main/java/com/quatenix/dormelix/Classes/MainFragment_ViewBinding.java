/*
 * Connects MainFragment's bottom bar views to its fields by id after the base fragment's views are
 * bound, and clears those fields again on unbind. Each lookup requires the view to exist and have
 * the stated type, otherwise ButterKnife fails with an exception naming the field.
 */
package com.quatenix.dormelix.Classes;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MainFragment_ViewBinding<T extends MainFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public MainFragment_ViewBinding(T target, View source) {
        super(target, source);

        // The quoted text only describes the field in that failure message.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomLayout'", RelativeLayout.class);
        target.sendPostsButton = Utils.findRequiredViewAsType(source, R.id.sendposts, "field 'sendPostsButton'", Button.class);
        target.samecityButton = Utils.findRequiredViewAsType(source, R.id.samecity, "field 'samecityButton'", Button.class);
        target.mainPage = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'mainPage'", Button.class);
        target.discovery = Utils.findRequiredViewAsType(source, R.id.discovery, "field 'discovery'", Button.class);
        target.mineButton = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mineButton'", Button.class);
        target.home_bottom_guide_rl_id = Utils.findRequiredViewAsType(source, R.id.home_bottom_guide_rl_id, "field 'home_bottom_guide_rl_id'", RelativeLayout.class);
        target.footer_tip_view = Utils.findRequiredViewAsType(source, R.id.footer_tip_view, "field 'footer_tip_view'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before the base unbind runs, so the fields can be cleared
        // whatever that call does with this.target.
        MainFragment target = (MainFragment) this.target;

        super.unbind();

        // Nulling the fields releases the views so the fragment keeps no stale view references.
        target.bottomLayout = null;
        target.sendPostsButton = null;
        target.samecityButton = null;
        target.mainPage = null;
        target.discovery = null;
        target.mineButton = null;
        target.home_bottom_guide_rl_id = null;
        target.footer_tip_view = null;
    }
}
