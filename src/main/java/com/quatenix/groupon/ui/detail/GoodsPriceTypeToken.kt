package com.quatenix.groupon.ui.detail

import token.MapTypeToken

/**
 * Keeps the generic Map value type at runtime so parsing yields lists of GNGoodsPriceModel.
 */
class GoodsPriceTypeToken : MapTypeToken<ArrayList<GNGoodsPriceModel>>()
