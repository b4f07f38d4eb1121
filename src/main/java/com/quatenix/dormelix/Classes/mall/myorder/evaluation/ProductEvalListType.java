package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Carries the generic type ArrayList<ProductEvalModel> so Gson can deserialize the list.
 */
class ProductEvalListType extends MapTypeToken<ArrayList<ProductEvalModel>> {
    public ProductEvalListType() {
    }
}
