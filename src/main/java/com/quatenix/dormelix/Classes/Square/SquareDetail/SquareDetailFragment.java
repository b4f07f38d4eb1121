/*
 * Shows one square post with its comment thread: the post as a header row, a paged comment list, a
 * bottom bar for like, comment, favorite and report, and a reply box. newInstance parcels the
 * post, onCreate seeds a SquareDetailModel with the post's embedded comments and next page, and
 * onCreateView binds the views, paints the bar from the post's actionStatus and hands the list to
 * the pull list view. Like and favorite taps play a short scale animation and only act when it
 * ends; favorite sends its own request and rolls back on failure. A flag-wide task observer
 * repaints the bar and appends a new comment when a success result for this post arrives.
 * modelItem is shared state changed by taps, observers and the header, and onDestroyView
 * unregisters the fragment's observers and tasks.
 */
package com.quatenix.dormelix.Classes.Square.SquareDetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListCellEventProcesser;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListViewHolder;
import com.quatenix.dormelix.Classes.Common.Views.ReplyBox;
import com.quatenix.dormelix.Classes.Login.user.User;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAEmptyIndicator;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHttpListView;
import com.pelviren.HoneyAntExt.HAUtil.HAListItemViewHolderInflater;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Acts as listener for the bottom bar clicks, the header cell's events, the reply box's send and
 * cancel, and the comment rows.
 */
public class SquareDetailFragment extends ProjectBaseFragment implements View.OnClickListener, SquareListViewHolder.SquareListViewHolderListener, ReplyBox.SendClickListener, SquareDetailViewHolder.SquareDetailViewHolderListener {
    public static String TAG = SquareDetailFragment.class.getName();

    /**
     * The argument key "modelItem" must match the one read back in onCreate.
     */
    public static SquareDetailFragment newInstance(SquareListModelItem modelItem) {

        SquareDetailFragment fragment = new SquareDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("modelItem", modelItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The post shown; its actionStatus.like and actionStatus.favorite count as on when greater
     * than 1, and this class writes 2 for on and 1 for off.
     */
    private SquareListModelItem modelItem;

    private RelativeLayout likeLayout;
    private RelativeLayout favoriteLayout;

    private Button likeButton;
    private Button commentButton;
    private Button favoriteButton;
    private Button reportButton;

    private LinearLayout bottomLayout;
    private ReplyBox replyBox;

    private ImageView likeAnimationImage;
    private ImageView favoriteAnimationImage;
    /**
     * Holds the most recently built animation; each like or favorite tap replaces it.
     */
    private Animation scaleAnimation;

    private HAPullHttpListView pullHttpListView;
    private ListView listView;

    /**
     * The post row placed above the comments in detail mode; its taps come back through the
     * SquareListViewHolderListener methods below.
     */
    private SquareListViewHolder headerViewHolder;

    private SquareListCellEventProcesser cellEventProcesser;

    /**
     * Data for the comment list; besides server pages, the flag observer appends locally built
     * comments to its modelList.
     */
    private SquareDetailModel detailModel;

    /**
     * Nothing happens unless requireLogin returns true; the post is recorded as the reply target
     * on the processor before the user can send.
     */
    private void openReplyBox() {
        if (CommTool.requireLogin(getActivity())) {
            replyBox.show();
            cellEventProcesser.setReplyItem(modelItem);
        }
    }

    // 收藏帖子
    private void toggleFavorite() {
        // Captured before the flip in the favorite onAnimationEnd, which calls this method first,
        // so it holds the state from before the tap; for example favorite 2 sends unfavorite, the
        // tap sets 1, and a failure writes 2 back.
        final int previousFavorite = modelItem.actionStatus.favorite;
        String action = "";
        if (modelItem.actionStatus.favorite > 1) {
            action = "user/unfavorite";
        } else {
            action = "user/favorite";
        }

        // The flag string lets the observer registered in onCreateView see this task's success;
        // the per-task block below covers only the failure path.
        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, action, "squarelikefavoritecommentaction", 1);
        task.requestData.params.put("obj_id", modelItem.squareInfo.square_id);
        task.requestData.params.put("obj_type", "8");
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("action", action);
        userInfo.put("square_id", modelItem.squareInfo.square_id);
        userInfo.put("obj_type", "5");
        // This map comes back as task.userData in the shared observer, which reads "action" and
        // "square_id" from it.
        task.userData = userInfo;

        // The mask is bits 16|8|4|1, so this block receives the states 1, 4, 8 and 16. A failure,
        // state 16 or a refusal in state 4, puts back the favorite state from before the tap.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 1 << 4 | 1 << 3 | 1 << 2 | 1 << 0, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                    case 16:
                        restoreFavorite(previousFavorite);
                        break;
                    case 4:
                        if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                            HttpTaskResult taskResult = (HttpTaskResult) task.responseData.extra;
                            if (taskResult.code > 0) {

                            } else {
                                restoreFavorite(previousFavorite);
                            }
                        } else {
                            restoreFavorite(previousFavorite);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        HttpRequest.dispatchPending().submit(task);
    }

    /**
     * Writes the given value back and repaints the favorite button the same way as everywhere
     * else: highlight drawable and color C06A3F9 when greater than 1, otherwise normal drawable
     * and C66.
     */
    private void restoreFavorite(int favorite) {
        modelItem.actionStatus.favorite = favorite;
        Drawable drawable = getActivity().getResources().getDrawable(favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        favoriteButton.setCompoundDrawables(null, drawable, null, null);
        favoriteButton.setTextColor(getResources().getColor(favorite > 1 ? R.color.C06A3F9 : R.color.C66));
    }

    /**
     * Grows to 115% around the center in 150 ms, then REVERSE with one repeat shrinks it back, 300
     * ms in all; onAnimationRepeat fires once, at the peak.
     */
    private Animation newScaleAnimation() {
        Animation animation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.50f, Animation.RELATIVE_TO_SELF, 0.50f);
        animation.setDuration(150);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1); // 一次
        return animation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_detail;
    }

    /**
     * Cell, favorite and like taps on the header do nothing here; in this screen like and favorite
     * go through the bottom bar.
     */
    @Override
    public void onCellClick(SquareListModelItem modelItem, int index) {

    }

    @Override
    public void onFavoriteClick(SquareListModelItem modelItem) {
    }

    @Override
    public void onUserClick(SquareListModelItem modelItem) {
        cellEventProcesser.openUserPage(modelItem);
    }

    @Override
    public void onShareClick(SquareListModelItem modelItem) {
        cellEventProcesser.share(modelItem);
    }

    @Override
    public void onLikeClick(SquareListModelItem modelItem) {

    }

    @Override
    public void onCommentClick(SquareListModelItem modelItem) {
        openReplyBox();
    }

    @Override
    public void onPhotoClick(SquareListModelItem modelItem, int index) {
        cellEventProcesser.openPhoto(modelItem, index);
    }

    @Override
    public void onLinkClicked(String link) {
        cellEventProcesser.openLink(link);
    }

    /**
     * Null or empty text (TextUtils.isEmpty) only shows a toast; otherwise the box is cleared
     * before the text is sent.
     */
    @Override
    public void onSendClick(String content) {

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
        } else {
            replyBox.clearFocus();
            replyBox.setEditText("");
            HAHttpTask task = cellEventProcesser.sendComment(content);

            HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
                public void onTaskReady(HAHttpTask task) {

                    if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {

                    }
                }
            });
        }
    }

    @Override
    public void onCancelClick() {
        replyBox.clearFocus();
        replyBox.setEditText("");
    }

    /**
     * Dispatches by view id for the back button and the four bottom bar buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigator_back_btn:
                // 返回上一层
                replyBox.clearFocus();
                replyBox.setEditText("");
                // The reply box is cleared before the fragment leaves the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.bottom_like_button:

                // 赞
                if (CommTool.requireLogin(getActivity())) {

                    // The image stays visible from the tap until onAnimationEnd hides it, about
                    // 300 ms, so a second tap in that window returns and one tap toggles once.
                    if (likeAnimationImage.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    likeAnimationImage.setVisibility(View.VISIBLE);
                    // The animated image starts out showing the current like state.
                    likeAnimationImage.setImageResource(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_highlight : R.drawable.dormelix_square_bottom_like_normal);
                    // Each tap builds its own animation, so a like tap and a favorite tap do not
                    // replace each other's listener.
                    scaleAnimation = newScaleAnimation();
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            likeAnimationImage.setVisibility(View.GONE);

                            // The toggle runs only once the animation has finished; the button is
                            // then painted from actionStatus.like as it reads after toggleLike
                            // returns.
                            cellEventProcesser.toggleLike(modelItem);

                            Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_highlight : R.drawable.dormelix_square_bottom_like_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            likeButton.setCompoundDrawables(null, drawable, null, null);
                            likeButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.like > 1 ? R.color.C06A3F9 : R.color.C66));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // At the peak the image switches to the opposite state, previewing the
                            // result while it shrinks.
                            likeAnimationImage.setImageResource(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_normal : R.drawable.dormelix_square_bottom_like_highlight);
                        }
                    });
                    likeAnimationImage.setAnimation(scaleAnimation);

                    scaleAnimation.start();
                }
                break;
            case R.id.bottom_comment_button:
                // 评论
                openReplyBox();
                break;
            case R.id.bottom_favorite_button:
                if (CommTool.requireLogin(getActivity())) {

                    // Same single-flight guard as for like, using the favorite animation image.
                    if (favoriteAnimationImage.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    favoriteAnimationImage.setVisibility(View.VISIBLE);
                    favoriteAnimationImage.setImageResource(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
                    scaleAnimation = newScaleAnimation();
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            favoriteAnimationImage.setVisibility(View.GONE);

                            // Must run before the flip below so toggleFavorite captures the old
                            // value and picks the matching action.
                            toggleFavorite();

                            // Optimistic flip: 2 becomes 1, and any value of 1 or less becomes 2;
                            // the server result later confirms it or restoreFavorite undoes it.
                            modelItem.actionStatus.favorite = modelItem.actionStatus.favorite > 1 ? 1 : 2;

                            Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            favoriteButton.setCompoundDrawables(null, drawable, null, null);
                            favoriteButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.favorite > 1 ? R.color.C06A3F9 : R.color.C66));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            // Mirrors the like preview: at the peak the image shows the opposite
                            // favorite state.
                            favoriteAnimationImage.setImageResource(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_normal : R.drawable.dormelix_square_bottom_favorite_highlight);
                        }
                    });
                    favoriteAnimationImage.setAnimation(scaleAnimation);

                    scaleAnimation.start();
                }
                break;
            case R.id.bottom_report_button:
                // 举报
                AppDialogBuilder.with(registerConnectReceiver()).textDialog().title(getString(R.string.app_name)).hideCancelButton().message(getString(R.string.square_detail_report)).listener(new DialogListener() {
                    @Override
                    public void onOkClick() {
                        // Here this is the DialogListener instance, so it, not the fragment, is
                        // what createTask receives.
                        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "common/feedback", "common/feedback", 1);
                        task.requestData.params.put("type", "6");
                        task.requestData.params.put("obj_type", "5");
                        task.requestData.params.put("obj_id", modelItem.squareInfo.square_id);
                        task.requestData.params.put("content", "帖子举报");
                        // The block's owner is the fragment itself, which is what
                        // removeObserversOf receives in onDestroyView.
                        HAHttpTaskObserver.getInstance().addBlockByIndex(SquareDetailFragment.this, task.taskId, 1 << 4 | 1 << 3 | 1 << 2 | 1 << 0, new HAHttpTaskObserver.HAHttpTaskBlock() {
                            @Override
                            public void onTaskReady(HAHttpTask task) {
                                // State 1 shows a progress text, 8 a network error, 4 the server
                                // message and 16 calls b on the indicator.
                                switch (task.state) {
                                    case 1:
                                        refreshIndicator.a("正在举报...");
                                        break;
                                    case 8:
                                        refreshIndicator.a(R.drawable.dormelix_prompt_fail, "网络请求错误", 2);
                                        break;
                                    case 4:
                                        if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                                            HttpTaskResult taskResult = (HttpTaskResult) task.responseData.extra;
                                            if (taskResult.code > 0) {
                                                // The server message taskResult.message is shown for 2
                                                // whatever the outcome. The icon depends on whether
                                                // a is positive.
                                                refreshIndicator.a(R.drawable.dormelix_prompt_sucess, taskResult.message, 2);
                                            } else {
                                                refreshIndicator.a(R.drawable.dormelix_prompt_fail, taskResult.message, 2);
                                            }
                                        } else {
                                            refreshIndicator.a(R.drawable.dormelix_prompt_fail, "网络请求错误", 2);
                                        }
                                        break;
                                    case 16:
                                        refreshIndicator.b();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        HttpRequest.dispatchPending().submit(task);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // modelItem is required from here on; newInstance is what puts it into the arguments.
        if (getArguments() != null) {
            modelItem = getArguments().getParcelable("modelItem");
        }

        detailModel = new SquareDetailModel();
        detailModel.modelItem = modelItem;
        // Starting from the post's own next page lets the first load-more continue after the
        // comments that came with the post.
        detailModel.nextPage = modelItem.nextPage;
        detailModel.modelList.addAll(modelItem.comments);
        // Marks only the final seeded comment as last.
        detailModel.calLastItem();
        cellEventProcesser = new SquareListCellEventProcesser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 返回按钮点击
        ((ImageView) view.findViewById(R.id.navigator_back_btn)).setOnClickListener(this);

        likeLayout = (RelativeLayout) view.findViewById(R.id.bottom_like_layout);
        favoriteLayout = (RelativeLayout) view.findViewById(R.id.bottom_favorite_layout);
        likeButton = (Button) view.findViewById(R.id.bottom_like_button);
        commentButton = (Button) view.findViewById(R.id.bottom_comment_button);
        favoriteButton = (Button) view.findViewById(R.id.bottom_favorite_button);
        reportButton = (Button) view.findViewById(R.id.bottom_report_button);
        likeAnimationImage = (ImageView) view.findViewById(R.id.animation_like_image);
        favoriteAnimationImage = (ImageView) view.findViewById(R.id.animation_favorite_image);
        // An initial animation; each like or favorite tap builds its own in place of it.
        scaleAnimation = newScaleAnimation();
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);

        // The bar starts from the parceled actionStatus, with the same highlight and color rule as
        // restoreFavorite.
        Drawable likeDrawable = getActivity().getResources().getDrawable(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_highlight : R.drawable.dormelix_square_bottom_like_normal);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        likeButton.setCompoundDrawables(null, likeDrawable, null, null);
        likeButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.like > 1 ? R.color.C06A3F9 : R.color.C66));

        Drawable favoriteDrawable = getActivity().getResources().getDrawable(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
        favoriteDrawable.setBounds(0, 0, favoriteDrawable.getMinimumWidth(), favoriteDrawable.getMinimumHeight());
        favoriteButton.setCompoundDrawables(null, favoriteDrawable, null, null);
        favoriteButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.favorite > 1 ? R.color.C06A3F9 : R.color.C66));

        // squareInfo.type 1 gets one title; any other value gets the other.
        if (modelItem.squareInfo.type == 1) {
            ((TextView) view.findViewById(R.id.navigator_title)).setText("帖子详情");
        } else {
            ((TextView) view.findViewById(R.id.navigator_title)).setText("点评详情");
        }

        // 底部评论布局
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        replyBox = (ReplyBox) view.findViewById(R.id.reply_box);
        replyBox.setSendClickListener(this);

        // 列表布局
        listView = (ListView) view.findViewById(R.id.listview);
        // The holder instance is recovered from the inflated view's tag.
        View viewHolderView = HAListItemViewHolderInflater.a(getActivity(), SquareListViewHolder.class.getName(), null, null);

        headerViewHolder = (com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListViewHolder) viewHolderView.getTag();
        // Detail mode is set before the post is bound, and the fragment receives the header's
        // events.
        headerViewHolder.setDetailMode(true);
        headerViewHolder.bindItem(modelItem);
        headerViewHolder.setListener(SquareDetailFragment.this);

        listView.addHeaderView(viewHolderView);

        // 初始化空布局
        HAEmptyIndicator emptyIndicator = (HAEmptyIndicator) view.findViewById(R.id.empty_indicator);
        emptyIndicator.setEmptyText("empty");
        emptyIndicator.setBaseFragment(SquareDetailFragment.this);

        pullHttpListView = (HAPullHttpListView) view.findViewById(R.id.pullhttplistview);
        // Comment rows use SquareDetailViewHolder with this fragment as row listener, backed by
        // detailModel.
        pullHttpListView.a(listView, detailModel, SquareDetailViewHolder.class.getName(), null, this);
        pullHttpListView.a(emptyIndicator);
        // The load indicator wraps the fragment's refreshIndicator.
        HALoadIndicator loadIndicator = new HALoadIndicator(SquareDetailFragment.this.refreshIndicator);
        pullHttpListView.a(loadIndicator);

        refreshIndicator.a("拼命加载中...", true);
        pullHttpListView.c();
        refreshIndicator.d();

        // The processor gets its context and indicator here, before any tap or reply can call it.
        cellEventProcesser.setContext(getActivity());
        cellEventProcesser.setIndicator(refreshIndicator);

        // Matches tasks by the flag string, not by task id, so it sees toggleFavorite's tasks and
        // any other task carrying that flag, and only in state 4.
        HAHttpTaskObserver.getInstance().addBlockByFlag(this, "squarelikefavoritecommentaction", 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
            public void onTaskReady(HAHttpTask task) {
                if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                    HttpTaskResult httpTaskResult = (HttpTaskResult) task.responseData.extra;
                    if (httpTaskResult.code > 0) {
                        // userData is read as a map of strings, which is how toggleFavorite fills
                        // it: "action" picks the branch and "square_id" the post.
                        HashMap<String, Object> userInfo = (HashMap<String, Object>) task.userData;
                        String action = (String) userInfo.get("action");
                        String square_id = (String) userInfo.get("square_id");
                        // Results for other posts are ignored; this screen only updates for its
                        // own square_id.
                        if (modelItem.squareInfo.square_id.equals(square_id)) {
                            // Like and unlike only repaint from the current like value, while
                            // favorite and unfavorite set the value explicitly.
                            if (action.equals("user/like")) {
                                Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_highlight : R.drawable.dormelix_square_bottom_like_normal);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                likeButton.setCompoundDrawables(null, drawable, null, null);
                                likeButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.like > 1 ? R.color.C06A3F9 : R.color.C66));

                            } else if (action.equals("user/unlike")) {
                                Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.like > 1 ? R.drawable.dormelix_square_bottom_like_highlight : R.drawable.dormelix_square_bottom_like_normal);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                likeButton.setCompoundDrawables(null, drawable, null, null);
                                likeButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.like > 1 ? R.color.C06A3F9 : R.color.C66));

                            } else if (action.equals("user/favorite")) {

                                // Confirms the optimistic flip; writing 2 is harmless when the tap
                                // already set it.
                                modelItem.actionStatus.favorite = 2;
                                Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                favoriteButton.setCompoundDrawables(null, drawable, null, null);
                                favoriteButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.favorite > 1 ? R.color.C06A3F9 : R.color.C66));

                            } else if (action.equals("user/unfavorite")) {

                                modelItem.actionStatus.favorite = 1;
                                Drawable drawable = getActivity().getResources().getDrawable(modelItem.actionStatus.favorite > 1 ? R.drawable.dormelix_square_bottom_favorite_highlight : R.drawable.dormelix_square_bottom_favorite_normal);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                favoriteButton.setCompoundDrawables(null, drawable, null, null);
                                favoriteButton.setTextColor(SquareDetailFragment.this.getResources().getColor(modelItem.actionStatus.favorite > 1 ? R.color.C06A3F9 : R.color.C66));

                            } else if (action.equals("square/addComment")) {

                                // commentId stays empty when the result has no data, and optString
                                // also gives an empty string when comment_id is missing.
                                String commentId = "";
                                if (httpTaskResult.data != null) {
                                    JSONObject resultInfo = httpTaskResult.data;
                                    commentId = resultInfo.optString("comment_id");
                                }

                                // Raises the count the header shows once updateItem runs below.
                                modelItem.nums.total_comment += 1;

                                // 收到通知，要刷新
                                User user = UserUtil.getUser();
                                // The new comment is built locally from the logged-in user and the
                                // sent text in userData "content" rather than reloaded; a null
                                // username becomes an empty string.
                                SquareListModelItem.SquareListModelItem_Comments modelComments = new SquareListModelItem.SquareListModelItem_Comments();
                                modelComments.avatar = user.getAvatar();
                                modelComments.comment_id = commentId;
                                modelComments.content = (String) userInfo.get("content");
                                // A display label, not a timestamp.
                                modelComments.create_time = "刚刚";
                                modelComments.user_id = user.getUserId();
                                modelComments.username = user.getUsername() == null ? "" : user.getUsername();
                                // Appended at the end, then calLastItem moves the isLast mark from
                                // the old final comment to this one.
                                detailModel.modelList.add(modelComments);
                                detailModel.calLastItem();
                                pullHttpListView.c();

                                // Rebinds the header so the raised total_comment is visible.
                                headerViewHolder.updateItem(modelItem);
                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the blocks whose owner is this fragment and the tasks tagged with it, along with
        // the fragment's dispatcher attachment, once its views are gone.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
