/*
 * Handles taps and like results for the review rows on the fish farm detail page. Taps on users,
 * images, logos and likes go to a SquareListCellEventProcesser bound to the activity, while a tap
 * on a row opens ReviewListActivity with the current page, position, farm id and item list. The
 * constructor also registers an observer for finished like requests that marks a matching review
 * as liked and redraws its holder. The setters supply the state these paths read; until setItems
 * is called, the like observer changes nothing.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListCellEventProcesser;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewListActivity;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewViewHolder;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;
import java.util.HashMap;

public class FishFarmsReviewsListenerImpl implements ReviewViewHolder.ReviewViewHolderListener {

    /**
     * Page number forwarded to ReviewListActivity; stays 0 until setPage is called.
     */
    private int page;
    private ArrayList<ReviewViewHolder> reviewViewHolders;
    private ArrayList<SquareListModelItem> items;
    private SquareListCellEventProcesser eventProcesser;
    private String fishId;
    private Activity activity;

    public void setReviewViewHolders(ArrayList<ReviewViewHolder> reviewViewHolders) {
        this.reviewViewHolders = reviewViewHolders;
    }

    public void setItems(ArrayList<SquareListModelItem> items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public FishFarmsReviewsListenerImpl(Activity activity, String fishId) {
        this.activity = activity;
        this.fishId = fishId;
        eventProcesser = new SquareListCellEventProcesser();
        eventProcesser.setActivity(activity);
        registerLikeObserver();
    }

    @Override
    public void onItemClick(SquareListModelItem item, int position) {
        // A repeat tap inside the fast-click window is ignored, so the list screen is not opened
        // twice.
        if (CommTool.isFastClick()) {
            return;
        }

        // The item argument is not used; the list screen gets the whole items list and the tapped
        // position.
        openReviewList(position);

    }

    @Override
    public void onUserClick(SquareListModelItem item) {
        eventProcesser.gotoUserInfo(item);
    }

    @Override
    public void onImageClick(SquareListModelItem item, int position) {
        eventProcesser.openImageViewer(item, position);
    }

    @Override
    public void onLogoClick(SquareListModelItem item) {
        eventProcesser.gotoFishFarm(item);
    }

    @Override
    public void onLike(SquareListModelItem item) {
        eventProcesser.likeItem(item);
    }

    private void registerLikeObserver() {
        // The block is added with this instance and the flag "squarelikefavoritecommentaction";
        // onTaskReady receives the finished task and reads square_id and action from the request's
        // userData map.
        HAHttpTaskObserver.getInstance().addBlockByFlag(this, "squarelikefavoritecommentaction", 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                // A task whose response extra is absent, is not an HttpTaskResult, or carries a
                // code of 0 or less is treated as failed and ignored.
                if (task.responseData.extra == null || !(task.responseData.extra instanceof HttpTaskResult)
                        || ((HttpTaskResult) task.responseData.extra).code <=0 ) {
                    return;
                }

                HashMap<String, Object> map = (HashMap<String, Object>) task.userData;
                String square_id = (String) map.get("square_id");
                String action = (String) map.get("action");
                if (items != null) {
                    int size = items.size();
                    for (int i = 0; i < size; ++i) {
                        SquareListModelItem item = items.get(i);
                        // A match needs the same square_id and the comment-like action; the scan
                        // stops at the first match whatever its position.
                        if (item.squareInfo != null && square_id.equals(item.squareInfo.square_id)
                                && "app/fishing/commentLike".equals(action)) {
                            // 点赞成功后只刷新前三条评论的显示
                            if (i<3){
                                // like is set to 2 on the model before updateLikeView reads it to
                                // redraw the row.
                                item.actionStatus.like =2;
                                reviewViewHolders.get(i).updateLikeView(item);
                            }
                            break;
                        }
                    }

                }
            }
        });
    }

    public void openReviewList(int position) {
        Intent intent = new Intent(activity, ReviewListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        intent.putExtra("fish_id", fishId);
        // The items list goes in as a Serializable extra; the extras class loader is set so the
        // image inner class can be resolved when the extras are read back.
        intent.putExtra("item", items);
        intent.setExtrasClassLoader(SquareListModelItem.SquareListModelItem_Images.class.getClassLoader());
        activity.startActivity(intent);
        // The push animations play on the switch from this activity to the list screen.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

}
