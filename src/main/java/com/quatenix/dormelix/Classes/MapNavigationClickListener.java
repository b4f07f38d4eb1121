/*
 * Dialog click handler with two modes, chosen by the constructor used. Kind 0 (city item) disables
 * CityStore, sets the item's location to poiName and posts a wrapped city item with the default
 * city name on EventBus. Kind 1 (two LatLng points) dismisses the dialog and opens navigation.
 * Button 0 asks the Baidu route-planning library for a driving route; any other button launches
 * the com.autonavi.minimap app with a navi URI built from converted coordinates. A missing app or
 * a failure ends in a short toast.
 */
package com.quatenix.dormelix.Classes;


import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.common.util.map.MapTool;
import com.quatenix.dormelix.map.CityStore;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import city.CityItem;

import utils.ToastUtils;


import org.greenrobot.eventbus.EventBus;

public final class MapNavigationClickListener implements DialogInterface.OnClickListener {
   /**
    * 0 for the city-item constructor and 1 for the coordinate constructor; onClick treats any kind
    * other than 0 as coordinates.
    */
   public final int kind;

   /**
    * Typed by kind: for kind 0, target is a CityItem and extra the default city name String; for
    * kind 1, both are LatLng start and end points. onClick casts them to match.
    */
   public final Object target;
   public final Object extra;
   public final String poiName;

   public MapNavigationClickListener(CityItem target, String poiName, String defultCityName) {
      this.kind = 0;
      this.target = target;
      this.poiName = poiName;
      this.extra = defultCityName;
   }

   public MapNavigationClickListener(LatLng target, LatLng extra, String poiName) {
      this.kind = 1;
      this.target = target;
      this.extra = extra;
      this.poiName = poiName;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int n = this.kind;
      String poiName = this.poiName;
      Object extra = this.extra;
      Object target = this.target;

      switch (n) {
         // Coordinate mode, reached for every kind except 0.
         default:
            LatLng latLng = (LatLng) target;
            LatLng endLatLng = (LatLng) extra;
            dialog.dismiss();
            // A which of 0 picks the Baidu driving route; any other value picks the
            // com.autonavi.minimap navigation.
            if (which == 0) {
               // The start point is labelled 我的位置 (my location) at latLng; the destination uses
               // poiName and endLatLng.
               RouteParaOption para = (new RouteParaOption()).startName("我的位置").startPoint(latLng).endName(poiName).endPoint(endLatLng);

               try {
                  // Any exception here becomes a toast saying the map app is missing or too old,
                  // rather than a crash.
                  BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, Utils.getApp());
               } catch (Exception e) {
                  ToastUtils.showShort("您尚未安装百度地图或地图版本过低");
               }
            } else {
               boolean installed;
               // AppUtils.isAppInstalled guards the package name before the installed-and-enabled check.
               if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                  // Being installed is not enough; the app must also be enabled. A
                  // NameNotFoundException between the two checks counts as not installed.
                  PackageManager pm = Utils.getApp().getPackageManager();
                  try {
                     installed = pm.getApplicationInfo("com.autonavi.minimap", 0).enabled;
                  } catch (PackageManager.NameNotFoundException e) {
                     installed = false;
                  }
               } else {
                  installed = false;
               }

               if (installed) {
                  // 百度坐标转换为高德坐标
                  LatLng gcjLatLng = MapTool.convertCoordinate(endLatLng);
                  StringBuffer stringBuffer = new StringBuffer();
                  stringBuffer.append("androidamap://navi");
                  String packageName = Utils.getApp().getPackageName();
                  // Stays empty if this app's label cannot be read.
                  String sourceApplication = "";
                  if (AppUtils.isAppInstalled(packageName)) {
                     try {
                        PackageManager pm = Utils.getApp().getPackageManager();
                        // The lookup goes through PrivacyProxyCall rather than calling pm
                        // directly, and pi may be null, hence the check below.
                        PackageInfo pi = PrivacyProxyCall.Proxy.getPackageInfo(pm, packageName, 0);
                        if (pi != null) {
                           sourceApplication = pi.applicationInfo.loadLabel(pm).toString();
                        }
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                     }
                  }

                  stringBuffer.append("?sourceApplication=" + sourceApplication);
                  // poiName is appended with URL encoding.
                  stringBuffer.append("&poiname=" + Uri.encode(poiName));
                  // Uses the converted coordinates, not endLatLng itself.
                  stringBuffer.append("&lat=" + gcjLatLng.latitude);
                  stringBuffer.append("&lon=" + gcjLatLng.longitude);
                  stringBuffer.append("&dev=0");
                  Intent intent = new Intent();
                  intent.addCategory("android.intent.category.DEFAULT");
                  intent.setPackage("com.autonavi.minimap");
                  intent.setData(Uri.parse(stringBuffer.toString()));
                  // Launched from the current top activity, since this listener holds no activity
                  // of its own.
                  IntentUtil.startActivity(ActivityUtils.getTopActivity(), intent);
               } else {
                  ToastUtils.showShort("您尚未安装高德地图或地图版本过低");
               }
            }
            break;
         // City-item mode.
         case 0:
            CityItem cityItem = (CityItem) target;
            String defaultName = (String) extra;
            int tabIndex = MainActivity.defaultTabIndex;
            CityStore.enabled = false;
            // Changes the CityItem that was passed in before posting, so anything else holding
            // that object also sees the new location.
            cityItem.setLocation(poiName);
            // Subscribers receive the type app.ui.city.CityItem, which wraps the city.CityItem.
            EventBus.getDefault().post(new app.ui.city.CityItem(cityItem, defaultName));
            break;
      }
   }
}
