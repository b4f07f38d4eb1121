/*
 * Binds the coin gift list item layout. inflate builds the tree from R.layout.coin_gift_list_item,
 * and bind resolves five required children under a ConstraintLayout root into the public final
 * fields. A missing child stops the lookup and sends the first missing id to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CoinGiftListItemBinding implements ViewBinding {
    public final SimpleDraweeViewEx giftImg;
    public final TextView giftName;
    public final ImageView ivSvipOnly;
    public final ShapeTextView memberPriceText;
    public final TextView originalCoinText;
    public final ConstraintLayout rootView;

    public CoinGiftListItemBinding(ConstraintLayout constraintLayout, SimpleDraweeViewEx giftImg, TextView giftName, ImageView ivSvipOnly, ShapeTextView memberPriceText, TextView originalCoinText) {
        this.rootView = constraintLayout;
        this.giftImg = giftImg;
        this.giftName = giftName;
        this.ivSvipOnly = ivSvipOnly;
        this.memberPriceText = memberPriceText;
        this.originalCoinText = originalCoinText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoinGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinGiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only lends layout params; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.coin_gift_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinGiftListItemBinding bind(@NonNull View rootView) {
        // The first three lookups assign i directly, so when gift_img, gift_name or iv_svip_only
        // is missing, i already holds that id and no else branch is needed.
        int i = R.id.gift_img;
        SimpleDraweeViewEx giftImg = (SimpleDraweeViewEx) ViewFinder.findChildView(i, rootView);
        if (giftImg != null) {
            i = R.id.gift_name;
            TextView giftName = (TextView) ViewFinder.findChildView(i, rootView);
            if (giftName != null) {
                i = R.id.iv_svip_only;
                ImageView ivSvipOnly = (ImageView) ViewFinder.findChildView(i, rootView);
                if (ivSvipOnly != null) {
                    // The last two lookups use i2 and copy it into i on failure. For example, a
                    // missing original_coin_text leaves its id in i2, which is then copied to i
                    // for the message.
                    int i2 = R.id.member_price_text;
                    ShapeTextView memberPriceText = (ShapeTextView) ViewFinder.findChildView(i2, rootView);
                    if (memberPriceText != null) {
                        i2 = R.id.original_coin_text;
                        TextView originalCoinText = (TextView) ViewFinder.findChildView(i2, rootView);
                        if (originalCoinText != null) {
                            return new CoinGiftListItemBinding((ConstraintLayout) rootView, giftImg, giftName, ivSvipOnly, memberPriceText, originalCoinText);
                        }
                        i = i2;
                    } else {
                        i = i2;
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the message; if Failures.fail returns,
        // bind returns null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
