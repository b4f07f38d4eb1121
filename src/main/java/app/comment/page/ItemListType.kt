/*
 * Gson TypeToken capturing `ArrayList<CommentItem>` so element types survive deserialization.
 */
package app.comment.page

import com.quatenix.dormelix.ui.skill.cate.TargetModel as CommentItem
import com.google.gson.reflect.TypeToken

class ItemListType : TypeToken<ArrayList<CommentItem>>()
