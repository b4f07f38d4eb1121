/*
 * Binds the fragment's required list view from the inflated layout when it is constructed, failing
 * if that view is missing or of another type, and on unbind runs the base unbind before clearing
 * that field.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ChooseFishingRodlenFragment_ViewBinding<T extends ChooseFishingRodlenFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public ChooseFishingRodlenFragment_ViewBinding(T target, View view) {
        super(target, view);
        target.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        ChooseFishingRodlenFragment target = (ChooseFishingRodlenFragment) this.target;
        super.unbind();
        target.listView = null;
    }
}
