/*
 * String constants naming the chat entry message kinds that ChatActivity dispatches; DEFAULT sends
 * nothing.
 */
package com.quatenix.kefu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatMessageType {
    String TEXT = "text";
    String GOODS = "goods";
    String GOODS_SEND = "goods_send";
    String ORDER = "order";
    String DEFAULT = "default";
}
