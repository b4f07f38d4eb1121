package app.comment.page

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import token.MapTypeToken

/**
 * Type token that keeps the generic element type of a TargetModel list for parsing.
 */
class TargetModelListType : MapTypeToken<ArrayList<TargetModel>>()
