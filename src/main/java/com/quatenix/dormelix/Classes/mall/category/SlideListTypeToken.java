package com.quatenix.dormelix.Classes.mall.category;

import com.quatenix.dormelix.Classes.mall.home.model.Slide;
import token.MapTypeToken;

import java.util.ArrayList;

class SlideListTypeToken extends MapTypeToken<ArrayList<Slide>> {
    public SlideListTypeToken() {}
}
