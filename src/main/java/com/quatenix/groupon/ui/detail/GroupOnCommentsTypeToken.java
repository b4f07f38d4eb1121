/*
 * Captures the generic type ArrayList of comment models in a subclass so Gson can deserialize that
 * list.
 */
package com.quatenix.groupon.ui.detail;

import com.quatenix.groupon.model.GNCommentsModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class GroupOnCommentsTypeToken extends TypeToken<ArrayList<GNCommentsModel>> {
    public GroupOnCommentsTypeToken() {}
}
