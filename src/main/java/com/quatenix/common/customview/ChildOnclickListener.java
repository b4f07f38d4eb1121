/*
 * A callback for a click on an image inside a child item, carrying its view, data and an int.
 */
package com.quatenix.common.customview;

import android.view.View;

/**
 * 子条目的图片点击对外接口
 */
public interface ChildOnclickListener {
    public void onClickImage(View v, Object data, int go);
}
