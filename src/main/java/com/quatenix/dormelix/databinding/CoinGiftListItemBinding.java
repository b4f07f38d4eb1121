/*
 * Binds one coin gift list item layout. inflate creates the layout and passes its root to bind.
 * bind finds five child views by id and reuses the root itself as container. Views are checked in
 * order, and the first one missing throws with its resource name; otherwise the ConstraintLayout
 * root and the six views become final fields.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class CoinGiftListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final SimpleDraweeViewEx giftImage;
  @NonNull
  public final TextView giftName;
  @NonNull
  public final ImageView svipOnlyIcon;
  /**
   * The same object as root: bind assigns the cast rootView here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ShapeTextView memberPrice;
  @NonNull
  public final TextView originalCoin;
  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private CoinGiftListItemBinding(@NonNull ConstraintLayout root, @NonNull SimpleDraweeViewEx giftImage,
      @NonNull TextView giftName, @NonNull ImageView svipOnlyIcon,
      @NonNull ConstraintLayout container, @NonNull ShapeTextView memberPrice,
      @NonNull TextView originalCoin) {
    this.root = root;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.svipOnlyIcon = svipOnlyIcon;
    this.container = container;
    this.memberPrice = memberPrice;
    this.originalCoin = originalCoin;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
  @NonNull
  public static CoinGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static CoinGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.coin_gift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static CoinGiftListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break reports the view that failed; for example, if
    // gift_name is absent, id equals gift_name after the break and that resource name appears in
    // the message.
    int id;
    missingId: {
      id = R.id.gift_img;
      SimpleDraweeViewEx giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }
      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }
      id = R.id.iv_svip_only;
      ImageView svipOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (svipOnlyIcon == null) {
        break missingId;
      }
      // No lookup and no id update here; this step cannot fail by being missing, only by
      // ClassCastException if the root is not a ConstraintLayout. A failure of the next lookup
      // therefore reports member_price_text, not a container id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.member_price_text;
      ShapeTextView memberPrice = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice == null) {
        break missingId;
      }
      id = R.id.original_coin_text;
      TextView originalCoin = ViewBindings.findChildViewById(rootView, id);
      if (originalCoin == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; container and root are the same object.
      return new CoinGiftListItemBinding((ConstraintLayout) rootView, giftImage, giftName,
          svipOnlyIcon, container, memberPrice, originalCoin);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
