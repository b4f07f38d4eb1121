package com.lantavel.bean;

import java.util.ArrayList;

/**
 * A named set of emoticons as the keyboard pages it: line x row cells a page, the set's tab icon,
 * the cell padding, spacing and image size, whether a page ends with a delete key, and its
 * emoticons.
 */
public class EmoticonSetBean {

    public final String name;
    public final int line;
    public final int row;
    public String iconUri;
    public int itemPadding;
    public int verticalSpacing;
    public int imageSize;
    public boolean showDelBtn;
    public ArrayList<EmoticonBean> emoticonList = new ArrayList<>();

    public EmoticonSetBean(String name, int line, int row) {
        this.name = name;
        this.line = line;
        this.row = row;
    }

    /** Sets the uri of the set's tab icon. */
    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    /** Sets the padding around each cell, in dp. */
    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    /** Sets the spacing between rows, in dp. */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    /** Sets the image size of each emoticon, in dp. */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /** True: the last cell of each page is a delete key. */
    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }

    /** Sets the emoticons; null leaves the set empty. */
    public void setEmoticonList(ArrayList<EmoticonBean> emoticonList) {
        this.emoticonList = emoticonList == null ? new ArrayList<EmoticonBean>() : emoticonList;
    }
}
