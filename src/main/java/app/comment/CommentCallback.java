/*
 * Receives the comment editor's text when the dialog editor closes.
 */
package app.comment;

public interface CommentCallback {
  void onCommentInput(String commentContent);
}
