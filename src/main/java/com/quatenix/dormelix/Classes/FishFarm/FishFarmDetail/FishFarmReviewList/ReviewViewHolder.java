/*
 * Inflates the review row layout, sends taps on the row, like button, name label and user button
 * to one click handler, and fills the views from a SquareListModelItem in onBind. The owner sets
 * the position through setPosition before binding, so that the expanded text state and item clicks
 * use the right index. item is kept from onBind so that later clicks report the bound review.
 * Clicks do nothing until a listener is set and an item has been bound.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList;

import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ExpandableTextView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * One review of the farm detail page's review block, bound like a row of the full review list (ReviewListAdapter);
 * taps go to the ReviewViewHolderListener.
 */
public class ReviewViewHolder extends HAListItemViewHolder implements View.OnClickListener {

    public interface ReviewViewHolderListener extends HAListItemViewListener {
        void onItemClick(SquareListModelItem item, int position);

        void onUserClick(SquareListModelItem item);

        void onImageClick(SquareListModelItem item, int position);

        void onLogoClick(SquareListModelItem item);

        void onLike(SquareListModelItem item);
    }

    /**
     * Expanded or collapsed state of the content text for each position, handed to
     * ExpandableTextView on every bind so the state survives rebinding; it is held per holder
     * instance.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    private View itemView;
    /**
     * Set by setPosition; used as the key into expandedStates and passed to onItemClick.
     */
    private int position;
    private SquareListModelItem item;

    @Override
    public int getLayoutId() {
        return R.layout.fishfarm_detail_review_list_item;
    }

    @Override
    public void onViewCreated(View view) {
        itemView = view;
        view.setOnClickListener(this);
        view.findViewById(R.id.like_button).setOnClickListener(this);
        view.findViewById(R.id.uname_label).setOnClickListener(this);
        view.findViewById(R.id.user_button).setOnClickListener(this);
        ((ReviewImage) view.findViewById(R.id.images_view)).setChildOnclickListener((v, data, index) -> {
            // Image taps report the index of the image inside the strip, not the row position.
            if (listener != null) ((ReviewViewHolderListener) listener).onImageClick(item, index);
        });
    }

    public void setExpanded(boolean expanded) {
        expandedStates.put(position, expanded);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    protected void onBind(HAModel model) {
        item = (SquareListModelItem) model;
        ((ReviewImage) itemView.findViewById(R.id.images_view)).setData(item);
        ((SimpleDraweeView) itemView.findViewById(R.id.avatar_image)).setImageURI(Uri.parse(item.squareInfo.avatar));
        ((TextView) itemView.findViewById(R.id.uname_label)).setText(item.squareInfo.username);
        ((TextView) itemView.findViewById(R.id.level_image)).setText("Lv." + item.squareInfo.level);
        ((TextView) itemView.findViewById(R.id.time_label)).setText(item.squareInfo.audit_time);
        StarImageView scoreView = itemView.findViewById(R.id.score_view);
        // The score stars show only when the review names a fishing spot, meaning fishing_name is
        // non-empty.
        scoreView.setVisibility(item.squareInfo.fishing_name != null && item.squareInfo.fishing_name.length() > 0 ? View.VISIBLE : View.GONE);
        // The cast to int truncates the score to whole stars, so a score of 4.7 shows 4.
        scoreView.setStarImg((int) item.squareInfo.score);
        ((ExpandableTextView) itemView.findViewById(R.id.expand_text_view)).setText(item.squareInfo.content, expandedStates, position);
        updateLikeView(item);
    }

    /** Redraws the like button from the item's like state (above 1: liked). */
    public void updateLikeView(SquareListModelItem item) {
        itemView.findViewById(R.id.like_button).setBackgroundResource(item.actionStatus.like > 1
                ? R.drawable.dormelix_square_like_highlight : R.drawable.dormelix_square_like_normal);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that arrive before a listener is attached or before the first onBind.
        if (listener == null || item == null) return;
        ReviewViewHolderListener l = (ReviewViewHolderListener) listener;
        int id = v.getId();
        // Any view other than the like button, name label or user button, in practice the row
        // itself, counts as an item click at the current position.
        if (id == R.id.like_button) l.onLike(item);
        else if (id == R.id.uname_label || id == R.id.user_button) l.onUserClick(item);
        else l.onItemClick(item, position);
    }
}
