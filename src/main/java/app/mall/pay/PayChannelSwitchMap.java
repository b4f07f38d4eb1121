/*
 * Lookup table from PayChannel ordinal to a small case number. Alipay is 1, WeCharPay is 2, and
 * every other channel stays 0.
 */
package app.mall.pay;

// 支付渠道对应的分支序号
public abstract class PayChannelSwitchMap {
    public static final int[] CHANNEL_CASES;

    static {
        int[] cases = new int[PayChannel.values().length];
        // Each entry is guarded, so a constant that cannot be resolved at run time leaves its slot
        // at 0.
        try {
            cases[PayChannel.Alipay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PayChannel.WeCharPay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        CHANNEL_CASES = cases;
    }
}
