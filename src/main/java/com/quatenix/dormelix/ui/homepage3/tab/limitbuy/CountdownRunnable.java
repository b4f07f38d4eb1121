/*
 * Runnable that calls updateCountdown on the limit-buy fragment when run. It keeps a variant, but
 * both branches do the same thing.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

public final class CountdownRunnable implements Runnable {
    public final int variant;
    public final LimitBuyTabFragment fragment;

    public CountdownRunnable(LimitBuyTabFragment limitBuyTabFragment, int i) {
        this.variant = i;
        this.fragment = limitBuyTabFragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.fragment.updateCountdown();
                return;
            default:
                this.fragment.updateCountdown();
                return;
        }
    }
}
