package com.quatenix.dormelix.Classes.video;

import java.util.ArrayList;

import model.CommentModel;
import reflect.MapTypeToken;

/**
 * Gives Gson the full generic type, so the moreInfo list is parsed into CommentModel items.
 */
class CommentListTypeToken extends MapTypeToken<ArrayList<CommentModel>> {
    public CommentListTypeToken() {
    }
}
