/*
 * Shrinks and shifts ViewPager pages by their offset from the centre.
 */
package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScalePageTransformer implements ViewPager.PageTransformer {

  public float translationFactor; // Horizontal offset applied per unit of page position.
  public static float minScale;

  static {
    minScale = 0.9f;
  }

  @Override
  public final void transformPage(View view, float position) {

    //1. 缩放
    float tmp0f = 1f - Math.abs(minScale * position);
    // For example, position 0 gives 1 and 0.1 gives 0.91. Position 0.5 computes 0.55 but is
    // clamped to the shared floor of 0.9.
    float tmpf = Math.max(tmp0f, minScale);

    view.setScaleX(tmpf);
    view.setScaleY(tmpf);

    //2. 位移
    position = -position * translationFactor;

    view.setTranslationX(position);
  }
}
