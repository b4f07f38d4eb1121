package app.lottery.ui

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import typetoken.MapTypeToken

/**
 * Type token that captures the ArrayList<TargetModel> type argument for deserialization.
 */
class TargetModelListToken : MapTypeToken<ArrayList<TargetModel>>()
