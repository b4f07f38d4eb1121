/*
 * Binds the plaza page fragment's cover view. The constructor looks up the required view by id and
 * stores it on the target, and unbind() nulls that field after the base binding unbinds.
 */
package com.quatenix.dormelix.Classes.plaza.pagefragment;

import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PlazaPageFragment_ViewBinding<T extends PlazaPageFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public PlazaPageFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.plaza_page_cover = Utils.findRequiredView(source, R.id.plaza_page_cover, "field 'plaza_page_cover'");
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.plaza_page_cover = null;
    }
}
