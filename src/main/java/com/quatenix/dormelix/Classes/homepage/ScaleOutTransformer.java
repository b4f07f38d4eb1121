/*
 * Scales and shifts each ViewPager page by its offset from the centred position, so side pages
 * shrink toward MIN_SCALE and are pulled inward by a fixed share of the screen width.
 */
package com.quatenix.dormelix.Classes.homepage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.Const.Const;

public class ScaleOutTransformer implements ViewPager.PageTransformer {
    public static final String TAG = "ScaleOutTransformer";
    public static float MIN_SCALE = 0.9f;

    private float offset;
    private static float OFFSET_FACTOR = 0.0213f;

    public ScaleOutTransformer() {
        offset = Const.screenWidth * OFFSET_FACTOR;
    }

    public ScaleOutTransformer(float factor, float min_scale) {
        this.offset = Const.screenWidth * factor;
        // Writes the static field, so this scale applies to every instance.
        ScaleOutTransformer.MIN_SCALE = min_scale;
    }

    @Override
    public void transformPage(View view, float position) {
        // Example with MIN_SCALE 0.9: position 0 gives 1.0, position 0.1 gives 0.91, and from
        // about 0.11 on the 0.9 floor holds.
        float scaleFactor = Math.max(1 - Math.abs(position * MIN_SCALE), MIN_SCALE);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setTranslationX(-offset * position);
    }
}
