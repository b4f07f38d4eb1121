package app.typetokens.homepage

import com.quatenix.dormelix.ui.local.bean.LocalAffiche
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic element type at runtime, so Gson can build a list of LocalAffiche.
 */
class LocalAfficheListType : MapTypeToken<List<LocalAffiche?>?>()
