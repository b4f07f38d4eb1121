/*
 * Base activity that pins resources to the default configuration whenever the font scale is not
 * 1.0, so text ignores the system font-size setting. It dims the page with a translucent black
 * view added through WindowManager, choosing mode 1 (overlay) or 2 (none) from the int "mode" in
 * private preferences "night_mode". It adds itself to ActivityStackManager's shared transcoders
 * list in onStart and leaves it in onDestroy. It also colours the status bar right after each
 * layout is set.
 */
package com.welrinix.nightmode;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import app.theme.ActivityStackManager;
import app.theme.StatefulPage;

import java.util.ArrayList;

public class NightModeActivity extends AppCompatActivity implements StatefulPage {
    private View nightModeLayerView;

    /**
     * Returning true makes onCreate restore the saved mode and shows the overlay at once; a
     * subclass returning false skips the restore and makes mode 1 fade the overlay in instead.
     */
    public boolean enableAutoChangeNightMode() {
        return true;
    }

    @Override
    public Resources getResources() {
        // Each call checks again, so a font scale changed later is reset on the next access. The
        // whole configuration is replaced by setToDefaults, not only fontScale.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config.fontScale != 1.0f) {//非默认值
                config = new Configuration();
                config.setToDefaults();//设置默认
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // getResources is called only for its side effect, so the scale is back to 1.0 before
        // super handles the change.
        if (config != null && config.fontScale != 1.0f) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the preference was never written, the default of 2 means the page starts without an
        // overlay.
        if (enableAutoChangeNightMode()) {
            // 读取保存的模式，默认为 2
            toggleNightMode(getSharedPreferences("night_mode", Context.MODE_PRIVATE).getInt("mode", 2));
        }
    }

    @Override
    protected void onDestroy() {
        // The overlay sits in its own window added through WindowManager, not in the activity's
        // view tree, so it is detached here before the activity goes.
        toggleNightMode(2);
        super.onDestroy();
        // Undoes the registration made in onStart.
        ActivityStackManager.getInstance().transcoders.remove(this);
    }

    public void onInitStatusBarSetting() {
        // Only API 26 exactly gets mColorPrimaryDark with false; every other level gets white with
        // true.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppUtils.setStatusBarColor(NightModeActivity.this, R.color.mColorPrimaryDark, false);
        } else {
            AppUtils.setStatusBarColor(NightModeActivity.this, R.color.white, true);
        }
        // The page starts below the status-bar strip drawn over its top.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the page returns to the foreground, so the contains check keeps
        // each activity in the shared list once.
        ArrayList activities = ActivityStackManager.getInstance().transcoders;
        if (!activities.contains(this)) {
            activities.add(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The status-bar setup needs the inflated content, whose first child gets the top margin,
        // so it runs right after the layout is set.
        onInitStatusBarSetting();
    }

    /**
     * 2：移除遮罩层；1：添加半透明黑色遮罩层
     */
    @Override
    public void toggleNightMode(int mode) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Modes other than 1 and 2 change nothing.
        if (mode == 2) {
            if (nightModeLayerView != null) {
                windowManager.removeView(nightModeLayerView);
                nightModeLayerView = null;
            }
        } else if (mode == 1) {
            // An application-level window that fills the screen but takes neither focus nor
            // touches, so taps still reach the page beneath; the translucent format lets its alpha
            // show through.
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            wmParams.gravity = Gravity.TOP;
            wmParams.y = 10;
            // Any previous overlay is removed before its reference is replaced, so only one view
            // stays attached.
            if (nightModeLayerView != null) {
                windowManager.removeView(nightModeLayerView);
            }
            nightModeLayerView = new View(this);
            // Black with alpha 0x99, i.e. 153 of 255, roughly 60% opacity.
            nightModeLayerView.setBackgroundColor(Color.parseColor("#99000000"));
            windowManager.addView(nightModeLayerView, wmParams);
            if (!enableAutoChangeNightMode()) {
                // The fade from alpha 0 to 1 over 500 ms runs only for pages that turned automatic
                // mode off.
                ObjectAnimator.ofFloat(nightModeLayerView, View.ALPHA, new float[]{0f, 1f}).setDuration(500l).start();
            }
        }
    }

}
