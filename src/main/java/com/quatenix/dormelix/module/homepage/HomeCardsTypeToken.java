package com.quatenix.dormelix.module.homepage;

import reflect.MapTypeToken;

/**
 * Type token used by HomeCards.parseJson to hand Gson the HomeCards type.
 */
class HomeCardsTypeToken extends MapTypeToken<HomeCards> {}
