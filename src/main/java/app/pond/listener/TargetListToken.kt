package app.pond.listener

import app.token.MapTypeToken
import com.quatenix.dormelix.ui.skill.cate.TargetModel

/**
 * Keeps the generic type ArrayList<TargetModel> available at runtime for parsing.
 */
class TargetListToken : MapTypeToken<ArrayList<TargetModel>>()
