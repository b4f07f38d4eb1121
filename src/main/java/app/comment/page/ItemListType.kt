package app.comment.page

import model.CommentItem
import com.google.gson.reflect.TypeToken

/**
 * Type token that keeps the generic element type of a CommentItem list for parsing.
 */
class ItemListType : TypeToken<ArrayList<CommentItem>>()
