/*
 * Holds update flags and the coin-store notice text from the init config, and @Keep keeps its
 * fields through shrinking.
 */
package com.quatenix.dormelix.common.conf.model.common;

import androidx.annotation.Keep;

@Keep
public class UpdateInfoConfigModel {
    public String force_update;
    public String check_update;
    public int coinstore_update; //0/1，1有新金币商城新功能更新
    public String coinstore_update_tips; //当有新金币商城新功能更新时,首页更多按钮提示内容
}
