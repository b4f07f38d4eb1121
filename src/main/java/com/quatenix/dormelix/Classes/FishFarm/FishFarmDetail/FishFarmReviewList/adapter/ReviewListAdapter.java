/*
 * Binds one review row from a SquareListModelItem, filling the image grid, avatar, name, level,
 * time, star score, expandable body text and like button. It also registers three child views for
 * click dispatch. The listener given to setChildOnclickListener is handed to each row's
 * ReviewImage during binding, so it must be set before rows bind. The shared expandedStates map is
 * passed to the text view together with the row position on every bind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.customview.ExpandableTextView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class ReviewListAdapter extends CommonBGARvAdapter {

    /**
     * Public flags that the shown binding code never reads.
     */
    public boolean expandable = true;
    public boolean collapsedByDefault = false;

    private ChildOnclickListener childOnclickListener;

    /**
     * One map shared by all rows, keyed by adapter position rather than by item.
     */
    public final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public ReviewListAdapter(Context context) {
        super(context, R.layout.fishfarm_detail_review_list_item);
    }

    public void setChildOnclickListener(ChildOnclickListener childOnclickListener) {
        this.childOnclickListener = childOnclickListener;
    }

    @Override
    //监听子控件的点击事件
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Taps on the like button, name label and user button go to the base adapter's item-child
        // click listener, not to the row click.
        helper.setItemChildClickListener(R.id.like_button);
        helper.setItemChildClickListener(R.id.uname_label);
        helper.setItemChildClickListener(R.id.user_button);
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, int position, HAModel model) {
        // The cast assumes every model in this adapter is a SquareListModelItem; any other type
        // throws ClassCastException.
        SquareListModelItem item = (SquareListModelItem) model;
        // A review with no username is still bound in full, with an empty name, so the recycled
        // row shows this item.
        if (item.squareInfo.username == null) {
            item.squareInfo.username = "";
        }

        ReviewImage reviewImage = helper.getView(R.id.images_view);
        reviewImage.setData(item);
        reviewImage.setChildOnclickListener(childOnclickListener);

        SimpleDraweeView avatarImage = helper.getView(R.id.avatar_image);
        avatarImage.setImageURI(Uri.parse(item.squareInfo.avatar));

        helper.setText(R.id.uname_label, item.squareInfo.username);

        // A level of 3 shows as "Lv.3".
        helper.setText(R.id.level_image, "Lv." + item.squareInfo.level);

        helper.setText(R.id.time_label, item.squareInfo.audit_time);

        // Stars appear only for reviews with a non-empty fishing_name, and fishing_name must not
        // be null. The cast truncates, so a score of 4.7 shows 4 stars.
        if (item.squareInfo.fishing_name.length() > 0) {
            helper.getView(R.id.score_view).setVisibility(View.VISIBLE);
            StarImageView scoreView = helper.getView(R.id.score_view);
            scoreView.setStarImg((int) item.squareInfo.score);
        } else {
            helper.getView(R.id.score_view).setVisibility(View.GONE);
        }

        ExpandableTextView textView = helper.getView(R.id.expand_text_view);
        textView.setText(item.squareInfo.content, expandedStates, position);

        // Only a like value above 1 highlights the button, so a value of 1 shows the normal icon.
        if (item.actionStatus.like > 1) {
            helper.getView(R.id.like_button).setBackgroundResource(R.drawable.dormelix_square_like_highlight);
        } else {
            helper.getView(R.id.like_button).setBackgroundResource(R.drawable.dormelix_square_like_normal);
        }

        // Both views are set visible on every bind, so a recycled row always shows them.
        helper.getView(R.id.like_button).setVisibility(View.VISIBLE);
        helper.getView(R.id.sepline).setVisibility(View.VISIBLE);
    }
}
