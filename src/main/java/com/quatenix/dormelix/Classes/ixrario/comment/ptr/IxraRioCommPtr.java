/*
 * Shows a shop's comments as a pull-to-refresh list and handles taps inside each row. initViews
 * builds a comment listener from the activity and shop id and hands it to the adapter. It also
 * builds the list model and prepares a scale animation. handleCustomData turns each JSON array
 * into CommentModel items. Tapping the user name or user button opens that user, and tapping the
 * like button of an unliked comment plays the animation on that row before the like is reported.
 */
package com.quatenix.dormelix.Classes.ixrario.comment.ptr;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.ixrario.comment.adapter.IxraRioCommAdapter;
import com.quatenix.dormelix.Classes.ixrario.comment.inter.IxraRioCommListenerImpl;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class IxraRioCommPtr extends BaseRvPullToRefresh {
    protected ImageView likeImageView;
    protected Animation likeAnimation;
    /**
     * Created only in initViews, so getCommListener returns null until initViews has run.
     */
    IxraRioCommListenerImpl commListener;
    /**
     * Read only in initViews, so setShopId must be called before initViews for the listener to
     * receive the id.
     */
    private String shopId;

    public IxraRioCommListenerImpl getCommListener() {
        return this.commListener;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public static IxraRioCommPtr newInstance() {
        return new IxraRioCommPtr();
    }

    /** The comment list shared by a shop's detail page and its full comment list. */
    private static IxraRioCommPtr instance;

    /**
     * Synchronized so callers on different threads get the same object; after destroy, the next
     * call creates a fresh list.
     */
    public static synchronized IxraRioCommPtr getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /** Lets go of the shared list (and the page it holds) once the comment list screen closes. */
    public void destroy() {
        synchronized (IxraRioCommPtr.class) {
            // The identity check stops an older list from clearing a newer shared instance.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onItemChildClick(View childView, int position) {
        // These are final locals so the animation callbacks can still use them after this method
        // has returned.
        final IxraRioCommListenerImpl listener = this.commListener;
        final CommentModel comment = (CommentModel) getItem(position);
        // The field is reassigned on every click; the like animation callbacks keep the row they
        // were started on.
        this.likeImageView = (ImageView) adapter.f(position).getView(R.id.animation_like_image);
        final Button likeButton = (Button) adapter.f(position).getView(R.id.like_button);
        switch (childView.getId()) {
            case R.id.uname_label:
            case R.id.user_button:
                // A fast repeat tap is ignored, since both paths return.
                if (!CommTool.isFastClick()) {
                    listener.openUserInfo(comment);
                    return;
                }
                return;
            case R.id.like_button:
                // Only animate when the comment is not liked yet and no like animation is running
                if (CommTool.requireLogin(activity) && !CommTool.isFastClick() && Integer.valueOf(comment.actionStatus.like).intValue() <= 1 && this.likeImageView.getVisibility() != View.VISIBLE) {
                    // One animation object is shared by all rows, so cancelling it first resets
                    // any earlier run before it is started again.
                    this.likeAnimation.cancel();
                    final ImageView likeImage = this.likeImageView;
                    this.likeImageView.setVisibility(View.VISIBLE);
                    if (Integer.valueOf(comment.actionStatus.like).intValue() > 1) {
                        this.likeImageView.setImageResource(R.drawable.dormelix_square_bottom_like_highlight);
                    } else {
                        this.likeImageView.setImageResource(R.drawable.dormelix_square_bottom_like_normal);
                    }
                    // The listener is replaced each time the animation starts, so only the row
                    // tapped last gets callbacks.
                    this.likeAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                            // With one repeat, this fires once, at the peak between growing and
                            // shrinking. For a like value of 1 the else branch runs, so the image
                            // turns from normal to highlighted there.
                            if (Integer.valueOf(comment.actionStatus.like).intValue() > 1) {
                                likeImage.setImageResource(R.drawable.dormelix_square_bottom_like_normal);
                            } else {
                                likeImage.setImageResource(R.drawable.dormelix_square_bottom_like_highlight);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            // Hiding the image clears the "running" condition checked
                            // on click. The like is only reported here, after the full 300 ms, not
                            // at tap time.
                            likeImage.setVisibility(View.GONE);
                            listener.likeComment(comment);
                            likeButton.setBackgroundResource(R.drawable.dormelix_square_like_highlight);
                        }
                    });
                    this.likeImageView.setAnimation(this.likeAnimation);
                    // setAnimation only attaches the animation to the view; startNow starts it at
                    // once.
                    this.likeAnimation.startNow();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onItemChildLongClick(View childView, int position) {
    }

    @Override
    public void initViews() {
        setUrl("fishingshops/shopComments");
        // Takes shopId as it is at this moment, so a later setShopId does not reach this listener.
        this.commListener = new IxraRioCommListenerImpl(this.activity, this.shopId);
        // Other adapter types are given no child click listener, so row taps are not routed to the
        // comment listener.
        if (this.adapter instanceof IxraRioCommAdapter) {
            ((IxraRioCommAdapter) this.adapter).setChildOnclickListener(this.commListener);
        }
        // Built after setUrl so the model uses the comment endpoint and the current params.
        this.model = RvModel.newInstance(this.activity, this.url).setParams(this.params);
        setDataKey("list");
        // Scales from the view's own centre up to 115%.
        // With 150 ms, reverse mode and one repeat, it grows for 150 ms and shrinks for 150 ms,
        // 300 ms in all.
        this.likeAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.likeAnimation.setDuration(150);
        this.likeAnimation.setRepeatMode(Animation.REVERSE);
        this.likeAnimation.setRepeatCount(1);
    }

    @Override
    protected boolean handleCustomData(List<HAModel> dataList, JsonArray customDataJson) {
        // Gson parses the whole array as CommentModel objects and appends them after any items
        // already in dataList.
        dataList.addAll((List) new GsonBuilder().create().fromJson(customDataJson.toString(), new TypeToken<ArrayList<CommentModel>>() {
        }.getType()));
        return true;
    }

    @Override
    public Class<CommentModel> getModelClass() {
        // Matches the cast to CommentModel in onItemChildClick.
        return CommentModel.class;
    }
}
