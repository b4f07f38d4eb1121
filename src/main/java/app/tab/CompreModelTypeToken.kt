/*
 * Captures CompreModel as a Gson type token so that search responses can be deserialized into it.
 */
package app.tab

import com.quatenix.dormelix.Classes.search.model.CompreModel
import com.google.gson.reflect.TypeToken

class CompreModelTypeToken : TypeToken<CompreModel>()
