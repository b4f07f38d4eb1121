/*
 * Shows a list of nearby places for the user to pick one, or to hide the location. newInstance
 * stores a JSON array of places and an optional current place as strings in the arguments.
 * onActivityCreated parses them and puts a "hide location" entry at the top. A tap passes the
 * chosen PoiInfo to the registered listener and then closes the page. The current choice is marked
 * with a check icon in the list.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddrFragment extends ProjectBaseFragment {
    public static final String TAG = SelectAddrFragment.class.getName();
    @BindView(R.id.poiListView)
    ListView poiListView;
    /**
     * Decoded with Gson from the "curpoi" argument. The adapter compares it with each row by name
     * only.
     */
    private PoiInfo currentPoi;
    /**
     * While it is null, tapping a row does nothing and the page stays open.
     */
    OnClickReversePoiListener listener;

    public interface OnClickReversePoiListener {
        void onPoiClick(PoiInfo poiInfo);
    }

    /**
     * Shows the PoiInfo list as given, including the prepended entry at index 0.
     */
    private class AddrAdapter extends BaseAdapter {
        private List<PoiInfo> poiList;

        public AddrAdapter(List<PoiInfo> poiList) {
            this.poiList = poiList;
        }

        @Override
        public int getCount() {
            return this.poiList.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public PoiInfo getItemAt(int position) {
            return this.poiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled, so each call sets the address visibility, colour, check icon and
            // texts afresh.
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectAddrFragment.this.getBaseActivity()).inflate(R.layout.item_poi_info, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // the entry without uid is the "hide location" option
            if (getItemAt(position).uid == null) {
                holder.addressView.setVisibility(View.GONE);
                holder.nameView.setTextColor(SelectAddrFragment.this.getResources().getColor(R.color.sys_default_color));
            } else {
                holder.addressView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(SelectAddrFragment.this.getResources().getColor(R.color.C33));
            }
            // Matches by name only, so two places with the same name as the current one both show
            // the check icon.
            boolean isChoiced = SelectAddrFragment.this.currentPoi != null && getItemAt(position).name.equals(SelectAddrFragment.this.currentPoi.name);
            holder.choiceIcon.setVisibility(isChoiced ? View.VISIBLE : View.GONE);
            holder.nameView.setText(getItemAt(position).name);
            holder.addressView.setText(getItemAt(position).address);
            return convertView;
        }
    }

    private class ViewHolder {
        TextView addressView;
        ImageView choiceIcon;
        TextView nameView;

        public ViewHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.poiName);
            this.addressView = (TextView) view.findViewById(R.id.poiAddr);
            this.choiceIcon = (ImageView) view.findViewById(R.id.ic_choice);
        }
    }

    public void setOnClickReversePoiListener(OnClickReversePoiListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_select_addr;
    }

    /**
     * str must be a JSON array in the shape parsePoiList reads. curPoi is stored as Gson JSON only
     * when it is non-null.
     */
    public static SelectAddrFragment newInstance(String str, PoiInfo curPoi) {
        SelectAddrFragment fragment = new SelectAddrFragment();
        Bundle bundle = new Bundle();
        bundle.putString("listPoiJsonStr", str);
        if (curPoi != null) {
            bundle.putString("curpoi", ProjectConst.getGson().toJson(curPoi));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayRightBtn1(8);
        setCustomTitle("位置");
        // Without the list string no adapter is set, but the click listener below is still
        // attached.
        if (!(getArguments() == null || getArguments().get("listPoiJsonStr") == null)) {
            if (!TextUtils.isEmpty(getArguments().getString("curpoi"))) {
                this.currentPoi = ProjectConst.getGson().fromJson(getArguments().getString("curpoi"), PoiInfo.class);
            }
            List<PoiInfo> list = parsePoiList(getArguments().getString("listPoiJsonStr"));
            PoiInfo info = new PoiInfo();
            info.name = "不显示当前位置";
            info.uid = null;
            // Inserting at index 0 shifts every parsed place down by one, so list position 1 is
            // JSON element 0.
            list.add(0, info);
            this.poiListView.setAdapter(new AddrAdapter(list));
        }
        this.poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SelectAddrFragment.this.listener != null) {
                    SelectAddrFragment.this.listener.onPoiClick((PoiInfo) parent.getAdapter().getItem(position));
                    // Closes the picker only after the listener has received the choice.
                    SelectAddrFragment.this.backClick();
                }
            }
        });
    }

    /**
     * Builds a PoiInfo from each array element with opt* reads, so missing keys become defaults
     * rather than errors. For example, [{"name":"A"}] gives one entry named A with no location. If
     * the JSON is malformed, the error is caught and the places parsed before it are returned,
     * possibly none.
     */
    private List<PoiInfo> parsePoiList(String listPoiJsonStr) {
        List<PoiInfo> poiList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(listPoiJsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.address = data.optString("address");
                poiInfo.city = data.optString("city");
                poiInfo.hasCaterDetails = data.optBoolean("hasCaterDetails");
                poiInfo.isPano = data.optBoolean("isPano");
                poiInfo.name = data.optString("name");
                poiInfo.phoneNum = data.optString("phoneNum");
                poiInfo.postCode = data.optString("postCode");
                poiInfo.uid = data.optString("uid");
                JSONObject lngData = data.optJSONObject("location");
                if (lngData != null) {
                    // LatLng takes latitude first, then longitude, matching the keys read here.
                    poiInfo.location = new LatLng(lngData.optDouble("latitude"), lngData.optDouble("longitude"));
                }
                poiList.add(poiInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poiList;
    }
}
