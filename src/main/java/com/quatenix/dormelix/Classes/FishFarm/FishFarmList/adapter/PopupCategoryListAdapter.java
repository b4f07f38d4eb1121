/*
 * Backs a popup list of area entries (CityItem) that narrows either the fish farm list or the shop
 * list. A row click moves the checked mark in both the data and the views, writes the picked name
 * onto the anchor button, sets a range type and value on the fragment that shopMode selects,
 * reloads that list and schedules a map refresh. The refresh waits 1500 ms, then converts the list
 * adapter's current data to MapModel entries and redraws the map fragment's overlay if that
 * fragment exists and is visible. The anchor view and the fragment for the current mode must be
 * set before any row is clicked.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.customview.ListViewItemText;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import city.CityItem;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioListFragment;
import com.quatenix.dormelix.Classes.ixrario.main.map.IxraRioMapFragment;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Classes.map.model.MapModel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class PopupCategoryListAdapter extends BaseAdapter
{
    private Context context;
    private FishFarmListFragment farmFragment;
    private IxraRioListFragment shopFragment;
    private ArrayList<CityItem> cities;
    /**
     * The row view checked by the last pick; it is unchecked just before the next picked row is
     * checked.
     */
    private ListViewItemText checkedItemView;
    /**
     * Index of the checked row, or -1 when nothing has been picked yet; it is cleared by the next
     * pick or when the list is replaced.
     */
    private int selectedPosition = -1;
    private View anchorView;
    /**
     * True sends picks to shopFragment, false to farmFragment.
     */
    private boolean shopMode;

    public PopupCategoryListAdapter(Context context, ArrayList<CityItem> cityItems)
    {
        this.context = context;
        this.cities = cityItems;
    }

    /**
     * Nothing is redrawn here; the new rows show only once the adapter's data-set change is
     * notified.
     */
    public void setCities(ArrayList<CityItem> cities){
        this.cities = cities;
        this.selectedPosition = -1;
    }

    public void setFarmFragment(FishFarmListFragment farmFragment){
        this.farmFragment = farmFragment;
    }

    public void setAnchorView(View anchorView)
    {
        this.anchorView = anchorView;
    }

    public void setShopFragment(IxraRioListFragment shopFragment)
    {
        this.shopFragment = shopFragment;
    }

    //标记当前页面是否是钓鱼店模块
    public void setShopMode(boolean isShop)
    {
        this.shopMode = isShop;
    }
    @Override
    public int getCount()
    {
        return cities.size();
    }

    @Override
    public Object getItem(int position)
    {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * The holder only lives for one getView call; it is not attached to the view, so the label is
     * looked up again on every bind.
     */
    private class Datalist
    {
        public TextView label;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Datalist data = new Datalist();

        View view = convertView;
        // A recycled row is reused as is; otherwise the row is inflated with no parent.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(
                    R.layout.farmlist_query_text, null);
        }

        // The root of farmlist_query_text must be a ListViewItemText, or this cast throws
        // ClassCastException.
        final ListViewItemText itemText = (ListViewItemText) view;

        data.label = (TextView) view.findViewById(R.id.item_textview);

        final CityItem city = cities.get(position);
        final String name = city.getName().toString();
        data.label.setText(name);
        data.label.setTag(cities.get(position).getCode());

        // The tick is taken from the data item on every bind, so a recycled row shows the state of
        // the city it now holds.
        itemText.setChked(city.isChecked);

        // The listener is replaced on each bind and captures this bind's position, city, name and
        // row view.
        itemText.setTextOnClickInterface(new ListViewItemText.TextOnClickInterface()
        {
            @Override
            public void onClick(View view)
            {
                // The old city is cleared before the new one is marked, so picking the already
                // selected row keeps it checked in the data.
                if(selectedPosition != -1){
                    cities.get(selectedPosition).isChecked = false;
                }
                city.isChecked = true;


                DLog.debug("queryNearby", itemText.toString());
                if (checkedItemView != null)
                {
                    checkedItemView.setChked(false);
                }

                itemText.setChked(true);
                checkedItemView = itemText;
                selectedPosition = position;

                ((ImageViewButton)anchorView).setText(name);
                ((ImageViewButton)anchorView).setSelected(false);


                //if not ixrario page
                if (!shopMode)
                {
                    // The entry named "全城" sends range "3" with ProjectConst.selectedCityCode; any
                    // other entry sends "4" with its own code. For example, picking an entry with
                    // code X calls setCityCode("4") and setCityName(X).
                    if ("全城".equals(cities.get(position).getName()))
                    {
                        // farmFragment is not null-checked in this branch, so setFarmFragment must
                        // have been called before a click in farm mode.
                        farmFragment.setCityCode("3");
                        farmFragment.setCityName(ProjectConst.selectedCityCode);
                    }
                    else
                    {
                        farmFragment.setCityCode("4");
                        farmFragment.setCityName(cities.get(position).getCode());
                    }

                    farmFragment.loadList();
                    refreshFarmMap();
                }
                else
                {
                    // With no shop fragment set, a pick only moves the check mark and updates the
                    // anchor, and no list reloads.
                    if (shopFragment != null)
                    {
                        if ("全城".equals(cities.get(position).getName()))
                        {
                            shopFragment.setRangeType("3");
                            shopFragment.setRangeValue(ProjectConst.selectedCityCode);
                        }
                        else
                        {
                            shopFragment.setRangeType("4");
                            shopFragment.setRangeValue(cities.get(position).getCode());
                        }
                        shopFragment.loadShops();

                        refreshShopMap();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Returns null for null input and skips items whose baseInfo is null. Location is
     * "longitude,latitude": "116.404,39.9098" gives longtitude 116.404 and lattitude 39.9098; a
     * value without a comma throws ArrayIndexOutOfBoundsException and a non-numeric part throws
     * NumberFormatException.
     */
    protected List<MapModel> toFarmMapModels(List<HAModel> data)
    {
        List<MapModel> mapModels = null;
        if (data == null)
        {
            return null;
        }

        mapModels = new ArrayList<MapModel>();
        for (int i = 0, len = data.size(); i < len; i++)
        {
            FishFarmListModelItem item = (FishFarmListModelItem) data.get(i);

            FishFarmListModelItem.BaseInfoEntity info = item.baseInfo;
            MapModel mapModel = new MapModel();
            if (info != null)
            {
                mapModel.address = info.address;
                mapModel.name = info.name;
                mapModel.lattitude = Float.valueOf(info.location.split(",")[1]);
                mapModel.longtitude = Float.valueOf(info.location.split(",")[0]);
                mapModel.is_charge = info.is_charge;
                mapModels.add(mapModel);

            }
        }

        return mapModels;
    }

    /**
     * Unlike the farm variant, this one does not skip a null baseInfo and does not copy is_charge;
     * location is split the same way, index 0 to longitude and index 1 to latitude.
     */
    protected List<MapModel> toShopMapModels(List<HAModel> data)
    {
        List<MapModel> mapModels = null;
        if (data == null)
        {
            return null;
        }

        mapModels = new ArrayList<MapModel>();
        // Every shop item is placed on the map.
        for (int i = 0, len = data.size(); i < len; i++)
        {
            IxraRioListModelItem item = (IxraRioListModelItem) data.get(i);

            MapModel mapModel = new MapModel();

            mapModel.address = item.baseInfo.address;
            mapModel.name = item.baseInfo.name;
            mapModel.lattitude = Float.valueOf(item.baseInfo.location.split(",")[1]);
            mapModel.longtitude = Float.valueOf(item.baseInfo.location.split(",")[0]);
            mapModels.add(mapModel);
        }
        return mapModels;
    }


    public void refreshShopMap()
    {
        //延迟后用列表当前的数据刷新地图
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(shopFragment != null && shopFragment.getSupportFragmentManager() != null)
                {
                    IxraRioMapFragment mapFragment = (IxraRioMapFragment) shopFragment.getSupportFragmentManager()
                            .findFragmentByTag(IxraRioMapFragment.TAG);
                    // Only a map fragment that is present and not hidden is updated; otherwise the
                    // delayed run does nothing.
                    if (mapFragment != null && !mapFragment.isHidden())
                    {
                        List<HAModel> result = shopFragment.getAdapter().getData();

                        mapFragment.setModelList(toShopMapModels(result));
                        mapFragment.resetOverlay();
                    }
                }
            }
        }, 1500);
    }

    public void refreshFarmMap()
    {
        //延迟后用列表当前的数据刷新地图
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(farmFragment != null && farmFragment.getSupportFragmentManager() != null)
                {
                    FishFarmMapFragment mapFragment = (FishFarmMapFragment) farmFragment.getSupportFragmentManager()
                            .findFragmentByTag(FishFarmMapFragment.TAG);
                    // Same rule as the shop refresh: with no map fragment, or a hidden one,
                    // nothing is updated.
                    if (mapFragment == null || mapFragment.isHidden())return;

                    List<HAModel> result = farmFragment.getAdapter().getData();

                    mapFragment.setModelList(toFarmMapModels(result));
                    mapFragment.resetOverlay();
                }
            }
        }, 1500);
    }
}
