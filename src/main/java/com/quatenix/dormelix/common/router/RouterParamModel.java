/*
 * Serializable holder for three public string fields: type, key and val.
 */
package com.quatenix.dormelix.common.router;

import java.io.Serializable;

public class RouterParamModel implements Serializable {
    public String type;
    public String key;
    public String val;
}
