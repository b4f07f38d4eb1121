package app.comment;

import android.os.Bundle;

/**
 * Receives the text and the fragment arguments so the sender can read keys such as reply_id.
 */
public interface CommentSender {
  void sendComment(String content, Bundle bundle);
}
