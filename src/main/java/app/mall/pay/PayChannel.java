package app.mall.pay;

/**
 * Payment channels. getPayId maps the first constant to "1" and the second to "2".
 */
public enum PayChannel {
    Alipay,
    WeCharPay;

    public static String getPayId(PayChannel payChannel) {
        // The mapping is by ordinal, so reordering the constants changes their ids.
        int i = payChannel.ordinal();
        if (i == 0) {
            return "1";
        }
        if (i != 1) {
            return null;
        }
        return "2";
    }
}
