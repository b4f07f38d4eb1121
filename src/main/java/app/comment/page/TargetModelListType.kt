/*
 * Gson TypeToken capturing `ArrayList<TargetModel>`, keeping the element type at runtime for
 * parsing.
 */
package app.comment.page

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.google.gson.reflect.TypeToken

class TargetModelListType : TypeToken<ArrayList<TargetModel>>()
