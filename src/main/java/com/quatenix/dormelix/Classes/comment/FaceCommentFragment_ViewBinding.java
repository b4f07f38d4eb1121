/*
 * Binds the emoji comment view and its surrounding layout into the face-comment fragment's fields.
 * unbind clears them after the base binding's own unbind.
 */
package com.quatenix.dormelix.Classes.comment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.lantavel.EmojiCommentView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FaceCommentFragment_ViewBinding<T extends FaceCommentFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FaceCommentFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Both ids are required; a missing id or a wrong view type throws while binding.
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", EmojiCommentView.class);
    target.layout_face_comment = Utils.findRequiredViewAsType(source, R.id.layout_face_comment, "field 'layout_face_comment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.commentView = null;
    target.layout_face_comment = null;
  }
}
