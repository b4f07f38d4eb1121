/*
 * Gson type token describing a list of nullable HeaderItemModel entries.
 */
package com.quatenix.dormelix.ui.mall.home

import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class HeaderItemListType : TypeToken<ArrayList<HeaderItemModel?>?>()
