/*
 * TypeToken subclass that preserves HashMap<String, String> for Gson deserialization at runtime.
 */
package app.mall.pay

import com.google.gson.reflect.TypeToken

class StringMapTypeHolder : TypeToken<HashMap<String, String>>()
