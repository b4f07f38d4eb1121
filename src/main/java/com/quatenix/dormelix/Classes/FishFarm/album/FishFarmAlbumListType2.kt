package com.quatenix.dormelix.Classes.FishFarm.album

import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import typetoken.MapTypeToken

/**
 * Type token carrying the generic list type, which erasure would otherwise lose at runtime.
 */
class FishFarmAlbumListType2 : MapTypeToken<ArrayList<FishFarmAlbumModel>>() {}
