/*
 * Single-method callback that hands one boolean result to its implementer.
 */
package com.quatenix.modulebase.pagev2;

public interface BooleanCallback {
    void onResult(boolean value);
}
