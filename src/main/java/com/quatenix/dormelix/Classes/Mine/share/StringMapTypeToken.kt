package com.quatenix.dormelix.Classes.Mine.share

import reflect.MapTypeToken
import java.util.HashMap

/**
 * 用于解析网络数据中的 Map<String, String>
 */
class StringMapTypeToken : MapTypeToken<HashMap<String, String>>()
