/*
 * Binds one feed entry, a SquareModel, into a list row built from square_listview_item. It first
 * registers the five child views whose taps SquareListPtr.onItemChildClick handles, switching on
 * the same ids. fillData then fills the row in this order: the comment bar or star score, title,
 * content, user, time, location, avatar, images, reply and like counts, like state and video
 * badge. Rows of type loading_end, and rows without base info, return before any view is touched,
 * so their views keep whatever they already showed.
 */
package com.quatenix.dormelix.Classes.Square.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Square.model.SquareModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class SquareListAdapter extends CommonBGARvAdapter {

    private ProjectBaseFragment fragment;

    public void setFragment(ProjectBaseFragment fragment) {
        this.fragment = fragment;
    }

    public SquareListAdapter(Context mContext) {
        super(mContext, R.layout.square_listview_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.plaza_item_id);
        helper.setItemChildClickListener(R.id.praise_id);
        helper.setItemChildClickListener(R.id.reply_id);
        helper.setItemChildClickListener(R.id.avatar_image);
        helper.setItemChildClickListener(R.id.uname_label);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HAModel model) {
        SquareModel squareModel = (SquareModel) model;
        if (HAModel.ModelType.loading_end == squareModel.modelType) {
            return;
        }

        if (null == squareModel.getBaseInfo()) {
            return;
        }

        // Only objType "thread" gets the comment and like bar. Every other type, such as
        // "fishing_comment" or "shop_comment", instead shows a star score taken from
        // objInfo.score.
        if ("thread".equals(squareModel.getObjType())) {
            // 评论 赞
            helper.getView(R.id.comment_praise_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.score_view).setVisibility(View.GONE);
        } else {
            // 评论 赞
            helper.getView(R.id.comment_praise_layout).setVisibility(View.GONE);
            helper.getView(R.id.score_view).setVisibility(View.VISIBLE);
            ((StarImageView) helper.getView(R.id.score_view)).setStarImg(squareModel.getObjInfo().score);
        }

        helper.setText(R.id.title_label, squareModel.getBaseInfo().getTitle());

        // 内容不为空 显示内容
        String contentStr = squareModel.getBaseInfo().getContent();
        // A content of "   " trims to "" and is hidden like a null one, so a blank text line never
        // takes up space.
        if (null == contentStr || "".equals(contentStr.trim())) {
            helper.getView(R.id.square_content_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.square_content_view).setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(contentStr);
            TextView square_content_view = (TextView) helper.getView(R.id.square_content_view);
            square_content_view.setText(spannableString);
        }

        helper.setText(R.id.uname_label, squareModel.getBaseInfo().getUsername());
        helper.setText(R.id.time_label, squareModel.getBaseInfo().getCreate_time_text());

        // A null city or place contributes no text, so a missing location hides the label.
        String cityName = squareModel.getBaseInfo().getCity_name();
        String place = squareModel.getBaseInfo().getPlace();
        // For example, city "Hangzhou" with place null gives "Hangzhou", and both null gives "",
        // which hides the label.
        String location = (null == cityName ? "" : cityName) + (null == place ? "" : place);
        if (null == location || "".equals(location.trim())) {
            helper.getView(R.id.address_label).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.address_label).setVisibility(View.VISIBLE);
            helper.setText(R.id.address_label, location);
        }

        // Uri.parse throws on a null string, so a null avatar leaves the image unset.
        String avatarUrl = squareModel.getBaseInfo().getAvatar();
        Uri uri = null == avatarUrl ? null : Uri.parse(avatarUrl);
        SimpleDraweeView avatar = (SimpleDraweeView) helper.getView(R.id.avatar_image);
        avatar.setImageURI(uri);

        ((MutiImagesView) helper.getView(R.id.images_view)).init().notifyModelChanged(squareModel);

        // Missing nums counts as 0, and a zero count shows an empty label rather than "0".
        // SquareListPtr reads that empty reply text to decide whether to open the comment box or
        // the post detail.
        int replyCount = null == squareModel.getNums() ? 0 : squareModel.getNums().comment;
        ((AppCommPressButton) helper.getView(R.id.reply_id)).setText(replyCount == 0 ? "" : "" + replyCount);

        int praiseCount = null == squareModel.getNums() ? 0 : squareModel.getNums().like;
        ((AppCommPressButton) helper.getView(R.id.praise_id)).setText(praiseCount == 0 ? "" : "" + praiseCount);

        // A like status of 2 shows the pressed state, which is the value SquareListPtr stores
        // after a like. A status of 1, any other value or a null action status shows the button
        // unpressed.
        if (null != squareModel.getActionStatus() && squareModel.getActionStatus().like == 2) {
            ((AppCommPressButton) helper.getView(R.id.praise_id)).pressed();
        } else {
            ((AppCommPressButton) helper.getView(R.id.praise_id)).unpressed();
            helper.setItemChildClickListener(R.id.praise_id);
        }

        String style = squareModel.getBaseInfo().getStyle();
        // The video badge shows only for styles "video" and "text-video".
        if ("video".equals(style) || "text-video".equals(style)) {
            helper.getView(R.id.muti_video_id).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.muti_video_id).setVisibility(View.GONE);
        }
    }

}
