/*
 * Captures the generic type ArrayList<PondCommentModel> so Gson can turn a JSON array into typed
 * comment models despite type erasure.
 */
package com.quatenix.dormelix.ui.fishingpond.comment.list;

import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CommentListTypeToken extends TypeToken<ArrayList<PondCommentModel>> {
    public CommentListTypeToken() {}
}
