/*
 * Single-method callback that receives a string result.
 */
package com.quatenix.common;

public interface TextCallback {
    void onText(String result);
}
