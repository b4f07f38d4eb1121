package com.quatenix.common.customview.addressList;

/**
 * One row of the address picker: a region's name, its code and its parent's code.
 */
public class MyListItem {
    private String name;
    private String code;
    private String pcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
