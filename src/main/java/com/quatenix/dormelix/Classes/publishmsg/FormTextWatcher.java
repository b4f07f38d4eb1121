/*
 * One TextWatcher serves two screens, and mode picks the behaviour. Mode 0 copies the publish
 * title into the header item as it is typed. Mode 1 shows or hides an order-comment hint and
 * stores the comment text on its item. The two constructors fill target and owner with different
 * kinds of object, so each branch casts them back to the types its constructor stored.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.OrderCommentItemBinding;
import com.chad.library3.adapter.base.BaseBinderAdapter;
import com.quatenix.dormelix.module.order.comment.GoodsCommentBinder;
import com.quatenix.dormelix.module.order.comment.GoodsCommentItem;

public final class FormTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * In mode 0 owner is the TitleViewHolder and target the listener; in mode 1 target is the item
     * binding and owner the GoodsCommentBinder.
     */
    public final Object target, owner;

    public FormTextWatcher(@NonNull TitleViewHolder holder, PublishItemMarker listener) {
        this.mode = 0;
        this.owner = holder;
        this.target = listener;
    }

    public FormTextWatcher(@NonNull OrderCommentItemBinding binding, @NonNull GoodsCommentBinder holder) {
        this.mode = 1;
        this.target = binding;
        this.owner = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 1: {
                GoodsCommentBinder holder = (GoodsCommentBinder) owner;
                OrderCommentItemBinding itemBinding = (OrderCommentItemBinding) target;
                String text = itemBinding.etComment.getText().toString();
                // The hint shows for blank text, whitespace-only included, and hides otherwise;
                // checking the current visibility first skips setVisibility calls that would
                // change nothing.
                if (kotlin.text.StringsKt.isBlank(text)) {
                    if (itemBinding.tvCommentHint.getVisibility() != View.VISIBLE) {
                        itemBinding.tvCommentHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemBinding.tvCommentHint.getVisibility() != View.GONE) {
                        itemBinding.tvCommentHint.setVisibility(View.GONE);
                    }
                }
                BaseBinderAdapter commentData = holder.getAdapter();
                // The goods-name view's tag must hold the Integer index of this item in the
                // adapter's data, or the cast fails.
                int index = (int) itemBinding.tvGoodsName.getTag();
                GoodsCommentItem commentItem = (GoodsCommentItem) commentData.getData().get(index);
                commentItem.content = text;
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                PublishItemMarker listener = (PublishItemMarker) target;
                if (listener != null) {
                    String text = s.toString();
                    // The header holder's adapter position picks the item that receives the
                    // trimmed title.
                    int position = ((TitleViewHolder) owner).getAdapterPosition();
                    PublishMsgFragment fragment = (PublishMsgFragment) listener;
                    ((PublishItem) fragment.items.get(position)).text = text.trim();
                    fragment.updatePublishEnabled();
                }
                break;
            }
            case 1: {
                break;
            }
        }
    }
}
