/*
 * Built the same way as PayChannelSwitchMap: each PayChannel ordinal maps to 1 for Alipay, 2 for
 * WeCharPay, 0 otherwise.
 */
package groupon.order;

import app.mall.pay.PayChannel;

/**
 * RePaymentSubscriber 中 PayChannel 的 switch 分支映射。
 */
public abstract class PayChannelSwitchTable {
  public static final int[] $SwitchMap$app$mall$pay$PayChannel;

  static {
    int[] indices = new int[PayChannel.values().length];
    try {
      indices[PayChannel.Alipay.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indices[PayChannel.WeCharPay.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$mall$pay$PayChannel = indices;
  }
}
