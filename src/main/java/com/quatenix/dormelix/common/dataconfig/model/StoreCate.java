package com.quatenix.dormelix.common.dataconfig.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 商城分类
 */
public class StoreCate extends HAModel {
    public String cateName;
    public int cateId;
}
