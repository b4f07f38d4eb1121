package app.clicks

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import types.MapTypeToken

/**
 * Type token for deserialising an ArrayList of nullable TargetModel.
 */
class TargetModelListType : MapTypeToken<ArrayList<TargetModel?>?>()
