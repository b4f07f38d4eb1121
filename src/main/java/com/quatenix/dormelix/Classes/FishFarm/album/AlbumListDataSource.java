/*
 * Supplies the album request for AlbumListActivity. It picks the pond or shop album endpoint from
 * the activity's pondId and reads the response's "list" member.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class AlbumListDataSource extends BaseListRVDataSource {
    public final AlbumListActivity activity;

    public AlbumListDataSource(AlbumListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final String module() {
        //根据钓场ID进行判断是钓场还是鱼塘
        return !TextUtils.isEmpty(activity.pondId) ? "/appv3/pond/pondalbum" : "/appv3/syrinex/album";
    }

    @Override
    public final String parseMemberName() {
        return "list";
    }

    @Override
    public final List parseListData(JsonArray memberJson) {
        // The type token carries the element type, so Gson builds FishFarmAlbumModel objects
        // rather than untyped maps.
        return (List) GsonUtils.getGson().fromJson(memberJson, (new FishFarmAlbumListType()).getType());
    }
}
