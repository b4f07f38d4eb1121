/*
 * Carries one string from the init config, a website address, and @Keep stops the shrinker from
 * removing it.
 */
package com.quatenix.dormelix.common.conf.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * desc 跳转到第三方网站配置
 */
@Keep
public class JumpConfigModel implements Serializable {
    public String yuxituanapp_website; //官网地址
}
