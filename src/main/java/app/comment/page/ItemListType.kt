package app.comment.page

import model.CommentItem
import token.MapTypeToken

/**
 * Type token that keeps the generic element type of a CommentItem list for parsing.
 */
class ItemListType : MapTypeToken<ArrayList<CommentItem>>()
