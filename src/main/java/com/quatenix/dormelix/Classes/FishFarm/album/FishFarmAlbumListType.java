/*
 * A Gson type token for a list of FishFarmAlbumModel. Subclassing keeps the generic argument
 * available at runtime for AlbumListDataSource to decode.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FishFarmAlbumListType extends TypeToken<ArrayList<FishFarmAlbumModel>> {
    public FishFarmAlbumListType() {
        super();
    }
}
