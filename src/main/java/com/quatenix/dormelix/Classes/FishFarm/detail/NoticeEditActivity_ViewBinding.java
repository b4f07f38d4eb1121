/*
 * Binds NoticeEditActivity's two edit fields and its refresh indicator from the inflated layout
 * after the parent binding runs, and clears the same three fields on unbind. Each lookup throws if
 * the id is missing or the view has the wrong type.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class NoticeEditActivity_ViewBinding<T extends NoticeEditActivity> extends ParentActivity_ViewBinding<T> {
  public NoticeEditActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.et_notic_title = Utils.findRequiredViewAsType(source, R.id.et_notic_title, "field 'et_notic_title'", EditText.class);
    target.et_notic_content = Utils.findRequiredViewAsType(source, R.id.et_notic_content, "field 'et_notic_content'", EditText.class);
    target.refresh_indicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field 'refresh_indicator'", HARefreshIndicator.class);
  }

  @Override
  public void unbind() {
    NoticeEditActivity target = (NoticeEditActivity) this.target;

    super.unbind();

    // Any field added to the constructor needs a matching null here.
    target.et_notic_title = null;
    target.et_notic_content = null;
    target.refresh_indicator = null;
  }
}
