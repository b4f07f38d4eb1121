/*
 * Gives Gson the runtime type ArrayList<TargetModel> for deserializing lists.
 */
package app.lottery.ui

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.google.gson.reflect.TypeToken

class TargetModelListToken : TypeToken<ArrayList<TargetModel>>()
