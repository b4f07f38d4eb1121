/*
 * Defers closing the comment fragment until its fade-out animation ends, carrying the content and
 * send flag captured when the submit started.
 */
package app.comment;

import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
  public final CommentFragment fragment;
  public final boolean shouldSend;
  public final String content;

  public FadeOutAnimationListener(CommentFragment fragment, boolean shouldSend, String content) {
    this.shouldSend = shouldSend;
    this.content = content;
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Runs the pop and the optional send only after the fade finishes.
    fragment.closeComment(content, shouldSend);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
