package app.emoticon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.lantavel.view.EmoticonsIndicatorView;
import com.lantavel.view.EmoticonsToolBarView;


/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;

    public ViewUpdateTask(int index, int kind, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int index = this.index;
        int i = 0;
        switch (kind) {
            case 0:
                {
                    EmoticonsIndicatorView view = (EmoticonsIndicatorView) target;
                    // All indicators are reset to the normal bitmap first, so that only the one at
                    // index ends up selected.
                    for (ImageView img : view.indicators) {
                        img.setImageBitmap(view.normalBitmap);
                    }
                    view.indicators.get(index).setImageBitmap(view.selectedBitmap);
                    ImageView img = view.indicators.get(index);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(img, "scaleX", new float[]{0.25f, 1.0f});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(img, "scaleY", new float[]{0.25f, 1.0f});
                    AnimatorSet animatorSet = view.selectAnimator;
                    // A running select animation is cancelled before it is replaced, so two scale
                    // animations never act on the indicators together.
                    if (animatorSet != null && animatorSet.isRunning()) {
                        view.selectAnimator.cancel();
                        view.selectAnimator = null;
                    }
                    view.selectAnimator = new AnimatorSet();
                    view.selectAnimator.play(scaleX).with(scaleY);
                    view.selectAnimator.setDuration(100L);
                    view.selectAnimator.start();
                    return;
                }
            case 1:
                {
                    EmoticonsToolBarView toolBar = (EmoticonsToolBarView) target;
                    int scrollX = toolBar.scrollView.getScrollX();
                    // The toolbar scrolls only when the child at index is partly out of view, and
                    // then by the least amount needed. A child left of the viewport is aligned to
                    // its left edge.
                    int childX = (int) toolBar.itemContainer.getChildAt(index).getX();
                    if (childX < scrollX) {
                        toolBar.scrollView.scrollTo(childX, 0);
                    } else {
                        int childWidth = toolBar.itemContainer.getChildAt(index).getWidth();
                        int viewWidth = toolBar.scrollView.getWidth();
                        if (childX + childWidth > viewWidth + scrollX) {
                            // Scroll so the child's right edge lines up with the visible right edge.
                            toolBar.scrollView.scrollTo(childX + childWidth - viewWidth, 0);
                        }
                    }
                    return;
                }
            // Kinds 2 to 5 and the default were library code no app file creates, run by the served libraries themselves:
            // emoji2 EmojiCompat's init-callback dispatch, Material MaterialCalendar's scroll, utilcodex ToastUtils' show,
            // SmartRefreshLayout's finish-load spinner reset, and a font-callback failure post (androidx ResourcesCompat).
            default:
                return;
        }
    }
}
