/*
 * Carries out the actions triggered from square list rows: opening a user profile, a fish farm, an
 * image viewer or a URL, liking an item, and posting a comment. The host must first call
 * setActivity or setFragmentActivity, because navigation depends on those references. sendComment
 * also needs an earlier setCurrentItem, and its state 16 branch needs setRefreshIndicator.
 * likeItem updates the model immediately and submits its request without waiting for a reply.
 * sendComment registers an observer block that turns the outcome of the task into a toast.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.pelviren.HoneyAntExt.HAUtil.HAURLAction;

import java.util.ArrayList;
import java.util.HashMap;

public class SquareListCellEventProcesser {
    /**
     * Used by gotoUserInfo, gotoFishFarm and openUrl. It stays unset when setActivity receives an
     * activity that is not a FragmentActivity.
     */
    private FragmentActivity activity;
    /**
     * Used by openImageViewer to start the viewer and set its transition; both setters assign it.
     */
    private Activity activity2;

    /**
     * The item that sendComment posts to, set by setCurrentItem.
     */
    private SquareListModelItem currentItem;
    //进度
    private HARefreshIndicator refreshIndicator;
    public SquareListCellEventProcesser() {
    }

    /**
     * A plain Activity leaves the FragmentActivity reference as it was. The methods that use that
     * reference therefore need setFragmentActivity, or a FragmentActivity passed here.
     */
    public void setActivity(Activity activity) {
        this.activity2 = activity;
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    public void setFragmentActivity(FragmentActivity activity) {
        this.activity = activity;
        this.activity2 = activity;
    }


    public void setRefreshIndicator(HARefreshIndicator refreshIndicator) {
        this.refreshIndicator = refreshIndicator;
    }

    public void setCurrentItem(SquareListModelItem item) {
        this.currentItem = item;
    }


    /**
     * Takes no action for a tapped row.
     */
    public void onItemTapped(SquareListModelItem modelItem_) {
    }

    public void gotoUserInfo(SquareListModelItem modelItem_) {
        // Requires squareInfo on the item and a FragmentActivity set beforehand.
        UserInfoActivity.start(activity, modelItem_.squareInfo.user_id);
    }

    public void openImageViewer(SquareListModelItem modelItem_, int startIndex_) {
        int total = modelItem_.images.size();
        // An out-of-range index opens nothing. With 3 images, indexes 0 to 2 are accepted, while 3
        // or -1 return early.
        if (total <= 0 || startIndex_ < 0 || startIndex_ >= total) {
            return;
        }

        ArrayList<FishFarmAlbumModel> listAlbumModel = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // Each entry of images must be a SquareListModelItem_Images, or this cast throws.
            SquareListModelItem.SquareListModelItem_Images image_ = (SquareListModelItem.SquareListModelItem_Images) modelItem_.images.get(i);

            // Copies the four image fields into a FishFarmAlbumModel, the type the viewer receives
            // in its list.
            FishFarmAlbumModel itemAlbumModel_ = new FishFarmAlbumModel();
            itemAlbumModel_.setUrl_small(image_.url_small);
            itemAlbumModel_.setUrl(image_.url);
            itemAlbumModel_.setUrl_big(image_.url_big);
            itemAlbumModel_.setImg_id(image_.img_id);
            listAlbumModel.add(itemAlbumModel_);

        }

        Intent intent_i = new Intent(activity2, AlbumViewPagerActivity.class);
        // The viewer gets the start index as "currentIndex" and the converted list as
        // "listAlbumModel".
        intent_i.putExtra("currentIndex", startIndex_);
        intent_i.putExtra("listAlbumModel", listAlbumModel);

        activity2.startActivity(intent_i);
        // The transition override runs right after startActivity, so it applies to this launch.
        activity2.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

    }

    public void gotoFishFarm(SquareListModelItem modelItem_) {

        Intent intent_i = new Intent(activity,
                FishFarmsDetailActivity.class);
        // The detail screen receives only the fishing_id taken from the item's squareInfo.
        intent_i.putExtra("fishing_id",modelItem_.squareInfo.fishing_id);
        activity.startActivity(intent_i);
    }


    /**
     * The URL is chosen from the state before the change. After it, the like state and count are
     * toggled to match the request, and this happens before the server answers.
     */
    public void likeItem(final SquareListModelItem modelItem_) {
        String url_app = "";
        // Example: like 2 with total_like 5 sends the unlike request and leaves like 1 and
        // total_like 4. Like values of 1 or 0 take the like branch.
        if (modelItem_.actionStatus.like > 1) {
            url_app = "app/fishing/commentUnlike";
            modelItem_.actionStatus.like = 1;
            modelItem_.nums.total_like-=1;
        } else {
            url_app = "app/fishing/commentLike";
            modelItem_.actionStatus.like = 2;
            modelItem_.nums.total_like+=1;
        }
        // Unlike sendComment, this method registers no observer block, so nothing here reacts to
        // the result of the request.
        HAHttpTask task = HttpRequest
                .dispatchPending()
                .createTask(
                        this,
                        url_app,
                        "squarelikefavoritecommentaction", 0);

        task.requestData.params.put("square_id", modelItem_.squareInfo.square_id);


        HashMap data = new HashMap();
        data.put("action", url_app);
        data.put("square_id", modelItem_.squareInfo.square_id);

        // userData travels with the task and carries the action URL and square_id alongside the
        // request.
        task.userData = data;

        HttpRequest.dispatchPending().submit(task);
    }



    public HAHttpTask sendComment(String commentText) {
        // Without a current item no task is created, and null is returned.
        if (null == currentItem) {
            return null;
        }
        String urlApp = "square/addComment";

        HAHttpTask task = null;
            task = HttpRequest
                    .dispatchPending()
                    .createTask(
                            this,
                            urlApp,
                            "squarelikefavoritecommentaction",
                            1);
            task.requestData.params.put("square_id", currentItem.squareInfo.square_id);
            task.requestData.params.put("content", commentText);
            // The numeric type is turned into a string by concatenation.
            task.requestData.params.put("type", currentItem.squareInfo.type + "");


        HashMap data = new HashMap();
        data.put("action", urlApp);
        data.put("square_id", currentItem.squareInfo.square_id);
        data.put("content", commentText);
        data.put("type", currentItem.squareInfo.type + "");

        task.userData = data;

        // The block is registered under the task id before submit, so it is in place when the task
        // starts reporting states.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this,
                task.taskId,
                29,
                new HAHttpTaskObserver.HAHttpTaskBlock() {

                    @Override
                    public void onTaskReady(HAHttpTask task) {
                        // State 8, and state 4 without an HttpTaskResult, both show the network
                        // error toast. State 4 with a result shows the result's message whatever
                        // its code.
                        switch (task.state) {
                            case 8: {
                                ToastUtil.showToast(ProjectApplication.mContext, "网络请求错误");
                                break;
                            }

                            case 4: {

                                if (task.responseData.extra != null
                                        && task.responseData.extra instanceof HttpTaskResult) {
                                    HttpTaskResult resut_ = (HttpTaskResult) task.responseData.extra;
                                    if (resut_.code > 0 ) {
                                        ToastUtil.showToast(ProjectApplication.mContext, resut_.message);
                                    } else {
                                        ToastUtil.showToast(ProjectApplication.mContext, resut_.message);
                                    }

                                } else {
                                    ToastUtil.showToast(ProjectApplication.mContext, "网络请求错误");
                                }

                                break;
                            }
                            case 16: {
                                // Needs setRefreshIndicator to have been called beforehand,
                                // because the field is used here without a null check.
                                refreshIndicator.hide();
                                break;
                            }

                            default:
                                break;
                        }

                    }

                });

        HttpRequest.dispatchPending().submit(task);
        // The returned task is already submitted, so the caller can follow the request.
        return task;
    }

    public void openUrl(String url) {
        // Needs a FragmentActivity set beforehand.
        HAURLAction.HAURLActionCenter.getInstance().openURL(activity, url);
    }
}
