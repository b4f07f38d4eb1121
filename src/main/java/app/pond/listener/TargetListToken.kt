/*
 * Gson TypeToken subclass that captures the generic type ArrayList<TargetModel>.
 */
package app.pond.listener

import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.ui.skill.cate.TargetModel

class TargetListToken : TypeToken<ArrayList<TargetModel>>()
