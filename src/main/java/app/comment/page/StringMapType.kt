/*
 * Gson TypeToken capturing `HashMap<String, String>` for parsing flat string-to-string JSON
 * objects.
 */
package app.comment.page

import com.google.gson.reflect.TypeToken

class StringMapType : TypeToken<HashMap<String, String>>()
