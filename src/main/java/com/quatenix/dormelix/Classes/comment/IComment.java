package com.quatenix.dormelix.Classes.comment;

import android.os.Bundle;

import app.comment.CommentSender;

/**
 * Sends comment text, with any extra context passed in args; as a CommentSender it is what
 * CommentFragment hands the text to.
 */
public interface IComment extends CommentSender {
    void sendComment(String comment, Bundle args);
}
