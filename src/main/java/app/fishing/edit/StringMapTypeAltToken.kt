/*
 * Carries the HashMap<String, String> type to Gson through a TypeToken subclass.
 */
package app.fishing.edit

import com.google.gson.reflect.TypeToken

class StringMapTypeAltToken : TypeToken<HashMap<String, String>>()
