package com.quatenix.dormelix.ui.mall.seckill.detail

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel
import pc.a_2

/**
 * 把评论全部定位成 ArrayList 型
 */
class EvalListTypeToken : a_2<ArrayList<ProductEvalModel?>?>()
