/*
 * Two payment types, each mapped to a string pay id by getPayId: Alipay gives 1, and WeCharPay
 * gives 2.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

public enum PaymentType {
    Alipay,
    WeCharPay;

    public static String getPayId(PaymentType type) {
        switch (type) {
            case Alipay:
                return "1";
            case WeCharPay:
                return "2";
            default:
                return null;
        }
    }
}
