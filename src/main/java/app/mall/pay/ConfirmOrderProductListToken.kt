/*
 * Keeps ArrayList<ConfirmOrderProductModel> as a runtime type for Gson to parse.
 */
package app.mall.pay

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel
import com.google.gson.reflect.TypeToken

class ConfirmOrderProductListToken : TypeToken<ArrayList<ConfirmOrderProductModel>>()
