/*
 * Forwards the auto-cancel flag to the animator through a @DoNotInline static wrapper.
 */
package app.compat;

import android.animation.ObjectAnimator;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class ObjectAnimatorCompat {
  @DoNotInline
  public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
    objectAnimator.setAutoCancel(cancel);
  }
}
