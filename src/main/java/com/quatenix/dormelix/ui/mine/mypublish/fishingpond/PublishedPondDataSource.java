/*
 * Supplies the /app/user/ponds endpoint and the "ponds" array key to the base list data source,
 * and parses that array into PondModel items through PublishedPondListType.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class PublishedPondDataSource extends BaseListRVDataSource {

   @Override
   public final String module() {
      return "/app/user/ponds";
   }

   @Override
   public final String parseMemberName() {
      return "ponds";
   }

   @Override
   public final List parseListData(JsonArray json) {
      return (List) GsonUtils.getInstance()
          .fromJson(json, new PublishedPondListType().getType());
   }
}
