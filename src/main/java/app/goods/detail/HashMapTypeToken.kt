/*
 * Gson type token that captures HashMap<String, String> for map deserialization.
 */
package app.goods.detail

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<String, String>>()
