/*
 * Gson type token that carries the generic ArrayList of FishFarmAlbumModel for deserializing album
 * lists.
 */
package com.quatenix.dormelix.Classes.FishFarm.album

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.google.gson.reflect.TypeToken

class FishFarmAlbumListType2 : TypeToken<ArrayList<FishFarmAlbumModel>>() {}
