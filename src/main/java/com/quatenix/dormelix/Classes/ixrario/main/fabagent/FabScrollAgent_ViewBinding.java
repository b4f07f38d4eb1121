/*
 * Connects FabScrollAgent's fields to views. The constructor finds both required views in source
 * and assigns them to the target, failing with a message that names the field if a view is missing
 * or has the wrong type. unbind clears both fields and the target, so a second unbind throws.
 */
package com.quatenix.dormelix.Classes.ixrario.main.fabagent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public class FabScrollAgent_ViewBinding<T extends FabScrollAgent> implements Unbinder {
  protected T target;

  public FabScrollAgent_ViewBinding(T target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", RoundTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
