package com.quatenix.groupon.ui.detail;

import com.quatenix.groupon.model.GNCommentsModel;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Carries the full ArrayList<GNCommentsModel> type so Gson keeps the element type.
 */
class GroupOnCommentsTypeToken extends MapTypeToken<ArrayList<GNCommentsModel>> {
    public GroupOnCommentsTypeToken() {}
}
