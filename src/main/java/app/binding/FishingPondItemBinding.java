/*
 * Binds one list row layout, rooted at a LinearLayout, to eleven typed child views so that callers
 * can fill a row without repeated lookups. inflate builds the view from the layout resource and
 * hands it to bind. bind fetches each child by id in a fixed order inside a labeled block. The
 * first lookup that yields null breaks out of the block, and the shared id variable then names
 * that view in the failure message. A complete set of children goes straight into the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class FishingPondItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPondType;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final SimpleDraweeViewEx sdrPondThumb;

  @NonNull
  public final ShapeTextView stvRecommend;

  @NonNull
  public final TextView tvPondAddr;

  @NonNull
  public final TextView tvPondDesc;

  @NonNull
  public final TextView tvPondDistance;

  @NonNull
  public final TextView tvPondFishs;

  @NonNull
  public final TextView tvPondName;

  @NonNull
  public final TextView tvPondPrice;

  @NonNull
  public final TextView tvPondTotalComment;

  /**
   * All twelve arguments are stored as given. bind passes them in field order, so adding a view
   * means changing the fields, these parameters and the bind call together.
   */
  public FishingPondItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPondType,
      @NonNull LinearLayout llVerify, @NonNull SimpleDraweeViewEx sdrPondThumb,
      @NonNull ShapeTextView stvRecommend, @NonNull TextView tvPondAddr,
      @NonNull TextView tvPondDesc, @NonNull TextView tvPondDistance, @NonNull TextView tvPondFishs,
      @NonNull TextView tvPondName, @NonNull TextView tvPondPrice,
      @NonNull TextView tvPondTotalComment) {
    this.rootView = rootView;
    this.llPondType = llPondType;
    this.llVerify = llVerify;
    this.sdrPondThumb = sdrPondThumb;
    this.stvRecommend = stvRecommend;
    this.tvPondAddr = tvPondAddr;
    this.tvPondDesc = tvPondDesc;
    this.tvPondDistance = tvPondDistance;
    this.tvPondFishs = tvPondFishs;
    this.tvPondName = tvPondName;
    this.tvPondPrice = tvPondPrice;
    this.tvPondTotalComment = tvPondTotalComment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingPondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingPondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingPondItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and
    // identifies the lookup that failed.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another type throws
      // ClassCastException before any id is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ll_pond_type;
      // Each step sets id before looking up and breaks on null. This order decides which view is
      // reported when several are absent: ll_pond_type wins over everything below it.
      LinearLayout llPondType = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llPondType == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      SimpleDraweeViewEx sdrPondThumb = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (sdrPondThumb == null) {
        break missingId;
      }

      id = R.id.stv_recommend;
      ShapeTextView stvRecommend = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
      if (stvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView tvPondAddr = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondAddr == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView tvPondDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondDesc == null) {
        break missingId;
      }

      id = R.id.tv_pond_distance;
      TextView tvPondDistance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondDistance == null) {
        break missingId;
      }

      id = R.id.tv_pond_fishs;
      TextView tvPondFishs = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondFishs == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView tvPondName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondName == null) {
        break missingId;
      }

      id = R.id.tv_pond_price;
      TextView tvPondPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondPrice == null) {
        break missingId;
      }

      id = R.id.tv_pond_total_comment;
      TextView tvPondTotalComment = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPondTotalComment == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FishingPondItemBinding(root, llPondType, llVerify, sdrPondThumb,
          stvRecommend, tvPondAddr, tvPondDesc, tvPondDistance, tvPondFishs, tvPondName, tvPondPrice,
          tvPondTotalComment);
    }
    // Example: if ll_verify is absent, the ll_pond_type check passes and id still holds
    // R.id.ll_verify. getResourceName then yields a name of the form package:id/ll_verify, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Null is returned only if Failures.fail returns normally.
    return null;
  }
}
