package app.clicks

import com.google.gson.reflect.TypeToken

/**
 * Type token for deserialising an ArrayList of nullable ListItemModel.
 */
class EntityListType : TypeToken<ArrayList<ListItemModel?>?>()
