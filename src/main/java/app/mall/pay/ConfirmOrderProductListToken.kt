package app.mall.pay

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel
import typetoken.MapTypeToken

/**
 * Captures ArrayList<ConfirmOrderProductModel> so list elements keep their type when deserialized.
 */
class ConfirmOrderProductListToken : MapTypeToken<ArrayList<ConfirmOrderProductModel>>()
