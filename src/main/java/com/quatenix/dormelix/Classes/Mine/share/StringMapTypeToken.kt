package com.quatenix.dormelix.Classes.Mine.share

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * 用于解析网络数据中的 Map<String, String>
 */
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
