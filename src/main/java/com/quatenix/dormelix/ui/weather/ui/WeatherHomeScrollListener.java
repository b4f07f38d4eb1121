/*
 * Restyles the weather home toolbar as the page scrolls vertically. Once the scroll view passes
 * the fragment's cardHeightPx, the toolbar gets a white background that fades in, the alternative
 * icon set and a dark title. Below that point it turns transparent and uses the other icon set and
 * a white title. The scroll view's tag records which look is applied, so the restyling work only
 * happens when the threshold is crossed. The listener reads binding, cardHeightPx, getLifecycle
 * and getResources from the fragment it is built with.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding;

import com.quatenix.dormelix.R;

public final class WeatherHomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WeatherHome2Fragment fragment;

    public WeatherHomeScrollListener(WeatherHome2Fragment weatherHome2Fragment) {
        this.fragment = weatherHome2Fragment;
    }

    @Override
    public final void onScrollChanged() {
        WeatherHome2Fragment weatherHome2Fragment = this.fragment;
        // Scroll events that arrive while the fragment is below RESUMED are dropped, so the
        // toolbar keeps whatever look it had until a later event after resume.
        if (weatherHome2Fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ViewBinding viewBinding = weatherHome2Fragment.binding;
            // Each getClass() call only throws NullPointerException at once if the binding is
            // null.
            viewBinding.getClass();
            // The tag is a two-state flag: "2" means the scrolled look is on and "1" the top look.
            // Any other value, such as a tag never set, lets the first event apply whichever look
            // matches scrollY.
            String tag = (String) ((ActivityWeatherHomeLayoutBinding) viewBinding).homeScrollView.getTag();
            ViewBinding viewBinding2 = weatherHome2Fragment.binding;
            viewBinding2.getClass();
            // The threshold is inclusive: a scrollY exactly equal to cardHeightPx already
            // counts as past it.
            if (((ActivityWeatherHomeLayoutBinding) viewBinding2).homeScrollView.getScrollY() >= weatherHome2Fragment.cardHeightPx) {
                // Skipped when the tag is already "2", so the fade animation does not restart on
                // every scroll step past the threshold.
                if (!"2".equals(tag)) {
                    ViewBinding viewBinding3 = weatherHome2Fragment.binding;
                    viewBinding3.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding3).homeScrollView.setTag("2");
                    ViewBinding viewBinding4 = weatherHome2Fragment.binding;
                    viewBinding4.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding4).rlToolBar.setBackgroundResource(R.color.white);
                    ViewBinding viewBinding5 = weatherHome2Fragment.binding;
                    viewBinding5.getClass();
                    // Fades the whole toolbar from fully transparent to opaque over 800 ms.
                    ObjectAnimator.ofFloat(((ActivityWeatherHomeLayoutBinding) viewBinding5).rlToolBar, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(800L).start();
                    ViewBinding viewBinding6 = weatherHome2Fragment.binding;
                    viewBinding6.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding6).toolbar.ivHomeShare.setBackgroundResource(R.drawable.weather_share_icon_b);
                    ViewBinding viewBinding7 = weatherHome2Fragment.binding;
                    viewBinding7.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding7).toolbar.addCityImg.setBackgroundResource(R.drawable.weather_index_add_icon_b);
                    ViewBinding viewBinding8 = weatherHome2Fragment.binding;
                    viewBinding8.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding8).toolbar.locationImg.setBackgroundResource(R.drawable.weather_point_icon_b);
                    ViewBinding viewBinding9 = weatherHome2Fragment.binding;
                    viewBinding9.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding9).toolbar.ivBack.setBackgroundResource(R.drawable.icon_other_return);
                    ViewBinding viewBinding10 = weatherHome2Fragment.binding;
                    viewBinding10.getClass();
                    ((ActivityWeatherHomeLayoutBinding) viewBinding10).toolbar.tvTitle.setTextColor(weatherHome2Fragment.getResources().getColor(R.color.bg_color_333333));
                }
            } else if (!"1".equals(tag)) {
                // Mirror branch for scrollY below cardHeightPx, guarded by the tag not already
                // being "1", so it runs once per crossing back up.
                ViewBinding viewBinding3 = weatherHome2Fragment.binding;
                viewBinding3.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding3).homeScrollView.setTag("1");
                // A colour with alpha 0 makes only the background transparent; the view's own
                // alpha is not touched here, so it stays at whatever the fade animation left.
                ViewBinding viewBinding4 = weatherHome2Fragment.binding;
                viewBinding4.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding4).rlToolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                ViewBinding viewBinding5 = weatherHome2Fragment.binding;
                viewBinding5.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding5).toolbar.ivHomeShare.setBackgroundResource(R.drawable.weather_share_icon);
                ViewBinding viewBinding6 = weatherHome2Fragment.binding;
                viewBinding6.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding6).toolbar.addCityImg.setBackgroundResource(R.drawable.weather_index_add_icon);
                ViewBinding viewBinding7 = weatherHome2Fragment.binding;
                viewBinding7.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding7).toolbar.locationImg.setBackgroundResource(R.drawable.weather_point_icon);
                ViewBinding viewBinding8 = weatherHome2Fragment.binding;
                viewBinding8.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding8).toolbar.tvTitle.setTextColor(weatherHome2Fragment.getResources().getColor(R.color.white));
                ViewBinding viewBinding9 = weatherHome2Fragment.binding;
                viewBinding9.getClass();
                ((ActivityWeatherHomeLayoutBinding) viewBinding9).toolbar.ivBack.setBackgroundResource(R.drawable.icon_home_return);
            }
        }
    }
}
