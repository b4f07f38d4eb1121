/*
 * Popup menu of PlusConfigModel items that animates both closing and item selection. hideItems
 * staggers hide runnables for each visible child on handler and, when tvp_item_5 is among them,
 * posts a delayed superDismiss after the last one. A tap on an item tagged with a PlusConfigModel
 * grows that item, shrinks the rest and hands the model to MenuItemAnimationStart. handler,
 * container and itemContainer are dereferenced without null checks, so they must be set before
 * use.
 */
package app.ui.popup;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.view.MenuItemAnimationStart;

import anim.ShowViewRunnable;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.common.PlusConfigModel;

import java.util.List;

import tasks.IndexedRunnable;

public final class AddMorePopup extends PopupWindow implements View.OnClickListener {
    public RelativeLayout container;
    /**
     * Length in milliseconds of the select animations built in onClick.
     */
    public int duration;
    public RelativeLayout itemContainer;
    public List items;
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public String title;
    public int mode;
    public Handler handler;
    public MainActivity activity;

    // Rotates the close button back and hides the visible items one after another.
    public final void hideItems(ViewGroup viewGroup) {
        Handler handler = this.handler;
        View findViewById = (ImageView) getContentView().findViewById(R.id.center_window_close);
        RotateAnimation rotateAnimation = new RotateAnimation(45.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200L);
        findViewById.startAnimation(rotateAnimation);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt.getVisibility() == View.VISIBLE) {
                // Each visible child gets this popup as its click listener, so taps reach onClick.
                childAt.setOnClickListener(this);
                // Delay counts down by index, so the last child hides first: with 5 children,
                // child 4 goes at 0 ms and child 0 at 200 ms.
                handler.postDelayed(new ShowViewRunnable(childAt, 2), (childCount - i - 1) * 50);
                if (childAt.getId() == R.id.tvp_item_5) {
                    // The close lands after every staggered hide: 5 children give 360 ms against
                    // the last hide at 200 ms. Without tvp_item_5 among the visible children no
                    // delayed close is posted.
                    handler.postDelayed(new DelayedPopupAction(this, 0), (childCount * 50) + 110);
                }
            }
        }
    }

    /**
     * Reaches PopupWindow.dismiss directly, skipping the animated override; DelayedPopupAction
     * action 0 uses it.
     */
    public final void superDismiss() {
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        // Hide animations are queued only while the window shows; the window itself still closes
        // right away.
        if (isShowing()) {
            hideItems(this.container);
        }
        super.dismiss();
    }

    @Override
    public final void onClick(View view) {
        // Untagged views, tags of another type and clicks rejected by isFastClick do nothing.
        if (view.getTag() != null && (view.getTag() instanceof PlusConfigModel) && !com.quatenix.common.util.CommonUtils.isFastClick()) {
            PlusConfigModel plusConfigModel = (PlusConfigModel) view.getTag();
            // The clicked item grows and fades out, the others shrink and fade out.
            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            long durationMs = this.duration;
            scaleAnimation.setDuration(durationMs);
            scaleAnimation.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(durationMs);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setFillAfter(true);
            AnimationSet animationSet2 = new AnimationSet(true);
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(durationMs);
            scaleAnimation2.setFillAfter(true);
            animationSet2.addAnimation(scaleAnimation2);
            // The same alphaAnimation instance fades both sets.
            animationSet2.addAnimation(alphaAnimation);
            animationSet2.setFillAfter(true);
            for (int i = 0; i < this.itemContainer.getChildCount(); i++) {
                View childAt = this.itemContainer.getChildAt(i);
                // The tapped child is matched by view id; both branches run 50 ms later on
                // handler.
                if (childAt.getId() == view.getId()) {
                    this.handler.postDelayed(new MenuItemAnimationStart(this, childAt, animationSet, plusConfigModel, 2), 50L);
                } else {
                    this.handler.postDelayed(new IndexedRunnable(24, childAt, animationSet2), 50L);
                }
            }
        }
    }
}
