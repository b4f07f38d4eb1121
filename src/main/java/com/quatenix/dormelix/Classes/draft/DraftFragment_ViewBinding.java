/*
 * Butter Knife binding: after the base binding, the constructor finds the required RecyclerView
 * rv_recyclerview_data in the source view and stores it in mDataRv, and unbind clears that field
 * after the base unbind.
 */
package com.quatenix.dormelix.Classes.draft;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class DraftFragment_ViewBinding<T extends DraftFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public DraftFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mDataRv = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_data, "field 'mDataRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mDataRv = null;
  }
}
