/*
 * Activity base for pages with a header. Right-button clicks arrive through the dispatch methods
 * and reach handleRightButton1, handleRightButton2 and handleRightButtonText, which subclasses
 * override. Back handling in onKeyDown first asks the newest registered back listener, then pops
 * the fragment back stack. Only with an empty stack does it finish, with either the custom exit or
 * the exit animation. getLayoutId returns 0, which ProjectActivity takes to mean that no layout is
 * set in its onCreate.
 */
package com.quatenix.common;

import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.quatenix.common.util.TypeFaceEvent;

import de.greenrobot.event.Subscribe;

public abstract class BaseParentFragmentActivity extends ProjectActivity {
    /**
     * RightButton重写的方法
     *
     * @param v
     */
    protected void handleRightButton1(View v) {

    }

    protected void handleRightButton2(View v) {

    }

    protected void handleRightButtonText(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (activityBackInterfaces != null) {
            activityBackInterfaces = null;
        }
    }


    @Override
    @Subscribe
    public void onEventTypeFace(TypeFaceEvent event) {

    }

    /**
     * Package-private so the generated injector in this package can call it; subclasses customise
     * the handle methods instead.
     */
    void dispatchRightButton1(View v) {
        handleRightButton1(v);
    }

    void dispatchRightButton2(View v) {
        handleRightButton2(v);
    }

    void dispatchRightButtonText(View v) {
        handleRightButtonText(v);
    }
    /** A page that leaves in its own way answers true and does it in onCustomExit. */
    protected boolean isCustomExit() {
        return false;
    }

    protected void onCustomExit() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
    public void back_click(View v) {
        // The header back button finishes with the exit animation every time, without asking back
        // listeners or isCustomExit.
        finish();
        exitAnimation(isExitUp());
    }

    //回退监听操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 如果注册了可以被Back键执行的监听者，先执行那些监听者的逻辑。如果有监听者能够处理回退事件，则不执行默认的回退
            boolean canProcess = true;
            if (activityBackInterfaces != null) {
                int length = activityBackInterfaces.size();
                if (length > 0) {
                    // Only the most recently added listener is asked. One that handles back itself
                    // (true) stops both popping and finishing.
                    canProcess = !activityBackInterfaces.get(length - 1).onActivityBack();
                }
            }

            if (canProcess) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                int stackCount = fragmentManager.getBackStackEntryCount();
                // Popping takes priority over finishing: with two entries, one back press pops one
                // of them and the activity stays open.
                if (stackCount > 0) {
                    if (fragmentManager != null) {
                        fragmentManager.popBackStackImmediate();
                    }
                } else {
                    this.finish();
                    if (isCustomExit()) {
                        onCustomExit();
                    } else {
                        exitAnimation(isExitUp());
                    }
                }
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Back is reported as consumed every time, whether a listener handled it, the stack was
        // popped or the activity finished.
        return true;
    }
}
