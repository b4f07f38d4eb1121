package com.quatenix.dormelix.ui.fishingpond.comment.list;

import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel;

import java.util.ArrayList;

import typetoken.MapTypeToken;

/**
 * Carries the generic list type so Gson can parse a list of comment models.
 */
class CommentListTypeToken extends MapTypeToken<ArrayList<PondCommentModel>> {
    public CommentListTypeToken() {}
}
