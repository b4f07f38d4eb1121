package app.emoticon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.a1_2;
import androidx.emoji2.text.q_2;

import app.callback.FailureCallback;
import app.checks.Checks;
import app.notification.NotificationChecker;
import app.refresh.FinishLoadTask;
import app.refreshcontent.SpinnerUpdateListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.request.CallbackHolder;
import app.toast.BaseToast;
import app.toast.SystemToast;
import utils.ThreadUtils;
import utils.ToastUtils;
import app.toast.Utils;
import app.toast.WindowToast;
import app.toastres.ToastIds;
import app.toastres.ToastLayouts;

import com.lantavel.view.EmoticonsIndicatorView;
import com.lantavel.view.EmoticonsToolBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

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

    /**
     * The list is copied, so later changes to the caller's list do not alter which callbacks run.
     * The throwable is ignored.
     */
    public ViewUpdateTask(List list, int index, Throwable throwable) {
        kind = 2;
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.index = index;
    }

    public ViewUpdateTask(int index, CharSequence text) {
        kind = 4;
        this.target = text;
        this.index = index;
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
                    for (ImageView img : (ArrayList<ImageView>) view.indicators) {
                        img.setImageBitmap(view.normalBitmap);
                    }
                    ((ImageView) view.indicators.get(index)).setImageBitmap(view.selectedBitmap);
                    ImageView img = (ImageView) view.indicators.get(index);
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
            case 2:
                {
                    ArrayList initCallbacks = (ArrayList) target;
                    int size = initCallbacks.size();
                    // An index of 1 runs b() on every callback; any other index runs a().
                    if (index != 1) {
                        while (i < size) {
                            ((androidx.emoji2.text.j_2) initCallbacks.get(i)).a();
                            ++i;
                        }
                    } else {
                        while (i < size) {
                            ((androidx.emoji2.text.j_2) initCallbacks.get(i)).b();
                            ++i;
                        }
                    }
                    return;
                }
            case 3:
                ((com.google.android.material.datepicker.l_2) target).j.smoothScrollToPosition(index);
                return;
            case 4:
                {
                    ThreadUtils.execute(new q_2(3));
                    ToastUtils utils = ToastUtils.DEFAULT;
                    Application application = Utils.getApp();
                    BaseToast toast;
                    // Choose the toast implementation from the notification and overlay permissions.
                    if (new NotificationChecker(application).isEnabled()
                            && (Build.VERSION.SDK_INT < 23 || !Settings.canDrawOverlays(Utils.getApp()))) {
                        toast = new SystemToast(utils);
                    } else {
                        int sdk = Build.VERSION.SDK_INT;
                        // The window type depends on the API level, and from 26 on an overlay
                        // window needs a different type than on earlier versions.
                        if (sdk < 25) {
                            toast = new WindowToast(2005);
                        } else if (Settings.canDrawOverlays(Utils.getApp())) {
                            if (sdk >= 26) {
                                toast = new WindowToast(2038);
                            } else {
                                toast = new WindowToast(2002);
                            }
                        } else {
                            toast = new WindowToast(utils, 0);
                        }
                    }
                    // Only a weak reference is kept, so this does not hold the toast alive after
                    // it is dismissed.
                    ToastUtils.toastRef = new WeakReference<>(toast);

                    CharSequence text = (CharSequence) target;

                    Drawable[] icons = toast.utils.icons;
                    View view;
                    // Both string comparisons with null are always false, so a custom view is
                    // inflated only when at least one of the four icons is set.
                    if ("dark".equals(null) || "light".equals(null) || icons[0] != null || icons[1] != null || icons[2] != null || icons[3] != null) {
                        int utils_toast_view = ToastLayouts.utils_toast_view;
                        View inflated = ((LayoutInflater) Utils.getApp().getSystemService("layout_inflater")).inflate(utils_toast_view, null);
                        TextView messageView = (TextView) inflated.findViewById(android.R.id.message);
                        if ("dark".equals(null)) {
                            GradientDrawable background = (GradientDrawable) inflated.getBackground().mutate();
                            background.setColor(Color.parseColor("#BB000000"));
                            messageView.setTextColor(-1);
                        }

                        messageView.setText(text);
                        Drawable icon;
                        if (icons[0] != null) {
                            View leftIcon = inflated.findViewById(ToastIds.utvLeftIconView);
                            icon = icons[0];
                            WeakHashMap viewMap = a1_2.a;
                            leftIcon.setBackground(icon);
                            leftIcon.setVisibility(0);
                        }

                        if (icons[1] != null) {
                            View topIcon = inflated.findViewById(ToastIds.utvTopIconView);
                            icon = icons[1];
                            WeakHashMap viewMap = a1_2.a;
                            topIcon.setBackground(icon);
                            topIcon.setVisibility(0);
                        }

                        if (icons[2] != null) {
                            View rightIcon = inflated.findViewById(ToastIds.utvRightIconView);
                            icon = icons[2];
                            WeakHashMap viewMap = a1_2.a;
                            rightIcon.setBackground(icon);
                            rightIcon.setVisibility(0);
                        }

                        if (icons[3] != null) {
                            View bottomIcon = inflated.findViewById(ToastIds.utvBottomIconView);
                            icon = icons[3];
                            WeakHashMap viewMap = a1_2.a;
                            bottomIcon.setBackground(icon);
                            bottomIcon.setVisibility(0);
                        }

                        view = inflated;
                    } else {
                        view = null;
                    }

                    // Without a custom view, the toast's own view is reused only when it has a
                    // message TextView; otherwise the fallback layout is inflated, so the setText
                    // call below always has a target.
                    if (view != null) {
                        toast.toastView = view;
                        toast.nativeToast.setView(view);
                        toast.prepareView();
                    } else {
                        toast.toastView = toast.nativeToast.getView();
                        if (toast.toastView == null || toast.toastView.findViewById(android.R.id.message) == null) {
                            int cv = ToastLayouts.utils_toast_view;
                            toast.toastView = ((LayoutInflater) Utils.getApp().getSystemService("layout_inflater")).inflate(cv, null);
                            toast.nativeToast.setView(toast.toastView);
                        }
                        ((TextView) toast.toastView.findViewById(android.R.id.message)).setText(text);
                        toast.prepareView();
                    }

                    toast.show(index);
                    return;
                }
            case 5:
                {
                    FinishLoadTask toggle = (FinishLoadTask) target;
                    SmartRefreshLayout refreshLayout = toggle.layout;
                    ValueAnimator valueAnimator = null;
                    // When this layout flag is set and index is negative, the spinner listener is
                    // given a zero-length animator. That non-null animator then takes the branch
                    // below that resets immediately.
                    if (refreshLayout.N && index < 0) {
                        SpinnerUpdateListener response = refreshLayout.z0.e(toggle.layout.b);
                        if (response != null) {
                            valueAnimator = ValueAnimator.ofInt(0, 0);
                            response.onAnimationUpdate(valueAnimator);
                        }
                    }
                    androidx.appcompat.widget.d_2 para = new androidx.appcompat.widget.d_2(this, 8);
                    Animator animator = null;
                    // A positive spinner offset is animated back to zero. A zero offset, or the
                    // forced case above, is reset at once with no animation.
                    if (refreshLayout.b > 0) {
                        animator = refreshLayout.C0.animSpinner(0);
                    } else if (valueAnimator != null || refreshLayout.b == 0) {
                        if (refreshLayout.N0 != null) {
                            refreshLayout.N0.setDuration(0L);
                            refreshLayout.N0.cancel();
                            refreshLayout.N0 = null;
                        }
                        refreshLayout.C0.moveSpinner(0, false);
                        refreshLayout.C0.setState(RefreshState.None);
                    } else if (toggle.keepFooter && toggle.layout.H) {
                        // With the footer kept, the spinner stops at the footer height, and it
                        // animates only when pulled beyond that height.
                        if (toggle.layout.b < -toggle.layout.o0) {
                            animator = refreshLayout.C0.animSpinner(-toggle.layout.o0);
                        } else {
                            refreshLayout.u(RefreshState.None);
                        }
                    } else {
                        animator = refreshLayout.C0.animSpinner(0);
                    }
                    // para must run once in either case: after the animation, or at once when
                    // nothing animates.
                    if (animator != null) {
                        animator.addListener((Animator.AnimatorListener) para);
                    } else {
                        para.onAnimationEnd(null);
                    }
                    return;
                }
            default:
                {
                    FailureCallback callback = ((CallbackHolder) target).callback;
                    if (callback != null) {
                        // A null callback means the failure is dropped without notice.
                        callback.onFailed(index);
                    }
                    return;
                }
        }
    }
}
