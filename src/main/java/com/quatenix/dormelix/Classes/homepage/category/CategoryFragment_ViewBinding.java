/*
 * Binds and clears the optional progress bar of CategoryFragment, on top of the bindings of the
 * base fragment.
 */
package com.quatenix.dormelix.Classes.homepage.category;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public CategoryFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findOptionalViewAsType leaves the field null when the layout has no category_pro view, which
    // is why the fragment null-checks it.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.category_pro, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.progressBar = null;
  }
}
