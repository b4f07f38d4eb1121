/*
 * Maps each RefreshState constant's ordinal to a fixed case number from 1 to 6, so code can switch
 * on these numbers. Slots for other constants stay 0. Each assignment is guarded, so a constant
 * missing at run time leaves its slot 0 instead of failing class initialization.
 */
package app.state;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public abstract class LoadStateSwitchMap {
  public static final int[] $SwitchMap$ln$RefreshState = new int[RefreshState.values().length];

  static {
    try {
      $SwitchMap$ln$RefreshState[RefreshState.None.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ln$RefreshState[RefreshState.PullUpToLoad.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      // E.g. for Loading, the slot at Loading.ordinal() holds 3.
      $SwitchMap$ln$RefreshState[RefreshState.Loading.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ln$RefreshState[RefreshState.LoadReleased.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ln$RefreshState[RefreshState.ReleaseToLoad.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ln$RefreshState[RefreshState.Refreshing.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
