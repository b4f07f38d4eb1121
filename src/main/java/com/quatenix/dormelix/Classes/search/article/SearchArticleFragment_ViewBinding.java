/*
 * Binds the relevant-word container onto a SearchArticleFragment on top of the base plaza
 * bindings, and clears that field again on unbind.
 */
package com.quatenix.dormelix.Classes.search.article;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.Classes.plaza.fragment.V2BasePlazaFragment_ViewBinding;
import com.quatenix.dormelix.R;

public class SearchArticleFragment_ViewBinding<T extends SearchArticleFragment> extends V2BasePlazaFragment_ViewBinding<T> {
  public SearchArticleFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.layout_relevant_word = Utils.findRequiredViewAsType(source, R.id.layout_relevant_word, "field 'layout_relevant_word'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the field is cleared on this same target.
    T target = this.target;
    super.unbind();

    target.layout_relevant_word = null;
  }
}
