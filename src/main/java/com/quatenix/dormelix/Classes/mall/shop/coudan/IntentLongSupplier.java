/*
 * Wraps a read of one long extra from a Coudan2Activity's intent as a Kotlin Function0. The
 * classId fixed at construction picks the extra, and each invoke reads the activity's intent
 * again.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import kotlin.jvm.functions.Function0;

public final class IntentLongSupplier implements Function0 {
    // 0 reads the "diffAmount" extra, anything else reads "payTotal"
    public final int classId;
    public final Coudan2Activity activity;

    public IntentLongSupplier(Coudan2Activity coudan2Activity, int i) {
        this.classId = i;
        this.activity = coudan2Activity;
    }

    @Override // sp.Function0
    public final Object invoke() {
        long longExtra;
        int i = this.classId;
        Coudan2Activity coudan2Activity = this.activity;
        switch (i) {
            case 0:
                // A missing extra yields 0L. The value is boxed because Function0.invoke returns
                // Object.
                longExtra = coudan2Activity.getIntent().getLongExtra("diffAmount", 0L);
                return Long.valueOf(longExtra);
            default:
                longExtra = coudan2Activity.getIntent().getLongExtra("payTotal", 0L);
                return Long.valueOf(longExtra);
        }
    }
}
