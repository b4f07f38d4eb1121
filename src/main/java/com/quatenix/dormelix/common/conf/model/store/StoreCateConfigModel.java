/*
 * Holds one category option, a numeric id together with its display name.
 */
package com.quatenix.dormelix.common.conf.model.store;

import java.io.Serializable;

public class StoreCateConfigModel implements Serializable {
    public int cateId; //分类ID
    public String cateName; //分类名称
}
