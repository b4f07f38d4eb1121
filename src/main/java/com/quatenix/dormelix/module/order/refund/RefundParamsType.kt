/*
 * Gson type token for deserializing a string-to-string HashMap.
 */
package com.quatenix.dormelix.module.order.refund

class RefundParamsType : com.google.gson.reflect.TypeToken<HashMap<String, String>>()
