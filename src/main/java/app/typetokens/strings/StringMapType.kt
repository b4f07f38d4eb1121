/*
 * Keeps the HashMap String-to-String type at runtime so Gson can deserialize string maps.
 */
package app.typetokens.strings

import java.util.HashMap
import com.google.gson.reflect.TypeToken

class StringMapType : TypeToken<HashMap<String?, String?>?>()
