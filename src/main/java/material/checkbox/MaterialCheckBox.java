/*
 * A check box that can tint its button from the current theme. setUseMaterialThemeColors applies
 * or clears a four-state tint list. onAttachedToWindow reapplies that list when the flag is on and
 * no tint is present. The list is built lazily from three theme colors and cached in tintList.
 */
package material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import tb.Attrs;
import tb.Styles;

public final class MaterialCheckBox extends AppCompatCheckBox {
  public static final int DEFAULT_STYLE = Styles.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * ColorStateList uses the first row that matches, and each row pairs with the same index of the
   * colors array built below. A negative id means that state must be absent.
   */
  public static final int[][] CHECKED_STATE_SET = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  /**
   * Built on first use and then returned unchanged on every later call.
   */
  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplies the theme tint on attach only when the flag is set and CompoundButtonCompat.getButtonTintList(this) returns null,
    // so an already set tint list is kept.
    if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      this.setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
    } else {
      // Null removes the button tint entirely.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (this.tintList == null) {
      int[] colors = new int[4];
      int colorControlActivated = MaterialColors.getColor(this, Attrs.colorControlActivated);
      int colorSurface = MaterialColors.getColor(this, Attrs.colorSurface);
      int colorOnSurface = MaterialColors.getColor(this, Attrs.colorOnSurface);
      // The checked and enabled state gets the activated color at full strength over the surface.
      // The unchecked and enabled state gets onSurface at 0.54 opacity.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
      // Both disabled rows share onSurface at 0.38 opacity, so when the view is disabled the
      // checked state does not change the tint color.
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
      this.tintList = new ColorStateList(CHECKED_STATE_SET, colors);
    }

    return this.tintList;
  }
}
