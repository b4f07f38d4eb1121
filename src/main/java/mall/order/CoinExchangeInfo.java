/*
 * Serializable holder pairing an OrderAddrModel address with a CoinProduct gift; both stay null
 * after the empty constructor.
 */
package mall.order;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct;

import java.io.Serializable;

public class CoinExchangeInfo implements Serializable {
    public OrderAddrModel address;
    public CoinProduct gift;

    public CoinExchangeInfo() {
    }
}
