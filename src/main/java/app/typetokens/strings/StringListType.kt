/*
 * Keeps the ArrayList-of-String type at runtime so Gson can deserialize string lists.
 */
package app.typetokens.strings

import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String?>?>()
