/*
 * Binds five LinearLayout containers of ComprehensiveFragment to their layout ids when the binding
 * is constructed, and clears them again in unbind. The constructor runs the superclass binding
 * first, then fills the fragment fields directly. unbind reverses this, so the fragment holds no
 * view references after its views are gone.
 */
package com.quatenix.dormelix.Classes.search.comprehensive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ComprehensiveFragment_ViewBinding<T extends ComprehensiveFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public ComprehensiveFragment_ViewBinding(T t, View view) {
        super(t, view);
        // Each lookup is a required one, so a layout missing any of these ids makes construction
        // throw rather than leaving a field null.
        t.search_relate_farm = Utils.findRequiredViewAsType(view, R.id.search_relate_farm, "field 'search_relate_farm'", LinearLayout.class);
        t.search_relate_shop = Utils.findRequiredViewAsType(view, R.id.search_relate_shop, "field 'search_relate_shop'", LinearLayout.class);
        t.search_relate_article = Utils.findRequiredViewAsType(view, R.id.search_relate_article, "field 'search_relate_article'", LinearLayout.class);
        t.search_relate_video = Utils.findRequiredViewAsType(view, R.id.search_relate_video, "field 'search_relate_video'", LinearLayout.class);
        t.search_relate_thread = Utils.findRequiredViewAsType(view, R.id.search_relate_thread, "field 'search_relate_thread'", LinearLayout.class);
    }

    @Override // com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // The target is read into a local before the superclass unbinds, so the fields below are
        // cleared through this reference whatever the superclass does with target.
        ComprehensiveFragment comprehensiveFragment = (ComprehensiveFragment) this.target;
        super.unbind();
        comprehensiveFragment.search_relate_farm = null;
        comprehensiveFragment.search_relate_shop = null;
        comprehensiveFragment.search_relate_article = null;
        comprehensiveFragment.search_relate_video = null;
        comprehensiveFragment.search_relate_thread = null;
    }
}
