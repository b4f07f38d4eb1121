/*
 * Binds InviteFriendAct's share container into its layout_share field when the activity is bound,
 * and sets that field back to null on unbind after the parent binding's own cleanup.
 */
package com.quatenix.dormelix.Classes.Mine.share;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class InviteFriendAct_ViewBinding<T extends InviteFriendAct> extends ParentActivity_ViewBinding<T> {
  public InviteFriendAct_ViewBinding(T target, View source) {
    super(target, source);

    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendAct target = (InviteFriendAct) this.target;

    super.unbind();

    target.layout_share = null;
  }
}
