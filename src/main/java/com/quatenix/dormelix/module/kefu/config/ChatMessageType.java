/*
 * String constants for chat message kinds; with source retention, the annotation itself is
 * discarded at compile time.
 */
package com.quatenix.dormelix.module.kefu.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatMessageType {

    String TEXT = "text";
    String GOODS = "goods";
    String DEFAULT = "default";
    String ORDER = "order";
    String GOODS_SEND = "goods_send";

}
