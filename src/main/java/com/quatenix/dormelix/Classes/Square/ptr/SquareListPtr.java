/*
 * Shows a pull-to-refresh list of feed entries loaded from "local/feeds", parsing the "feeds"
 * array into SquareModel objects itself. Child taps open a fishing-spot, shop or post detail
 * screen, toggle a like locally before sending it, open the comment box, or open a user page. A
 * tap stores the entry and its position in currentModel, baseInfo and initialPosition.
 * sendComment, reached through IComment when the CommentFragment sends text, later reads those
 * fields, so it acts on the entry tapped last.
 */
package com.quatenix.dormelix.Classes.Square.ptr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Classes.Square.model.SquareModel;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import app.comment.CommentFragment;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.R;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SquareListPtr extends BaseRvPullToRefresh implements IComment {

    /**
     * Returns a fresh instance each time it is called.
     */
    public static SquareListPtr setupRecyclerView() {
        return new SquareListPtr();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // When CommTool.isFastClick returns true, the tap is dropped without any handling.
        if (!CommTool.isFastClick()) {

            // The tapped entry is kept in fields so that sendComment, which runs after the comment
            // box closes, still knows which thread to post to.
            currentModel = (SquareModel) getItem(position);
            baseInfo = currentModel.getBaseInfo();

            switch (view.getId()) {
                case R.id.plaza_item_id: {
                    // 跳转详情页
                    initialPosition = position;
                    // Fishing comments open by fishing_id and shop comments by shop_id. Any other
                    // type opens the post detail by tid and position. Only the post-detail branch
                    // calls the onDetailOpened hook.
                    if ("fishing_comment".equals(currentModel.getObjType())) {
                        // 钓场评论点击 进入钓场详情
                        Intent intent = new Intent(getActivity(), FishFarmsDetailActivity.class);
                        intent.putExtra("fishing_id", currentModel.objInfo.fishing_id);
                        activity.startActivity(intent);
                        activity.overrideLeftPendingTransition();
                    } else if ("shop_comment".equals(currentModel.getObjType())) {
                        // 渔店评论点击 进入渔店详情
                        Intent intent = new Intent();
                        intent.setClass(activity, IxraRioDetailAct.class);
                        intent.putExtra("ixraRioId", currentModel.objInfo.shop_id);
                        activity.startActivity(intent);
                        activity.overrideLeftPendingTransition();
                    } else {
                        // 其他模块点击 进入帖子详情
                        Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
                        intent.putExtra("tid", currentModel.getObjInfo().tid);
                        intent.putExtra("pos", position);
                        getActivity().startActivity(intent);
                        onDetailOpened();
                    }
                    break;
                }
                case R.id.praise_id: {
                    // The like is handled only when CommTool.requireLogin returns true.
                    if (CommTool.requireLogin(getActivity())) {
                        // 点赞
                        AppCommPressButton praiseButton = (AppCommPressButton) view;
                        // startPress toggles the pressed state only when its animation ends, so
                        // isPressed below still gives the state from before this tap.
                        praiseButton.startPress();
                        int praise_action = currentModel.getActionStatus().like;
                        int praise_action_request;
                        // A button pressed before the tap is being unliked and stores like status 1,
                        // otherwise 2; 2 matches the pressed state the adapter shows on bind.
                        if (praiseButton.isPressed()) {
                            praise_action_request = 1;
                        } else {
                            praise_action_request = 2;
                        }
                        currentModel.getActionStatus().like = praise_action_request;
                        // The like count, which the adapter shows on the praise button, goes down
                        // by one on an unlike and up by one on a like.
                        int praise_count = currentModel.getNums().like;
                        // For example, with 5 likes and the button pressed before the tap, the
                        // count becomes 4 and the status 1. With the button unpressed it becomes 6
                        // and the status 2.
                        praise_count = praiseButton.isPressed() ? praise_count - 1 : praise_count + 1;
                        currentModel.getNums().like = praise_count;
                        requestLike(!praiseButton.isPressed() ? true : false, currentModel.getObjInfo().tid);
                    }
                    break;
                }
                case R.id.reply_id: {
                    // 评论
                    String text = ((AppCommPressButton) view).getTextString();
                    initialPosition = position;
                    // An empty label means the adapter showed zero comments, so the comment box
                    // opens directly after login. Any count instead opens the post detail with
                    // isLocationPost set.
                    if (text.equals("")) {
                        // 暂无评论时直接打开评论框
                        if (CommTool.requireLogin(getActivity())) {
                            showCommentDialog();

                        }
                    } else {
                        // 跳转详情页
                        Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
                        intent.putExtra("tid", currentModel.getObjInfo().tid);
                        intent.putExtra("pos", position);
                        intent.putExtra("isLocationPost", true);
                        getActivity().startActivity(intent);
                    }
                    break;
                }
                // The user name and the avatar both open the user page for the tapped entry's
                // user_id.
                case R.id.uname_label:
                case R.id.avatar_image: {
                    UserInfoActivity.start(getActivity(),
                            baseInfo.getUser_id());
                    break;
                }
            }
        }
    }

    /**
     * Runs right after the post detail is opened from an item tap. It does nothing here, and since
     * it is public and not final, subclasses can override it.
     */
    public void onDetailOpened() {

    }

    // 显示评论对话框
    private void showCommentDialog() {
        // Adds the CommentFragment with a reply hint into common_fragment_content of the host
        // fragment. The transaction goes on the back stack, so Back removes the fragment. Setting
        // mCommentSender to this routes the entered text to sendComment. commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        Bundle bundle = new Bundle();
        bundle.putString("content_hint", "回复 @楼主");
        CommentFragment commentFragment = CommentFragment.newInstance(bundle);
        commentFragment.mCommentSender = this;
        ((ProjectBaseFragment) getFragment())
                .beginTransaction()
                .add(R.id.common_fragment_content,
                        commentFragment, CommentFragment.class.getName())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    private void requestLike(Boolean isLiked, String thread_id) {
        // Replaces the shared params field with a new map. The request body carries only
        // thread_id, so the call to "app/thread/like" is the same for a like and an unlike.
        params = new HashMap<>();
        params.put("thread_id", thread_id);
        RvModel.create(getFragment(), "app/thread/like").setParams(params).request();
    }

    SquareModel currentModel;
    SquareModel.BaseInfoEntity baseInfo;

    /**
     * Requests "local/feeds" over OkHttp with the current params, and names "feeds" as the key of
     * the array that handleCustomData receives.
     */
    @Override
    public void initViews() {
        setUrl("local/feeds");
        model = RvModel.create(activity, url)
                .setModelType(RvModel.MODEL_TYPE.OKHTTP)
                .setParams(params);
        // 自行处理返回值，在 handleCustomData 中进行 list 持有的数据赋值。
        setDataKey("feeds");
    }

    @Override
    protected int getDividerSize() {
        return 0;
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray array) {
        list.addAll(
                (List) new GsonBuilder().create().fromJson(
                        array.toString(),
                        new TypeToken<ArrayList<SquareModel>>() {
                        }.getType()));
        return true;
    }

    @Override
    public Class<SquareModel> getModelClass() {
        return SquareModel.class;
    }

    @Override
    public void sendComment(String content, Bundle bundle) {
        params = new HashMap<>();
        params.put("thread_id", currentModel.getObjInfo().tid);
        params.put("content", content);
        RvModel model = RvModel.create(getFragment(), "thread/addPostV20")
                .setParams(params).setMethod(RequestMethod.POST).execute();
        RVHttpTaskObserver.getInstance().observe(model, model.tag, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel responseModel) {
                switch (responseModel.state) {
                    case 4: {
                        if (responseModel.result.code > 0) {
                            // 评论成功
                            ((AppCommPressButton) adapter.f(initialPosition).getView(R.id.reply_id)).pressed(true);
                            Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
                            intent.putExtra("tid", currentModel.getObjInfo().tid);
                            intent.putExtra("pos", initialPosition);
                            intent.putExtra("isLocationPost", true);
                            getActivity().startActivity(intent);
                        } else {
                            ToastUtil.show(getActivity(), responseModel.result.message);
                        }
                    }
                    break;
                    case 8: {
                        ToastUtil.show(getActivity(), responseModel.result.message);
                    }
                    break;
                    default: {
                        break;
                    }
                }
            }
        });
    }
}
