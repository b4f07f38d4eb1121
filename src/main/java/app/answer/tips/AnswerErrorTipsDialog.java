/*
 * Shows a full-screen, non-cancelable tips popup built from an AnswerErrorTipsModel and routes its
 * button and close taps to navigation or listener callbacks. The caller must assign model, and may
 * assign listener, before the dialog is shown, because onCreate reads model without a null check.
 * onCreate fills the views from the model, hides parts whose strings are empty, and attaches a
 * TipsButtonClickListener to the main button (type 0) and to the close icon (type 1). It also
 * starts a one-time pulse on the button. Those listeners call handleTarget, which acts on the
 * target string, and dismiss cancels the pulse before closing.
 */
package app.answer.tips;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AnswerErrorTipsPopupBinding;

import com.baidu.platform.comapi.map.AppHelpers;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.JumpLinkUtils;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.answer.model.AnswerErrorTipsModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import utils.AppUtils;
import utils.ToastUtils;

import app.anim.AnimatorListener;

import app.util2.ImageLoader;

public final class AnswerErrorTipsDialog extends Dialog {
    /**
     * Set in onCreate and null until then; kept so dismiss can cancel the pulse.
     */
    public AnimatorSet animatorSet;
    public AnswerErrorTipsPopupBinding binding;
    /**
     * Must be set before show(), since onCreate and handleTarget dereference it directly.
     */
    public AnswerErrorTipsModel model;
    /**
     * Filled from AppUtils.currentActivity() in onCreate, not from the constructor context;
     * handleTarget navigates from it and finishes it.
     */
    public Activity activity;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    public TipsPopupListener listener;

    /**
     * target must be non-null, because a switch on a null String throws NullPointerException; both
     * callers check it with TextUtils.isEmpty first. For "question" and "cointask" the jump uses
     * model.btn_target, not the target argument. "next_pass" and "pangolin_video_ad" behave the
     * same: dismiss, then onWatchAdVideoComplete.
     */
    public final void handleTarget(String target, String targetVal) {
        switch (target) {
            case "question":
            case "cointask":
                dismiss();
                JumpLinkUtils.match(this.activity, this.model.btn_target, "");
                this.activity.finish();
                return;
            case "next_pass":
                dismiss();
                if (this.listener != null) {
                    this.listener.onWatchAdVideoComplete();
                    return;
                }
                return;
            case "welfare":
                dismiss();
                this.activity.finish();
                return;
            case "pangolin_video_ad":
                dismiss();
                if (this.listener != null) {
                    this.listener.onWatchAdVideoComplete();
                    return;
                }
                return;
            case "toast":
                ToastUtils.show(1, targetVal);
                dismiss();
                return;
            case "none_event":
                dismiss();
                return;
            default:
                // Targets not listed above do not dismiss the dialog, so it stays showing while
                // the link is followed with targetVal.
                AppHelpers.followLink(target, targetVal, " ", FishCommLinkUtil.getInstance(this.activity));
                return;
        }
    }

    @Override
    public final void dismiss() {
        // Cancelling first stops the pulse from animating a view whose window is being removed.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        // Any exception from the platform dismiss is swallowed, so repeated or late dismiss calls
        // do not propagate errors.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then bound, so binding.root is the view installed as the
        // content.
        this.binding = AnswerErrorTipsPopupBinding.bind(View.inflate(getContext(), R.layout.answer_error_tips_popup_layout, null));
        setContentView(this.binding.root);
        // getWindow() can return null; in that case the full-screen size is simply not applied.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog window fills the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(false);
        // With both disabled, back presses and outside touches do nothing, so the dialog closes
        // only through dismiss, for example from the button listeners.
        setCancelable(false);
        this.activity = AppUtils.currentActivity();
        ImageLoader.loadImage(this.binding.icon, this.model.tpl_icon);
        this.binding.titleText.setText(this.model.title);
        // If both desc and desc_icon are empty, the whole parent row of descText is hidden.
        // Otherwise the text is set, even when it is empty, and only the icon is hidden when
        // desc_icon is empty.
        if (TextUtils.isEmpty(this.model.desc) && TextUtils.isEmpty(this.model.desc_icon)) {
            ((ViewGroup) this.binding.descText.getParent()).setVisibility(View.GONE);
        } else {
            this.binding.descText.setText(this.model.desc);
            if (TextUtils.isEmpty(this.model.desc_icon)) {
                this.binding.descIcon.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(this.binding.descIcon, this.model.desc_icon);
            }
        }
        // Rows are rebuilt from scratch on each onCreate; a null or empty details list leaves the
        // layout's existing children untouched.
        if (this.model.details != null && this.model.details.size() > 0) {
            this.binding.detailList.removeAllViews();
            for (int i = 0; i < this.model.details.size(); i++) {
                this.binding.detailList.addView(toDetailView(this.model.details.get(i), i, this.activity));
            }
        }
        // The load is requested even when btn_icon is empty; in that case the view is hidden right
        // after.
        ImageLoader.loadImage(this.binding.buttonIcon, this.model.btn_icon);
        if (TextUtils.isEmpty(this.model.btn_icon)) {
            this.binding.buttonIcon.setVisibility(View.GONE);
        }
        this.binding.buttonText.setText(this.model.btn_text);
        // Without button text there is no button: the layout is hidden and gets no click listener.
        if (TextUtils.isEmpty(this.model.btn_text)) {
            this.binding.buttonLayout.setVisibility(View.GONE);
        } else {
            AppUtils.setClickListener(this.binding.buttonLayout, new TipsButtonClickListener(this, 0));
        }
        if (TextUtils.isEmpty(this.model.btn_desc)) {
            this.binding.buttonDescText.setVisibility(View.GONE);
        } else {
            this.binding.buttonDescText.setText(this.model.btn_desc);
        }
        // Type 1 reaches the default branch of TipsButtonClickListener, which runs the close path.
        findViewById(R.id.iv_close).setOnClickListener(new TipsButtonClickListener(this, 1));
        // Button pulse: shrink slightly, then grow back.
        Animator buttonHintAnimator = ObjectAnimator.ofPropertyValuesHolder(this.binding.buttonLayout, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 0.95f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 0.95f})});
        buttonHintAnimator.setStartDelay(100);
        buttonHintAnimator.setDuration(1000);
        buttonHintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        Animator buttonRestoreAnimator = ObjectAnimator.ofPropertyValuesHolder(this.binding.buttonLayout, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{0.95f, 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{0.95f, 1.0f})});
        buttonRestoreAnimator.setDuration(1000);
        buttonRestoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animatorSet = new AnimatorSet();
        // The two steps run one after the other, once: a 100 ms delay, 1000 ms down to 95%, then
        // 1000 ms back to 100%, about 2.1 s in all. Nothing repeats it.
        this.animatorSet.playSequentially(new Animator[]{buttonHintAnimator, buttonRestoreAnimator});
        this.animatorSet.addListener(new AnimatorListener());
        this.animatorSet.start();
    }

    /**
     * Builds one detail row with a 17 dp icon, an optional dark title added only when model.title
     * is non-empty, and a blue desc text, each text at 16 sp. Every row gets 4 dp top padding, and
     * rows after the first get a 25 dp left indent. For example, index 0 gets left padding 0 and
     * index 2 gets dp2px(25).
     */
    private static View toDetailView(TargetModel model, int index, Activity activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(index != 0 ? AppUtils.dp2px(25.0f) : 0, AppUtils.dp2px(4.0f), 0, 0);
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dp2px(17.0f), AppUtils.dp2px(17.0f)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(imageView, model.icon);
        linearLayout.addView(imageView);
        if (!TextUtils.isEmpty(model.title)) {
            TextView tips = new TextView(activity);
            tips.setTextColor(Color.parseColor("#333333"));
            tips.setTextSize(16.0f);
            tips.setPadding(AppUtils.dp2px(6.0f), 0, AppUtils.dp2px(6.0f), 0);
            tips.setText(model.title);
            linearLayout.addView(tips);
        }
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.parseColor("#3997FF"));
        textView.setTextSize(16.0f);
        textView.setPadding(AppUtils.dp2px(6.0f), 0, 0, 0);
        textView.setText(model.desc);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * The int is handed to Dialog as its theme resource id.
     */
    public AnswerErrorTipsDialog(Context context, int i) {
        super(context, i);
    }
}
