/*
 * Fills a non-scrolling list with product reviews and handles taps from each row. showComments
 * installs a CommentAdapter over the given ProductEvalModel list. Each row shows the avatar, name,
 * text, date, images, model type, an optional official reply and a badge. Tapping the avatar or
 * name opens UserInfoActivity for the review's user_id. Tapping an image copies the review's
 * images into FishFarmAlbumModel entries and opens AlbumViewPagerActivity at that index.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductCommentModel;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：评论专用<br>
 */

public class ProductDetailComment {
    /**
     * The same context is handed to every adapter that showComments creates.
     */
    private Context context;

    public ProductDetailComment(Context context) {
        this.context = context;
    }

    public static ProductDetailComment create(Context context) {
        return new ProductDetailComment(context);
    }

    /**
     * A null or empty list leaves whatever adapter the list view already had in place rather than
     * clearing it.
     */
    public void showComments(NotScrollListview commentsList, List<ProductEvalModel> comments) {
        //评价
        if (comments != null && comments.size() > 0)
            commentsList.setAdapter(new CommentAdapter(context, comments));
    }

    /**
     * Adapter over the caller's list itself; getCount and getItem read it directly, so each
     * position maps one-to-one to a review.
     */
    private class CommentAdapter extends BaseAdapter {
        Context context;
        List<ProductEvalModel> items;

        public CommentAdapter(Context context, List<ProductEvalModel> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ProductEvalModel getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id, since no review id is used here.
            return i;
        }

        @Override
        public View getView(int i, View convert, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder cached in the tag only when no recycled view is
            // given; otherwise the cached holder is read back.
            if (convert == null) {
                convert = LayoutInflater.from(context).inflate(R.layout.mall_item_product_eval, viewGroup, false);
                viewHolder = new ViewHolder(convert);
                convert.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convert.getTag();
            }
            final ProductEvalModel info = getItem(i);
            // The text fields come from the nested info model, while the images come from the
            // outer ProductEvalModel.
            ProductCommentModel item = info.info;

            String avatarImage = item.user_avatar;
            // An empty avatar URL clears whatever image a recycled row already showed.
            if (!TextUtils.isEmpty(avatarImage))
                viewHolder.avatar.setImageURI(Uri.parse(avatarImage));
            else
                viewHolder.avatar.setImageURI((Uri) null);
            viewHolder.nickName.setText(item.user_name);
            viewHolder.content.setText(item.content);

            viewHolder.date.setText(item.create_time_text);
            viewHolder.images.setImages(info.imgs, info);
            viewHolder.images.setChildOnclickListener(new ChildOnclickListener() {
                @Override
                public void onClickImage(View view, Object data, int position) {
                    // The listener acts only when the data it receives is a ProductEvalModel, and
                    // then opens the album at the tapped position.
                    if (data instanceof ProductEvalModel)
                        openAlbum(context, ((ProductEvalModel) data).imgs, position);
                }
            });

            // Both branches set the visibility explicitly, so a recycled row never keeps another
            // review's reply frame.
            if (TextUtils.isEmpty(item.official_reply)) {
                viewHolder.officialReplyFrame.setVisibility(View.GONE);
            } else {
                viewHolder.officialReplyFrame.setVisibility(View.VISIBLE);

                // The reply is rendered as HTML, so markup in official_reply shows as formatted
                // text.
                viewHolder.reply.setText(Html.fromHtml(item.official_reply));
            }

            viewHolder.type.setText(info.info.model);

            // Only an is_best value of 2 shows the badge; any other value, such as 0 or 1, hides
            // it.
            if (info.info.is_best != 2)
                viewHolder.bestBadge.setVisibility(View.GONE);
            else {
                viewHolder.bestBadge.setVisibility(View.VISIBLE);
                viewHolder.bestBadge.setImageResource(R.drawable.ico_fine);
            }

            // Avatar and name open the same user page, and both listeners are set again on every
            // bind so they point at this row's review.
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserInfo(context, info.info.user_id);
                }
            });
            viewHolder.nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserInfo(context, info.info.user_id);
                }
            });

            return convert;
        }
    }

    /**
     * Starts the user info screen with the id under the "userId" extra, then applies the left
     * transition when the context is a ParentActivity.
     */
    private void openUserInfo(Context context, String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);

        if (context instanceof ParentActivity) ((ParentActivity) this.context).overrideLeftPendingTransition();
    }

    /**
     * Caches the row's child views so that recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        SimpleDraweeView avatar;
        TextView date;
        ReviewImage images;
        TextView nickName;
        TextView content;
        LinearLayout officialReplyFrame;
        RoundTextView reply;
        TextView type;
        ImageView bestBadge;

        public ViewHolder(View v) {
            avatar = (SimpleDraweeView) v.findViewById(R.id.user_avatar);
            date = (TextView) v.findViewById(R.id.tvDate);

            images = (ReviewImage) v.findViewById(R.id.images_view);
            nickName = (TextView) v.findViewById(R.id.user_nick_name);
            content = (TextView) v.findViewById(R.id.tvComment);
            officialReplyFrame = (LinearLayout) v.findViewById(R.id.official_reply_frame);
            reply = (RoundTextView) v.findViewById(R.id.tvReply);
            type = (TextView) v.findViewById(R.id.tvType);
            bestBadge = (ImageView) v.findViewById(R.id.iv_isbest);
        }
    }


    /**
     * Copies each image's small, normal and big URLs into a FishFarmAlbumModel in the same order,
     * then starts AlbumViewPagerActivity with that list and the start index. With 3 images,
     * positions 0 to 2 open the viewer, while 3 or -1 return without doing anything, and an empty
     * list also returns. The context is cast to Activity to apply the transition.
     */
    public static void openAlbum(Context context, List<PlazaImgs> imgs, int position) {
        int size = imgs.size();
        if (size <= 0 || position < 0 || position >= size) return;

        ArrayList<Object> temp = new ArrayList<>();

        for (int i = 0; i < imgs.size(); i++) {
            PlazaImgs albumModel = imgs.get(i);

            FishFarmAlbumModel model = new FishFarmAlbumModel();

            model.setUrl_small(albumModel.small_url);
            model.setUrl(albumModel.url);
            model.setUrl_big(albumModel.big_url);

            temp.add(model);
        }

        // 进入图片浏览界面
        Intent intent = new Intent(context, AlbumViewPagerActivity.class);
        intent.putExtra("currentIndex", position);
        // The list goes in as an extra under "listAlbumModel", next to the start index under
        // "currentIndex".
        intent.putExtra("listAlbumModel", temp);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
}
