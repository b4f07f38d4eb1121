/*
 * Binds the comment fragment's views into its fields. It routes taps on the outer layout, the
 * cancel view and the send view to the fragment's click method, dropping rapid repeat taps. It
 * keeps the three clickable views so unbind can detach their listeners after clearing the fields.
 */
package com.quatenix.dormelix.Classes.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class CommentFragment_ViewBinding<T extends CommentFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewLayoutComment;

  private View viewTvCancel;

  private View viewTvSend;

  public CommentFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment' and method 'click'");
    target.layout_comment = Utils.castView(view, R.id.layout_comment, "field 'layout_comment'", RelativeLayout.class);
    viewLayoutComment = view;
    // The handler passes the tapped view along, so one click method can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlCommentFrame = Utils.findRequiredViewAsType(source, R.id.rlCommentFrame, "field 'rlCommentFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the fields can still be cleared after
    // the base binding's own unbind has run.
    T target = this.target;

    super.unbind();
    target.layout_comment = null;
    target.rlCommentFrame = null;
    target.tvCancel = null;
    target.tvSend = null;
    target.tvTitle = null;
    target.etComment = null;

    // Removing the listeners detaches the anonymous handlers, each of which holds the fragment,
    // from the views.
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
