/*
 * Converts lists of region-database rows into lists of CityItemModel for the city picker, as an
 * RxJava Function whose branch is fixed by the int type given at construction. Type 0, used by
 * CITY_MAPPER, reads RegionTableCity rows and copies name, code and location. Any other type,
 * including the 1 used by PROVINCE_MAPPER, reads RegionTableProvince rows and copies only code and
 * name, so location stays unset. Each call returns a new ArrayList in the input's iteration order,
 * and an empty input gives an empty list.
 */
package com.quatenix.dormelix.ui.weather.selectcity;

import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class CityItemMapper implements Function {
    public static final CityItemMapper CITY_MAPPER = new CityItemMapper(0);
    public static final CityItemMapper PROVINCE_MAPPER = new CityItemMapper(1);
    /**
     * Chooses the branch in apply: 0 maps city rows, and every other value falls to the province
     * branch.
     */
    public final int type;

    public CityItemMapper(int i10) {
        this.type = i10;
    }

    @Override // to.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // The input must be a List of RegionTableCity; a row of another type makes the
                // cast in the loop throw ClassCastException.
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RegionTableCity regionTableCity = (RegionTableCity) it.next();
                    CityItemModel cityItemModel = new CityItemModel();
                    cityItemModel.name = regionTableCity.getName();
                    cityItemModel.code = regionTableCity.getCode();
                    cityItemModel.location = regionTableCity.getLocation();
                    arrayList.add(cityItemModel);
                }
                return arrayList;
            default:
                List list2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    RegionTableProvince regionTableProvince = (RegionTableProvince) it2.next();
                    CityItemModel cityItemModel2 = new CityItemModel();
                    cityItemModel2.code = regionTableProvince.getCode();
                    cityItemModel2.name = regionTableProvince.getName();
                    arrayList2.add(cityItemModel2);
                }
                return arrayList2;
        }
    }
}
