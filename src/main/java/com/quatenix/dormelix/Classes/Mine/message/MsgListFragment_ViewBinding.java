/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view after the base fragment's
 * bindings, and nulls it on unbind, which loadMessages' success callback checks before showing
 * data.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MsgListFragment_ViewBinding<T extends MsgListFragment>
        extends ProjectBaseFragment_ViewBinding<T> {
    public MsgListFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                        RecyclerView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        super.unbind();

        target.recyclerView = null;
    }
}
