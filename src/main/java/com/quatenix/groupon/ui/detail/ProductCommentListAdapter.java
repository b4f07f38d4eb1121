/*
 * Binds product reviews in a list: avatar, user name, text, model and date, a grid of review
 * images, and an official reply rendered from HTML. Tapping an image opens an album of that
 * review's images, starting at the tapped index. The reply frame is shown only when the reply is
 * non-empty and hidden otherwise, so recycled rows never keep a stale reply.
 */
package com.quatenix.groupon.ui.detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailComment;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.model.GNCommentsModel;


public class ProductCommentListAdapter extends BaseQuickAdapter<GNCommentsModel, BaseViewHolder> {

    public ProductCommentListAdapter() {
        super(R.layout.groupon_detail_product_comment_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GNCommentsModel comments) {
        ImageView iv_user_avator = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadImage(iv_user_avator, comments.info.user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
        tv_user_name.setText(comments.info.user_name);
        tv_comment_content.setText(comments.info.content);

        ReviewImage images_view = helper.getView(R.id.images_view);
        images_view.setImages(comments.imgs, null);
        // A new listener is set on each bind, so it captures the current review's images and not
        // those of the item the row last showed.
        images_view.setChildOnclickListener(new ChildOnclickListener() {
            @Override
            public void onClickImage(View view, Object imgObj, int imgPosition) {
                ProductDetailComment.openAlbum(mContext, comments.imgs, imgPosition);
            }
        });
        helper.setText(R.id.tvType, comments.info.model);
        helper.setText(R.id.tvDate, comments.info.create_time_text);

        if (TextUtils.isEmpty(comments.info.official_reply)) {
            helper.getView(R.id.official_reply_frame).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.official_reply_frame).setVisibility(View.VISIBLE);
            // The reply may contain HTML markup, which is parsed into styled text before display.
            helper.setText(R.id.tvReply, Html.fromHtml(comments.info.official_reply));
        }
    }
}
