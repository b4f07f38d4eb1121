/*
 * Binds ChooseFishingBaitFragment's list. The constructor resolves the required ListView by id and
 * stores it on the fragment, and unbind() nulls that field once the base binding has unbound, so
 * the fragment holds no view afterwards.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ChooseFishingBaitFragment_ViewBinding<T extends ChooseFishingBaitFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public ChooseFishingBaitFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.listView = null;
    }
}
