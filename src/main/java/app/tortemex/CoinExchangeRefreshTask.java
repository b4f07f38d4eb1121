/*
 * Recomputes the activity's total coin cost from the quantity now in its plus-minus view. Both
 * switch branches make the same call, so mode does not change what run does.
 */
package app.tortemex;


import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;

public final class CoinExchangeRefreshTask implements Runnable {

    public final CoinExchangeV2Activity activity;
    public final int mode;

    public CoinExchangeRefreshTask(CoinExchangeV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        final int mode = this.mode;
        final CoinExchangeV2Activity activity = this.activity;
        
        switch (mode) {
            case 0:
                activity.updateTotalCoin(activity.getBinding().plusMinusView.getNumber());
                return;
            default:
                activity.updateTotalCoin(activity.getBinding().plusMinusView.getNumber());
        }
    }
}
