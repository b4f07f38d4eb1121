/*
 * Keeps the generic ArrayList of order product models for Gson deserialization.
 */
package app.order

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel
import com.google.gson.reflect.TypeToken

class ProductListTypeToken : TypeToken<ArrayList<ConfirmOrderProductModel>>()
