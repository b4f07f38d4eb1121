package com.quatenix.groupon.ui.main

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Target Model 列表解析辅助器
 */
class TargetModelListToken : TypeToken<ArrayList<TargetModel>>()
