/*
 * Binds the feed-type fragment's list view from the source view onto its listView field, failing
 * at construction if that id is absent, and nulls the field after the base unbind.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FeedTypeFragment_ViewBinding<T extends FeedTypeFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FeedTypeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.listView = null;
  }
}
