/*
 * Tints a radio button from Material theme attributes when useMaterialThemeColors is on.
 * setUseMaterialThemeColors applies or clears the button tint, building the tint list lazily and
 * caching it in tintList. onAttachedToWindow reapplies the theme tint if the flag is on and no
 * tint is present.
 */
package app.widget.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
  public static final int RADIO_BUTTON_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  /**
   * ColorStateList picks the first matching row, so this order fixes which entry of colorsArray
   * each state gets; a negative attribute means the state is absent.
   */
  public static final int[][] STATE_COLORS =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Computed once from the theme and reused by later calls.
   */
  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Restores the theme tint if it was enabled but no tint list is set.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int[] colorsArray = new int[STATE_COLORS.length];
      int colorPrimary = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorControlNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int checkedIndex = 0;

      // layer draws the second color over colorSurface at the given alpha. Checked and enabled
      // gets colorControlActivated fully opaque, unchecked and enabled gets colorOnSurface at 54%,
      // and both disabled states get colorOnSurface at 38%.
      colorsArray[checkedIndex++] = MaterialColors.layer(colorSurface, colorPrimary, 1f);
      colorsArray[checkedIndex++] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
      colorsArray[checkedIndex++] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
      colorsArray[checkedIndex] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);

      tintList = new ColorStateList(STATE_COLORS, colorsArray);
    }
    return tintList;
  }
}
