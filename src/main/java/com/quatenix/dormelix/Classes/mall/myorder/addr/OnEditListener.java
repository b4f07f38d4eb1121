package com.quatenix.dormelix.Classes.mall.myorder.addr;

/**
 * 监听输入框
 */

public interface OnEditListener {
}
