/*
 * Serializable with public fields, so an item can go into a Bundle or an Intent extra.
 */
package com.quatenix.common.customview.dialog;

import java.io.Serializable;

/**
 * 列表对话框的一项：id 与显示的名称，多选时记录是否选中，分页选择时带页码文字
 */
public class DialogItem implements Serializable {
    public String id;
    public String name;
    /** 形如 "2/5" 的页码文字 */
    public String name_index;
    public boolean isChecked;
}
