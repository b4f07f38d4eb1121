/*
 * Turns a list of shop records into map points for FishMapController, keeping their order. A null
 * input list gives an empty result.
 */
package map.fishfarm;

import app.shop.model.ShopModel;

import com.quatenix.dormelix.ui.syrinex.map.IxraRioMapPoint;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class MapPointConverter {
    // Shops without a parsable position are left out.
    public static ArrayList toMapPoints(ArrayList arrayList) {
        Iterable iterable = arrayList;
        if (iterable == null) {
            iterable = CollectionsKt.emptyList();
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ShopModel shopModel = (ShopModel) it.next();
            IxraRioMapPoint poiItem = null;
            // A null element, or a latitude or longitude that is null or not a number (for example
            // "abc"), skips that shop, while "30.5" parses to 30.5.
            if (shopModel != null) {
                String str = shopModel.latitude;
                if (str != null) {
                    Double L = StringsKt.toDoubleOrNull(str);
                    if (L != null) {
                        double doubleValue = L.doubleValue();
                        String str2 = shopModel.longitude;
                        if (str2 != null) {
                            Double L2 = StringsKt.toDoubleOrNull(str2);
                            if (L2 != null) {
                                double doubleValue2 = L2.doubleValue();
                                String str3 = shopModel.name;
                                // A missing name or address becomes an empty string, so the point
                                // is kept and its info window shows empty text.
                                if (str3 == null) {
                                    str3 = "";
                                }
                                String str4 = shopModel.address;
                                if (str4 == null) {
                                    str4 = "";
                                }
                                // Latitude is passed before longitude, the order FishMapController
                                // reads back through getLatitude and getLongitude.
                                poiItem = new IxraRioMapPoint(str3, str4, doubleValue, doubleValue2);
                            }
                        }
                    }
                }
            }
            if (poiItem != null) {
                arrayList2.add(poiItem);
            }
        }
        return arrayList2;
    }
}
