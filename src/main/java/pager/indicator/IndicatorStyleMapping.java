/*
 * Maps each IndicatorAnimationType constant, by ordinal, to a fixed case number from 1 to 10 for
 * switches over animation types, so those switches do not depend on the enum's declaration order.
 * Each assignment has its own try, so a constant missing at run time throws NoSuchFieldError only
 * for its own slot and leaves the others set.
 */
package pager.indicator;

import indicator.IndicatorAnimationType;

public abstract class IndicatorStyleMapping {
    /**
     * Sized to the number of constants, so every ordinal is a valid index; a slot never assigned
     * stays 0, which matches no case number.
     */
    public static final int[] $SwitchMap$indicator$IndicatorAnimationType = new int[IndicatorAnimationType.values().length];

    static {
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.FILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.SLIDE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$indicator$IndicatorAnimationType[IndicatorAnimationType.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
