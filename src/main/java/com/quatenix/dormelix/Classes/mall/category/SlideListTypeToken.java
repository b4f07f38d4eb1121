/*
 * Captures ArrayList<Slide> as a generic type for Gson when parsing the banner slides.
 */
package com.quatenix.dormelix.Classes.mall.category;

import com.quatenix.dormelix.Classes.mall.home.model.Slide;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SlideListTypeToken extends TypeToken<ArrayList<Slide>> {
    public SlideListTypeToken() {}
}
