package app.pickerview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.picker2.PickerConfig;
import app.wheel.ListWheelAdapter;

/**
 * A picker of linked options on wheels. Its caller inflates rootView (outmost_container holding
 * contentContainer) and the wheels into it; the picker closes on its cancel or submit button, on
 * the back key and on a touch outside the content, sliding the content out with outAnim.
 */
public class OptionsPicker implements View.OnClickListener {

    public final Context context;
    public PickerConfig config;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Animation inAnim;
    public Animation outAnim;
    public OptionsWheels wheelOptions;
    private boolean dismissing;

    /** Closes the picker on the back key while it is shown. */
    public final View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        }
    };

    /** Closes the picker on a touch outside its content. */
    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    public OptionsPicker(Context context) {
        this.context = context;
    }

    /** The buttons are tagged "submit" and "cancel"; both close the picker, the picks stay on the wheels. */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    /** Slides the content out (with outAnim when set) and takes rootView off its parent. */
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        if (outAnim == null) {
            removeRoot();
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        removeRoot();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    private void removeRoot() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        dismissing = false;
    }

    /**
     * Turns the wheels to config.option1 and config.option2: the first wheel to option1, the
     * second to the list of option1's item, at option2.
     */
    public void applySelectedItems() {
        OptionsWheels wheels = wheelOptions;
        wheels.options1.setCurrentItem(config.option1);
        if (wheels.secondOptions != null && config.option1 >= 0 && config.option1 < wheels.secondOptions.size()) {
            wheels.options2.setAdapter(new ListWheelAdapter((java.util.List<?>) wheels.secondOptions.get(config.option1)));
            wheels.options2.setCurrentItem(config.option2);
        }
    }
}
