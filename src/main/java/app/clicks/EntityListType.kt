package app.clicks

import types.MapTypeToken

/**
 * Type token for deserialising an ArrayList of nullable ListItemModel.
 */
class EntityListType : MapTypeToken<ArrayList<ListItemModel?>?>()
