/*
 * Captures ArrayList<HashMap<String,String>> so Gson can read the "imgs" array in
 * ImageUploadMapper.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ImageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
    public ImageListTypeToken() {
    }
}
