/*
 * Gives Gson the HomeCards type that HomeCards.parseJson deserializes into.
 */
package com.quatenix.dormelix.module.homepage;

import com.google.gson.reflect.TypeToken;

class HomeCardsTypeToken extends TypeToken<HomeCards> {}
