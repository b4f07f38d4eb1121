/*
 * Gson TypeToken capturing `HashMap<String, String>` so parsed maps keep `String` keys and values.
 */
package app.secondhand.publish

import com.google.gson.reflect.TypeToken

class PublishStringMapType : TypeToken<HashMap<String, String>>()
