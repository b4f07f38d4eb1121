/*
 * Callback that receives the key of an emoji the user picked.
 */
package app.emoji;

public interface OnEmojiSelectedListener {
  void onEmojiSelected(String key);
}
