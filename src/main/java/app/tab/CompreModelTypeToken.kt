package app.tab

import com.quatenix.dormelix.Classes.search.model.CompreModel
import reflect.MapTypeToken

/**
 * Carries the CompreModel type for Gson's fromJson in SearchResultCallback.
 */
class CompreModelTypeToken : MapTypeToken<CompreModel>()
