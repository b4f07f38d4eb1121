/*
 * Binds the draft_list_item_layout: a RelativeLayout root holding text labels, three
 * AppCommPressButton views and a nested images block that is wrapped by its own
 * PlazaMutiImagesBinding. inflate always ends in bind, which resolves every child in a fixed order
 * and then passes them all to the private constructor. The first child not found stops the process
 * with a NullPointerException naming its id. The resulting object keeps final references into one
 * view tree and holds the root twice, once as rootView and once as rootRelativeLayout.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;

public final class DraftListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object, not a raw view; the views inside the images_view subtree are
   * reached through its fields.
   */
  @NonNull
  public final PlazaMutiImagesBinding imagesView;

  @NonNull
  public final TextView labelSubject;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final AppCommPressButton msgDel;

  @NonNull
  public final AppCommPressButton msgEdit;

  @NonNull
  public final TextView msgNetError;

  @NonNull
  public final TextView msgNetErrorTopLine;

  @NonNull
  public final AppCommPressButton msgRePub;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView msgTitlePre;

  /**
   * Same object as rootView, because bind obtains it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final LinearLayout squareContent;

  @NonNull
  public final TextView squareContentView;

  @NonNull
  public final TextView timeLabel;

  private DraftListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PlazaMutiImagesBinding imagesView, @NonNull TextView labelSubject,
      @NonNull TextView labelTitle, @NonNull AppCommPressButton msgDel,
      @NonNull AppCommPressButton msgEdit, @NonNull TextView msgNetError,
      @NonNull TextView msgNetErrorTopLine, @NonNull AppCommPressButton msgRePub,
      @NonNull TextView msgTitle, @NonNull TextView msgTitlePre,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull LinearLayout squareContent,
      @NonNull TextView squareContentView, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.imagesView = imagesView;
    this.labelSubject = labelSubject;
    this.labelTitle = labelTitle;
    this.msgDel = msgDel;
    this.msgEdit = msgEdit;
    this.msgNetError = msgNetError;
    this.msgNetErrorTopLine = msgNetErrorTopLine;
    this.msgRePub = msgRePub;
    this.msgTitle = msgTitle;
    this.msgTitlePre = msgTitlePre;
    this.rootRelativeLayout = rootRelativeLayout;
    this.squareContent = squareContent;
    this.squareContentView = squareContentView;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets addView below perform any attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from images_view to time_label, and id is overwritten before each one, so the code
   * after the block reports the view that caused the break. If both label_title and msg_del are
   * absent, the break happens at label_title and only that name appears in the message.
   */
  @NonNull
  public static DraftListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.images_view;
      View imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }
      // The images_view subtree is passed to PlazaMutiImagesBinding.bind as soon as it is found,
      // before any later child is checked, so that nested bind runs even if a later lookup in this
      // method fails.
      PlazaMutiImagesBinding binding_imagesView = PlazaMutiImagesBinding.bind(imagesView);

      id = R.id.label_subject;
      TextView labelSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelSubject == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.msg_del;
      AppCommPressButton msgDel = ViewBindings.findChildViewById(rootView, id);
      if (msgDel == null) {
        break missingId;
      }

      id = R.id.msg_edit;
      AppCommPressButton msgEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgEdit == null) {
        break missingId;
      }

      id = R.id.msg_net_error;
      TextView msgNetError = ViewBindings.findChildViewById(rootView, id);
      if (msgNetError == null) {
        break missingId;
      }

      id = R.id.msg_net_error_top_line;
      TextView msgNetErrorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (msgNetErrorTopLine == null) {
        break missingId;
      }

      id = R.id.msg_re_pub;
      AppCommPressButton msgRePub = ViewBindings.findChildViewById(rootView, id);
      if (msgRePub == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.msg_title_pre;
      TextView msgTitlePre = ViewBindings.findChildViewById(rootView, id);
      if (msgTitlePre == null) {
        break missingId;
      }

      // There is no lookup and id is not updated here, so this step can never lead to the
      // missing-id path. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.square_content;
      LinearLayout squareContent = ViewBindings.findChildViewById(rootView, id);
      if (squareContent == null) {
        break missingId;
      }

      id = R.id.square_content_view;
      TextView squareContentView = ViewBindings.findChildViewById(rootView, id);
      if (squareContentView == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new DraftListItemLayoutBinding((RelativeLayout) rootView, binding_imagesView,
          labelSubject, labelTitle, msgDel, msgEdit, msgNetError, msgNetErrorTopLine, msgRePub,
          msgTitle, msgTitlePre, rootRelativeLayout, squareContent, squareContentView, timeLabel);
    }
    // Converts the numeric id to its resource name for the message; when only the last lookup
    // fails, the name ends in id/time_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
