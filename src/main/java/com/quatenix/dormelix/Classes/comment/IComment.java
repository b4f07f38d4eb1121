package com.quatenix.dormelix.Classes.comment;

import android.os.Bundle;

/**
 * Sends comment text, with any extra context passed in args.
 */
public interface IComment {
    void sendComment(String comment, Bundle args);
}
