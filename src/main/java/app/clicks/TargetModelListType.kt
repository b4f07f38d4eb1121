/*
 * Gson type token for deserialising lists of nullable TargetModel objects.
 */
package app.clicks

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.google.gson.reflect.TypeToken

class TargetModelListType : TypeToken<ArrayList<TargetModel?>?>()
