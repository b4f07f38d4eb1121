package com.quatenix.dormelix.Classes.FishFarm.album;

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;

import reflect.MapTypeToken;

import java.util.ArrayList;

/**
 * Subclassed so the generic element type survives erasure for Gson.
 */
class FishFarmAlbumListType extends MapTypeToken<ArrayList<FishFarmAlbumModel>> {
    public FishFarmAlbumListType() {
        super();
    }
}
