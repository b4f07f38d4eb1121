package app.order

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel
import token.MapTypeToken

/**
 * Keeps the product list element type for generic deserialization.
 */
class ProductListTypeToken : MapTypeToken<ArrayList<ConfirmOrderProductModel>>()
