// Stand-in for the BeiZi ad SDK (com.beizi), served only by its vendor and built on native code and ad servers: what an ad reports.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
