/*
 * Captures the generic type ArrayList<PlazaModule> so Gson can deserialize the thread array in
 * ThreadListDataSource.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PlazaModuleListTypeToken extends TypeToken<ArrayList<PlazaModule>> {
    public PlazaModuleListTypeToken() {
    }
}
