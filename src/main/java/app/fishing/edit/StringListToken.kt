/*
 * TypeToken subclass that keeps ArrayList<String> available at runtime for Gson.
 */
package app.fishing.edit

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<ArrayList<String>>()
