/*
 * Single-method contract returning the common parameters as a raw HashMap.
 */
package com.quatenix.modulebase.network;

import java.util.HashMap;

public interface CommonParamsProvider {
    HashMap getCommonParams();
}
