/*
 * Carries the full ArrayList<TargetModel> type for Gson to parse wikis.
 */
package com.quatenix.dormelix.Classes.search.article

import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.ui.skill.cate.TargetModel

class WikiTypeToken : TypeToken<ArrayList<TargetModel>>()
