/*
 * Binds and clears the two ListViews of SkillCateFragment, on top of the base fragment's bindings.
 */
package com.quatenix.dormelix.ui.skill.cate;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SkillCateFragment_ViewBinding<T extends SkillCateFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public SkillCateFragment_ViewBinding(T t, View view) {
        super(t, view);
        // Each lookup throws with the quoted field name if the layout lacks a ListView with that
        // id.
        t.cateListView = Utils.findRequiredViewAsType(view, R.id.cateListView, "field 'cateListView'", ListView.class);
        t.contentListView = Utils.findRequiredViewAsType(view, R.id.contentListView, "field 'contentListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SkillCateFragment t = (SkillCateFragment) target;
        super.unbind();
        // Both fields are cleared so the fragment holds no references to views of the unbound
        // layout.
        t.cateListView = null;
        t.contentListView = null;
    }
}
