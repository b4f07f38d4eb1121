package app.clicks

import com.google.gson.reflect.TypeToken

/**
 * Type token for deserialising an ArrayList of nullable BannerItem.
 */
class EntityListType : TypeToken<ArrayList<BannerItem?>?>()
