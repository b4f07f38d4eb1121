/*
 * Gives Gson the full HashMap<String, String> type, which erasure would otherwise drop.
 */
package app.order

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
