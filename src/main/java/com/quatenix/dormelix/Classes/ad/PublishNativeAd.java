package com.quatenix.dormelix.Classes.ad;

import androidx.annotation.Keep;

@Keep
public class PublishNativeAd {

    /**
     * Set by AdConfigSubscriber from the "publish_ad" entry; null until that response arrives.
     */
    public static PublishAd publishAd;
}
