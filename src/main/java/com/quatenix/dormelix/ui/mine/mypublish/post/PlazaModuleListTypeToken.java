package com.quatenix.dormelix.ui.mine.mypublish.post;

import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;

import json.MapTypeToken;

import java.util.ArrayList;

/**
 * Gson needs the full ArrayList of PlazaModule type, which a plain class literal would lose.
 */
class PlazaModuleListTypeToken extends MapTypeToken<ArrayList<PlazaModule>> {
    public PlazaModuleListTypeToken() {
    }
}
