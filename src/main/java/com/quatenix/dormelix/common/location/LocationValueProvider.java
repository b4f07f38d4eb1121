/*
 * Kotlin Function0 that, for type 0, returns LocationFailTips.provideLocationFailTipValue of the
 * stored target, and for any other type returns the target itself.
 */
package com.quatenix.dormelix.common.location;

import kotlin.jvm.functions.Function0;

public final class LocationValueProvider implements Function0 {
    public final Object target;
    public final int type;

    public LocationValueProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // supplier.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return LocationFailTips.provideLocationFailTipValue(obj);
            default:
                return obj;
        }
    }
}
