package com.quatenix.dormelix.ui.syrinex.detail.comment.list;

import reflect.MapTypeToken;

import shop.model.ShopComment;

import java.util.ArrayList;

/**
 * Type token that keeps the generic element type, so Gson parses the data into ShopComment
 * objects.
 */
class CommentListTypeToken extends MapTypeToken<ArrayList<ShopComment>> {
    public CommentListTypeToken() {}
}
