/*
 * Handles actions on comment rows: opening a user's profile, opening a comment's pictures in the
 * album pager, and sending a like. The constructor registers an observer for "shopCommClickLike"
 * tasks, so like results return through that callback and not through likeComment. likeComment
 * starts the request with the comment id in the task's extra and marks the model liked at once. On
 * success the callback finds the comment by id in the list from setComments and rebinds its row
 * with the adapter and holders from setAdapter and setViewHolders, so these must be set before a
 * result arrives. onClickImage passes image taps to openAlbum.
 */
package com.quatenix.dormelix.Classes.ixrario.comment.inter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;

import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.ixrario.comment.adapter.IxraRioCommAdapter;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IxraRioCommListenerImpl implements ChildOnclickListener {
    private String shopId;
    private ArrayList<CommentModel> comments;
    ArrayList<BGARecyclerViewHolder> viewHolders;
    IxraRioCommAdapter adapter;
    private Activity activity;

    public void setComments(ArrayList<CommentModel> comments) {
        this.comments = comments;
    }
    public void setViewHolders(ArrayList<BGARecyclerViewHolder> viewHolders) {
        this.viewHolders = viewHolders;
    }
    public void setAdapter(IxraRioCommAdapter adapter) {
        this.adapter = adapter;
    }
    public IxraRioCommListenerImpl(Activity activity, String shopId) {
        this.activity = activity;
        this.shopId = shopId;
        // Registration happens here, so results for like tasks started before this object exists
        // are not routed to it.
        registerLikeObserver();
    }

    public void openUserInfo(CommentModel reviewItem) {
        UserInfoActivity.start(this.activity, reviewItem.comments.user_id);
    }
    public void openAlbum(CommentModel reviewItem, int rowIndex) {
        // images and its imgList must be non-null here, or this throws.
        int size = reviewItem.images.imgList.size();
        // An empty list or an index out of range opens nothing; with 3 pictures, index 3 is
        // ignored and index 1 opens the pager on the second picture.
        if (size > 0 && rowIndex >= 0 && rowIndex < size) {
            ArrayList<FishFarmAlbumModel> listAlbumModel = new ArrayList<>();
            // Every picture is converted, not only the tapped one, and the tapped index is passed
            // separately as the start position.
            for (int i = 0; i < size; i++) {
                CommentModel.ImgsEntity.ShopCommEntity shopCommEntity = reviewItem.images.imgList.get(i);
                FishFarmAlbumModel faam = new FishFarmAlbumModel();
                faam.setUrl_small(shopCommEntity.url_small);
                faam.setUrl(shopCommEntity.url);
                faam.setUrl_big(shopCommEntity.url_big);
                faam.setImg_id(shopCommEntity.img_id);
                listAlbumModel.add(faam);
            }
            Intent albumIntent = new Intent(this.activity, AlbumViewPagerActivity.class);
            albumIntent.putExtra("currentIndex", rowIndex);
            albumIntent.putExtra("listAlbumModel", listAlbumModel);
            this.activity.startActivity(albumIntent);
            // The transition is set right after startActivity, so it applies to this launch.
            this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public void likeComment(CommentModel commentModel) {
        Map<String, String> likeParams = new HashMap<String, String>();
        likeParams.put("comment_id", commentModel.comments.comment_id);
        // The tag "shopCommClickLike" matches the one registered in registerLikeObserver, which is
        // how this task's result reaches that callback.
        RvModel likeHttpTask = RvModel.create(this.activity, "syrinex/commentLike", "shopCommClickLike").setParams(likeParams);
        HashMap<String, Object> common_parmas = new HashMap<>();
        common_parmas.put("action","syrinex/commentLike");
        common_parmas.put("id", commentModel.comments.comment_id);
        // The callback only receives the task, so the comment id and action travel with it in
        // extra.
        likeHttpTask.extra = common_parmas;
        likeHttpTask.start();
        // The model is marked liked before any result is known, so on its next bind the row shows
        // highlighted whatever the request's outcome.
        commentModel.actionStatus.like = 2;
    }
    private void registerLikeObserver() {
        RVHttpTaskObserver.getInstance().register(this, "shopCommClickLike", 12,new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel taskObject) {
                // Any task with this tag must carry a map with "id" and "action" in extra, or
                // these lookups throw; likeComment sets both.
                HashMap common_parmas = (HashMap)taskObject.extra;
                String id = common_parmas.get("id").toString();
                String action = common_parmas.get("action").toString();
                // Status 8 shows the result's message, status 4 updates the matching comment, and
                // any other status does nothing.
                switch (taskObject.status) {
                    case 8:
                        ToastUtil.show(activity, taskObject.result.message);
                        break;
                    case 4:
                        // A result code of zero or less, or no list from setComments, leaves every
                        // comment unchanged.
                        if (taskObject.result.code > 0 && comments != null) {
                            int nSize = comments.size();
                            for (int index=0; index < nSize;++index) {
                                CommentModel commentModel = comments.get(index);
                                // The search stops at the first comment with this id, so a later
                                // duplicate is not updated.
                                if (commentModel != null && id.equals(commentModel.comments.comment_id)) {
                                    commentModel.actionStatus.like = 2;
                                    // only the first three rows are kept as holders
                                    if (index < 3) {
                                        // Rebinding the stored holder redraws that row with like
                                        // set to 2; this needs the adapter set and a holder at
                                        // this index.
                                        adapter.onBindViewHolder(viewHolders.get(index), index);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClickImage(View view, Object object, int imgIndex) {
        // The object from the picture row must be a CommentModel, and imgIndex is the tapped
        // picture's position in its list.
        openAlbum((CommentModel)object, imgIndex);
    }
}
