package com.quatenix.dormelix.ui.mall.seckill.detail

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel
import com.google.gson.reflect.TypeToken

/**
 * 把评论全部定位成 ArrayList 型
 */
class EvalListTypeToken : TypeToken<ArrayList<ProductEvalModel?>?>()
