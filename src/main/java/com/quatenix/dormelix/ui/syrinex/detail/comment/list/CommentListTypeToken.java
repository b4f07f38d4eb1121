/*
 * Captures ArrayList<ShopComment> as a Gson type, so the comment JSON array parses into that
 * generic list.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.list;

import com.google.gson.reflect.TypeToken;

import shop.model.ShopComment;

import java.util.ArrayList;

class CommentListTypeToken extends TypeToken<ArrayList<ShopComment>> {
    public CommentListTypeToken() {}
}
