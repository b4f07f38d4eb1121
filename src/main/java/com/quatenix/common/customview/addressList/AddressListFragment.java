/*
 * Drives a drill-down picker over the region database: province, then city, then area lists are
 * shown in one ListView, and each tap either goes a level deeper or posts the finished choice. The
 * step counter and three parallel stacks hold the current path, so initAddressListView always
 * builds the list for the level given by step, using the code on top of pcodes as the parent
 * filter. When step reaches maxStep, a SelectCityAddrEvent carrying the joined names and codes is
 * posted on the default EventBus and the fragment goes back.
 */
package com.quatenix.common.customview.addressList;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dbflow5.query.From;
import com.dbflow5.query.SQLite;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.database.region.table.RegionTableArea;
import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;
import com.welrinix.ui.fragment.BaseTitleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;


import org.greenrobot.eventbus.EventBus;

public class AddressListFragment extends BaseTitleFragment implements AdapterView.OnItemClickListener {
    public static String TAG = "com.quatenix.common.customview.addressList.AddressListFragment";

    /**
     * Three levels mean province, city and area must each be picked before the event is posted.
     */
    private static final int DEFAULT_MAX_STEP = 3;

    public ListView listView;

    /**
     * Breadcrumb label showing the picked names joined by IntentUtil.join; hidden again once the
     * path is empty.
     */
    public TextView sys_area_tr;

    /**
     * Names of the picked entries, one per level; its depth always matches step.
     */
    private Stack<String> provices = new Stack<>();

    /**
     * Codes of the picked entries, joined into the event's code string when the last level is
     * picked.
     */
    private Stack<String> provicesCode = new Stack<>();

    /**
     * Parent codes; the top is the filter for the list at the current level, for example a
     * province code while cities are shown.
     */
    private Stack<String> pcodes = new Stack<>();

    /**
     * Current level: 0 lists provinces, 1 cities, 2 or more areas.
     */
    private int step = 0;

    // 最大step
    private int maxStep = DEFAULT_MAX_STEP;

    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.sys_address_list_fragment;
    }

    /**
     * Rebuilds the adapter for the current step; pcode is ignored at step 0, so null is accepted
     * there. Every level above 0 starts with a back row whose code is "$$", which onItemClick
     * treats specially.
     */
    public void initAddressListView(String pcode) {
        ArrayList<MyListItem> list = new ArrayList<>();
        if (step > 0) {
            MyListItem item = new MyListItem();
            item.setName("返回上一级");
            item.setCode("$$");
            item.setPcode(pcode);
            list.add(item);
        }
        if (step == 0) {
            List<RegionTableProvince> provinces = (List<RegionTableProvince>) new From(SQLite.select(), RegionTableProvince.class).queryList(CityDBManager.getDatabaseWrapper());
            for (RegionTableProvince regionTableProvince : provinces) {
                MyListItem item = new MyListItem();
                item.setName(regionTableProvince.getName());
                item.setCode(regionTableProvince.getCode());
                list.add(item);
            }
        } else if (step == 1) {
            // Cities are filtered by their province code, which is the code of the province just
            // tapped.
            List<RegionTableCity> cities = (List<RegionTableCity>) new From(SQLite.select(), RegionTableCity.class).where(RegionTableCity_Table.provincecode.eq(pcode)).queryList(CityDBManager.getDatabaseWrapper());
            for (RegionTableCity regionTableCity : cities) {
                MyListItem item = new MyListItem();
                item.setName(regionTableCity.getName());
                item.setCode(regionTableCity.getCode());
                list.add(item);
            }
        } else {
            // Any step other than 0 or 1 falls here, so an area list is shown filtered by city
            // code.
            List<RegionTableArea> areas = (List<RegionTableArea>) new From(SQLite.select(), RegionTableArea.class).where(RegionTableArea_Table.citycode.eq(pcode)).queryList(CityDBManager.getDatabaseWrapper());
            for (RegionTableArea regionTableArea : areas) {
                MyListItem item = new MyListItem();
                item.setName(regionTableArea.getName());
                item.setCode(regionTableArea.getCode());
                list.add(item);
            }
        }
        // Only at step 2 an extra entry with code "0" is appended, so a pick outside the listed
        // areas can still finish the selection.
        if (step == 2) {
            MyListItem other = new MyListItem();
            other.setName("其他");
            other.setCode("0");
            list.add(other);
        }
        MyAdapter myAdapter = new MyAdapter(getActivity(), list);
        this.listView.setAdapter(myAdapter);
        // The listener is set again on each rebuild, which keeps this fragment handling every tap.
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MyListItem itemAt = (MyListItem) adapterView.getItemAtPosition(i);
        // Back row: the three stacks are popped together so they stay the same depth as step, and
        // the list is rebuilt from the new top, or "" when the stack is empty at step 0.
        if ("$$".equals(itemAt.getCode())) {
            step--;
            provices.pop();
            provicesCode.pop();
            pcodes.pop();
            initAddressListView(pcodes.empty() ? "" : pcodes.peek());
            sys_area_tr.setText(IntentUtil.join(provices.toArray()));
            if (step == 0) {
                sys_area_tr.setVisibility(View.GONE);
            }
        } else {
            // Forward pick: for example, tapping a province at step 0 pushes it, makes step 1, and
            // reloads the cities for that code.
            provicesCode.push(itemAt.getCode());
            provices.push(itemAt.getName());
            pcodes.push(itemAt.getCode());
            String code = ((MyListItem) adapterView.getItemAtPosition(i)).getCode();
            step++;
            sys_area_tr.setVisibility(View.VISIBLE);
            sys_area_tr.setText(IntentUtil.join(provices.toArray()));
            // With the default maxStep of 3, the third pick (an area or the code "0" entry) ends
            // the flow; a maxStep of 2 would end it on the city pick.
            if (step == maxStep) {
                EventBus.getDefault().post(new SelectCityAddrEvent(itemAt, sys_area_tr.getText().toString(), IntentUtil.join(provicesCode.toArray())));
                backClick();
            } else {
                initAddressListView(code);
            }

        }
    }

    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // These views must be bound before initAddressListView runs, since it sets the adapter on
        // listView.
        listView = (ListView) findViewById(R.id.address_listview);
        sys_area_tr = (TextView) findViewById(R.id.sys_area_tr);
    }

    @Override
    public void threadDataInited() {
        // Arguments are optional; "title" sets the custom title, and "maxStep" changes how many
        // levels are picked, with 3 when it is absent.
        if (getArguments() != null) {
            setCustomTitle(getArguments().getString("title"));
            maxStep = getArguments().getInt("maxStep", DEFAULT_MAX_STEP);
        }
        // The first list is always the province list, because step starts at 0.
        initAddressListView(null);
    }

}
