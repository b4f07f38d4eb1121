/*
 * Extends the base fragment binding with an optional lookup of title_notice_id, which is left null
 * instead of failing when the layout lacks that id.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MallCategoryFragment_ViewBinding<T extends MallCategoryFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public MallCategoryFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.title_notice_id = Utils.findOptionalViewAsType(source, R.id.title_notice_id, "field 'title_notice_id'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() so its field can still be cleared
        // afterwards.
        MallCategoryFragment target = (MallCategoryFragment) this.target;
        super.unbind();
        target.title_notice_id = null;
    }
}
