/*
 * Holds the HashMap<String, String> runtime type so Gson can deserialize string maps.
 */
package app.mall.pay

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
