package com.quatenix.dormelix.common.location;

import supplier.ValueSupplier;

/**
 * Type 0 computes a value from target; any other type returns target itself unchanged.
 */
public final class LocationValueProvider implements ValueSupplier {
    public final Object target;
    public final int type;

    public LocationValueProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // supplier.ValueSupplier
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
