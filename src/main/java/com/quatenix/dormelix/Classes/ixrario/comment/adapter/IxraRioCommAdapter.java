/*
 * Fills each row of a comment list from one CommentModel: avatar, name, level, time, score stars,
 * expandable text, pictures and like state. setItemChildListener registers the like button, name
 * label and user button for child clicks. Image taps in the picture row go to the
 * ChildOnclickListener set through setChildOnclickListener. expandedPositions is handed to each
 * row's text view with its position, so expanded state is kept per position across rebinds.
 */
package com.quatenix.dormelix.Classes.ixrario.comment.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.ExpandableTextView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

import model2.VideoImageInfo;

public class IxraRioCommAdapter extends CommonBGARvAdapter {
    public boolean enabled = true;
    public boolean pending = false;
    /**
     * Keyed by adapter position; the ExpandableTextView reads and updates it for the row it is
     * given.
     */
    public final SparseBooleanArray expandedPositions = new SparseBooleanArray();
    /**
     * Stays null until setChildOnclickListener is called, and is handed to every picture row on
     * bind.
     */
    private ChildOnclickListener childClickListener;
    public void setChildOnclickListener(ChildOnclickListener childListener) {
        this.childClickListener = childListener;
    }
    public IxraRioCommAdapter(Context context) {
        super(context, R.layout.fishfarm_detail_review_list_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.like_button);
        helper.setItemChildClickListener(R.id.uname_label);
        helper.setItemChildClickListener(R.id.user_button);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int i, HAModel item) {
        // Every item bound here must be a CommentModel, or the cast throws.
        CommentModel reviewItem = (CommentModel)item;

        CommentModel.CommentEntity comment = reviewItem.comments;

        // When user_name is null nothing in the row is set, so its views keep whatever they showed
        // before.
        if (comment.user_name != null) {
            ReviewImage imagesView = (ReviewImage) helper.getView(R.id.images_view);
            // The comment's pictures, in the form the picture row shows.
            List<VideoImageInfo> images = new ArrayList<>();
            // A null images block or a null list gives an empty list, so the picture row is
            // cleared rather than left showing earlier pictures.
            if (reviewItem.images != null && reviewItem.images.imgList != null) {
                for (CommentModel.ImgsEntity.ShopCommEntity img : reviewItem.images.imgList) {
                    VideoImageInfo info = new VideoImageInfo();
                    info.img_id = img.img_id;
                    info.url = img.url;
                    info.url_big = img.url_big;
                    info.url_small = img.url_small;
                    images.add(info);
                }
            }
            imagesView.setData(images);
            imagesView.setChildOnclickListener(childClickListener);
            ((SimpleDraweeView) helper.getView(R.id.avatar_image)).setImageURI(Uri.parse(comment.user_avatar));
            helper.setText(R.id.uname_label,comment.user_name);
            helper.setText(R.id.level_image,"Lv." + comment.user_level);
            helper.setText(R.id.time_label,comment.create_time);
            // The score stars are shown only for a non-empty user name; an empty name hides them
            // with GONE.
            if (comment.user_name.length() > 0) {
                helper.getView(R.id.score_view).setVisibility(View.VISIBLE);
                ((StarImageView) helper.getView(R.id.score_view)).setStarImg(Integer.valueOf(comment.score));
            } else {
                helper.getView(R.id.score_view).setVisibility(View.GONE);
            }
            ((ExpandableTextView) helper.getView(R.id.expand_text_view)).setText(comment.content, this.expandedPositions, i);
            // A like value above 1 counts as liked; for example 2, which likeComment sets, gives
            // the highlighted background, while 0 or 1 gives the normal one.
            if (Integer.valueOf(reviewItem.actionStatus.like) > 1) {
                helper.getView(R.id.like_button).setBackgroundResource(R.drawable.dormelix_square_like_highlight);
            } else {
                helper.getView(R.id.like_button).setBackgroundResource(R.drawable.dormelix_square_like_normal);
            }
            helper.getView(R.id.like_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.sepline).setVisibility(View.VISIBLE);
        }
    }
}
