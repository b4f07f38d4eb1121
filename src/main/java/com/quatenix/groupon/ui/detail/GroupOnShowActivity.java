/*
 * Shows a group-buy page in a web view and lets the user join it by choosing a goods model. start
 * builds the page URL and passes the group-buy id; initWebView reads the id back and requests that
 * id's goods prices with a PricesLoadCallback. When the page navigates to a URL whose scheme key
 * is "groupon_join", the activity checks login and opens SelectedGoodsPricesPopup. The chosen
 * model and quantity come back through onPriceSelected and become a confirm-order request.
 */
package com.quatenix.groupon.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.groupon.model.GNGoodsModel;

import utils.ToastUtils;

import app.net.api.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupOnShowActivity extends WebAgentActivity implements GoodsPriceSelectListener {
   public String grouponId;
   public GNGoodsModel goods;
   public ArrayList goodsPrices;

   public static void start(Activity activity, String grouponId) {
      Intent intent = new Intent(activity, GroupOnShowActivity.class);
      ApiRequest request = ApiRequest.forModule("/h5/groupon/show");
      request.platform = 2;
      request.method = 1;
      request.putParam("groupon_id", grouponId);
      // Two extras are set: "url" is what the web view loads, and "groupon_id" is read back in
      // initWebView to fetch prices and to build the order.
      intent.putExtra("url", request.buildRequest().url);
      intent.putExtra("groupon_id", grouponId);
      activity.startActivity(intent);
   }

   @Override
   public final boolean customShouldOverrideUrlLoading(WebView view, String url) {
      com.quatenix.common.util.CommTool.parseQueryParams(url);
      String key = FishWebViewClientUtil.getKeyFromScheme(url);
      // Returning true for this key stops the web view from loading the join URL itself, even when
      // the user is not logged in or prices are missing; every other URL returns false and loads
      // normally.
      if ("groupon_join".equals(key)) {
         if (CommonUtils.checkLogin(this)) {
            // goodsPrices is null while no price list has been set, so a tap then only shows a
            // toast asking the user to re-enter the page.
            if (this.goodsPrices == null) {
               ToastUtils.show(1, "加载商品型号异常，请重新进入当前页面重试");
            } else {
               SelectedGoodsPricesPopup popup = new SelectedGoodsPricesPopup(this, this.goods, this.goodsPrices, null, 0);
               popup.setListener(this);
               popup.showPopupWindow();
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void initWebView() {
      super.initWebView();
      this.grouponId = this.getIntent().getStringExtra("groupon_id");
      // A missing or empty id shows an error toast and skips the price request, so goodsPrices
      // stays null.
      if (TextUtils.isEmpty(this.grouponId)) {
         ToastUtils.show(1, "拼团ID异常");
      } else {
         ApiRequest request = ApiRequest.forModule("/groupon/goods/pricesByGrouponId");
         request.platform = 2;
         request.putParam("groupon_id", this.grouponId);
         request.method = 1;
         request.fetchData().subscribe(new PricesLoadCallback(this, 0));
      }

   }

   @Override
   public final void onPriceSelected(GNGoodsPriceModel model, int buyNum) {
      // Every value is sent as a string: ids and quantity go through String.valueOf, so buyNum 2
      // becomes "2".
      HashMap params = new HashMap();
      params.put("goods_id", String.valueOf(model.goods_id));
      params.put("model_id", String.valueOf(model.model_id));
      params.put("buy_num", String.valueOf(buyNum));
      params.put("groupon_id", this.grouponId);
      ApiRequest request = ApiRequest.forModule("/groupon/order/confirmOrder");
      request.platform = 2;
      request.putParams(params);
      request.method = 1;
      // The subscriber gets the same params map that was sent, together with this activity.
      request.fetchData().subscribe(new MultiTypeSubscriber(this, this, params, 9));
   }

   /**
    * Unselecting a model sends no request.
    */
   @Override
   public final void onPriceUnselected(GNGoodsPriceModel model, int buyNum) {
   }
}
