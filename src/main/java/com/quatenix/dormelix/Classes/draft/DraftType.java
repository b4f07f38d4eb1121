/*
 * Lists the draft kinds as String constants inside an annotation that is kept only in source. The
 * annotation is gone after compilation, but the constants stay usable as plain compile-time
 * strings.
 */
package com.quatenix.dormelix.Classes.draft;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DraftType {
    String SECOND_HAND_SELL = "second_hand_sell";
    String SECOND_HAND_BUY = "second_hand_buy";
    String FISHING_SHOP_COMMENT = "fishing_shop_comment";
    String FISHING_SHOP_ADD = "fishing_shop_add";
    String COMPLAIN = "complain";
    String POND = "pond";
}
