/*
 * Captures the generic type ArrayList<ProductEvalModel> so Gson can parse comment arrays into it.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ProductEvalListType extends TypeToken<ArrayList<ProductEvalModel>> {
    public ProductEvalListType() {
    }
}
