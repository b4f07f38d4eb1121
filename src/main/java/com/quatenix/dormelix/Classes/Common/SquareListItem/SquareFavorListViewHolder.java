/*
 * Row holder for the favorites list. It reuses the layout and binding of SquareListViewHolder and
 * replaces its click handling. onClick maps each child view id to a callback on
 * SquareFavorListViewHolderListener, which adds a delete action. The like button plays the
 * inherited likeAnimation and reports the tap only when the animation ends. The expand button
 * flips isShowMoreTitle on the model and then rebinds the row.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem;

import android.view.View;
import android.view.animation.Animation;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;


/**
 * 收藏列表
 * */
public class SquareFavorListViewHolder extends SquareListViewHolder {

    @Override
    public void onViewCreated(View view_) {
        super.onViewCreated(view_);

    }

    @Override
    public void onClick(View view_) {
        // Without a listener every tap is ignored, including taps on the like and expand buttons.
        if (null == this.listener)
            return;

        // The listener must implement SquareFavorListViewHolderListener, otherwise this cast
        // throws.
        SquareFavorListViewHolderListener listener_ = (SquareFavorListViewHolderListener) this.listener;
        SquareListModelItem modelItem = (SquareListModelItem) this.model;
        switch (view_.getId()) {
            // The logo and the fish farm name label both lead to onFishFarmClicked.
            case R.id.fishfarm_logo: {
                listener_.onFishFarmClicked(modelItem);
                break;
            }
            case R.id.user_button: {
                listener_.onUserClicked(modelItem);
                break;
            }

            case R.id.btn_delete:
                if (listener != null) {
                    listener_.onDeleteClick(modelItem);
                }

                break;
            case R.id.showmoretitle_button: {
                // The flag lives on the model, so rebinding through onBind redraws the title in
                // its new state, and the choice stays with the item when the row is recycled.
                modelItem.isShowMoreTitle = modelItem.isShowMoreTitle ? false
                        : true;
                this.onBind(this.model);
                break;
            }
            case R.id.fishfarmname_label: {
                listener_.onFishFarmClicked(modelItem);
                break;
            }
            case R.id.like_button: {
                // A logged-out user goes straight to onLikeClicked without the animation.
                if (!CommTool.isLoggedIn()) {
                    listener_.onLikeClicked(modelItem);
                    return;
                }

                // A visible likeButton means an animation is already running, so a second tap
                // during that time is dropped.
                if (this.likeButton.getVisibility() == View.VISIBLE) {
                    return;
                }
                this.likeAnimation.cancel();

                this.likeButton.setVisibility(View.VISIBLE);
                // A like value above 1 counts as liked. For example, like 2 starts on the
                // highlighted image, and each animation repeat switches to the normal image,
                // previewing the result of the tap.
                if (modelItem.actionStatus.like > 1) {
                    this.likeButton
                            .setBackgroundResource(R.drawable.dormelix_square_bottom_like_highlight);
                } else {
                    this.likeButton
                            .setBackgroundResource(R.drawable.dormelix_square_bottom_like_normal);
                }
                this.likeAnimation
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                if (modelItem.actionStatus.like > 1) {
                                    likeButton
                                            .setBackgroundResource(R.drawable.dormelix_square_bottom_like_normal);
                                } else {
                                    likeButton
                                            .setBackgroundResource(R.drawable.dormelix_square_bottom_like_highlight);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // onLikeClicked is called only after the animation ends, so the request
                                // waits for the animation.
                                likeButton.setVisibility(View.GONE);
                                listener_.onLikeClicked(modelItem);
                            }
                        });
                // The listener is set before the animation starts, so onAnimationEnd reports the
                // model of this tap.
                this.likeButton.setAnimation(this.likeAnimation);
                this.likeAnimation.startNow();
                break;
            }
            case R.id.comment_button: {
                listener_.onCommentClicked(modelItem);
                break;
            }
            // Any view id not listed above counts as a tap on the whole item.
            default: {
                listener_.onItemClicked(modelItem);
                break;
            }
        }
    }

    public static interface SquareFavorListViewHolderListener extends SquareListViewHolderListener {

        /**
         * Extra callback for the delete button on favorite rows.
         */
        void onDeleteClick(SquareListModelItem modelItem);
    }
}
