/*
 * Gson type token for ArrayList<CommentModel>, used to parse the topic config's moreInfo list.
 */
package com.quatenix.dormelix.Classes.video;

import java.util.ArrayList;

import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.google.gson.reflect.TypeToken;

class CommentListTypeToken extends TypeToken<ArrayList<CommentModel>> {
    public CommentListTypeToken() {
    }
}
