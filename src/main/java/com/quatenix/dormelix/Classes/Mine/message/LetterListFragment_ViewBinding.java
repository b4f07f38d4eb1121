/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view on top of the base
 * fragment's bindings, and sets it back to null on unbind, which is why showLetters null-checks
 * it.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class LetterListFragment_ViewBinding<T extends LetterListFragment>
        extends ProjectBaseFragment_ViewBinding<T> {
    public LetterListFragment_ViewBinding(T target, View source) {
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
