/*
 * Gson TypeToken capturing `ArrayList<String>`, letting Gson parse JSON arrays into string lists.
 */
package app.secondhand.publish

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String>>()
