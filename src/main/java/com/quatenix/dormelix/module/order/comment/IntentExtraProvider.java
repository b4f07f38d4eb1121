/*
 * Reads a launch extra from the activity's Intent each time it is invoked: kind 0 returns the
 * "orderId" string, null when absent, and any other kind returns the "type" int.
 */
package com.quatenix.dormelix.module.order.comment;

import kotlin.jvm.functions.Function0;

public final class IntentExtraProvider implements Function0 {
    public final int kind;
    public final OrderCommentActivity activity;

    public IntentExtraProvider(OrderCommentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int initialValue = OrderCommentActivity.initialValue;
                return this.activity.getIntent().getStringExtra("orderId");
            }
            default: {
                int initialValue = OrderCommentActivity.initialValue;
                // Gives 1 when the Intent has no "type" extra; the int is boxed to fit Function0's
                // Object result.
                return this.activity.getIntent().getIntExtra("type", 1);
            }
        }
    }
}
