package com.quatenix.groupon.ui.main

import com.quatenix.dormelix.ui.skill.cate.TargetModel
import typetoken.MapTypeToken
import java.util.ArrayList

/**
 * Target Model 列表解析辅助器
 */
class TargetModelListToken : MapTypeToken<ArrayList<TargetModel>>()
