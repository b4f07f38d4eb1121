/*
 * Carries the generic HashMap<String, String> type so Gson can decode intent parameters.
 */
package com.quatenix.dormelix.ui.svip.applyparts

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class MapTypeToken : TypeToken<HashMap<String, String>>()
