/*
 * Recycler adapter that fills one product comment row. fillData casts the HAModel to
 * ProductEvalModel and fills in the avatar, nick name, content, date, model text and image strip.
 * It then toggles the best badge and the official reply frame. The avatar is registered as a child
 * click target, so taps on it go to the list controller's onItemChildClick; ProductEvalPtr uses
 * this to open the user's profile.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailComment;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class ProductEvalListAdapter extends CommonBGARvAdapter {
    /**
     * These view fields are reassigned on every fillData call, so they refer only to the row bound
     * most recently.
     */
    SimpleDraweeView userAvatar;
    TextView dateText;
    ReviewImage imagesView;
    TextView userNickName;
    TextView commentText;
    LinearLayout officialReplyFrame;
    RoundTextView replyText;
    TextView typeText;
    ImageView bestBadge;

    public ProductEvalListAdapter(Context context) {
        super(context, R.layout.mall_item_product_eval);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolder) {
        // Only the avatar is a clickable child. Other views in the row do not report child clicks.
        viewHolder.setItemChildClickListener(R.id.user_avatar);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, HAModel model) {
        userAvatar = (SimpleDraweeView) viewHolder.getView(R.id.user_avatar);
        dateText = (TextView) viewHolder.getView(R.id.tvDate);
        imagesView = (ReviewImage) viewHolder.getView(R.id.images_view);
        userNickName = (TextView) viewHolder.getView(R.id.user_nick_name);
        commentText = (TextView) viewHolder.getView(R.id.tvComment);
        officialReplyFrame = (LinearLayout) viewHolder.getView(R.id.official_reply_frame);
        replyText = (RoundTextView) viewHolder.getView(R.id.tvReply);
        typeText = (TextView) viewHolder.getView(R.id.tvType);
        bestBadge = (ImageView) viewHolder.getView(R.id.iv_isbest);
        // model must be a ProductEvalModel, or this cast throws ClassCastException.
        ProductEvalModel evalModel = (ProductEvalModel)model;
        ProductCommentModel productCommentModel = evalModel.info;

        String avatar = productCommentModel.user_avatar;
        // A null or empty avatar string leaves the image view as it is instead of parsing a Uri.
        if (!TextUtils.isEmpty(avatar)) {
            userAvatar.setImageURI(Uri.parse(avatar));
        }
        userNickName.setText(productCommentModel.user_name);

        commentText.setText(productCommentModel.content);

        dateText.setText(productCommentModel.create_time_text);
        typeText.setText(productCommentModel.model);

        // The model goes in with the images, so the click listener below receives it back and can
        // read its image list.
        imagesView.setImages(evalModel.imgs, evalModel);

        imagesView.setChildOnclickListener(new ChildOnclickListener() {
            @Override
            public void onClickImage(View view, Object model, int index) {
                // The instanceof check skips any other model type. For a ProductEvalModel, the
                // album opens on the image list at the tapped index.
                if (model instanceof ProductEvalModel) {
                    ProductDetailComment.openAlbum(h, ((ProductEvalModel)model).imgs, index);
                }
            }
        });

        //精品标识
        if (evalModel.info.is_best != 2) {
            // Only is_best equal to 2 shows the badge. Any other value, such as 0 or 1, hides it.
            bestBadge.setVisibility(View.GONE);
        } else {
            bestBadge.setVisibility(View.VISIBLE);
            bestBadge.setImageResource(R.drawable.ico_fine);
        }

        //官方回复
        if (TextUtils.isEmpty(productCommentModel.official_reply)) {
            // An empty or null reply hides the whole frame. Otherwise the reply text is rendered
            // as HTML, so markup in it is shown formatted.
            officialReplyFrame.setVisibility(View.GONE);
        } else {
            officialReplyFrame.setVisibility(View.VISIBLE);
            replyText.setText(Html.fromHtml(productCommentModel.official_reply));
        }
    }
}
