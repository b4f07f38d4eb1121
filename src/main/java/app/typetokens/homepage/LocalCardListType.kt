package app.typetokens.homepage

import com.quatenix.dormelix.ui.local.bean.LocalCard
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic element type at runtime, so Gson can build a list of LocalCard.
 */
class LocalCardListType : MapTypeToken<List<LocalCard?>?>()
