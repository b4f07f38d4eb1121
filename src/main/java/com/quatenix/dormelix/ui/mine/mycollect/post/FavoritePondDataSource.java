package com.quatenix.dormelix.ui.mine.mycollect.post;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

/**
 * Feeds the favorited-ponds list: the "ponds" array from the response is parsed into PondInfoModel
 * items.
 */
public final class FavoritePondDataSource extends BaseListRVDataSource {

   @Override
   public final String module() {
      return "/app/user/favoritePonds";
   }

   @Override
   public final String parseMemberName() {
      return "ponds";
   }

   @Override
   public final List parseListData(JsonArray json) {
      // The raw List cast drops the element type; callers rely on every entry being a PondInfoModel.
      return (List) GsonUtils.getInstance()
          .fromJson(json, new FavoritePondListType().getType());
   }
}
