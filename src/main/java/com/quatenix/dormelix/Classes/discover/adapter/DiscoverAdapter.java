/*
 * Builds the discover menu list. Rows are DiscoverMenu items with a title, a subtitle and an icon.
 * The header is rebuilt by hand from a "menu1" JSON array carried in the header model's tag. Icons
 * prefer a local drawable found by the icon name and fall back to the icon_3x URL. Each header
 * entry is followed by a one-pixel divider, and a click passes the entry's target fields to
 * FishCommLinkUtil as a CommLinkModel.
 */
package com.quatenix.dormelix.Classes.discover.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.discover.model.DiscoverMenu;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BGARecyclerViewAdapter<HAModel> {
    /**
     * Used for drawable lookups through its activity and for header link clicks; binding with a
     * non-empty icon or clicking a header entry needs setFragment to have been called.
     */
    ProjectBaseFragment fragment;
    public boolean isInitialized = false;

    public DiscoverAdapter(Context context) {
        super(context, R.layout.discover_list_item);
        // Registers a header row, which fillHeaderData fills from the model's tag.
        setHeaderLayout(R.layout.discover_header_layout);
    }

    public void setFragment(ProjectBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {
        // Only the item container is registered, so a tap anywhere on a row reports that one child
        // id.
        holder.setItemChildClickListener(R.id.discover_item_id);
    }

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, HAModel model) {

        // Every non-header item must be a DiscoverMenu.
        DiscoverMenu tModel = (DiscoverMenu) model;
        holder.setText(R.id.discover_title, tModel.name);
        holder.setText(R.id.discover_sub_title, tModel.desc);

        SimpleDraweeView imgView = holder.getView(R.id.discover_url);
        // An empty icon uses the icon_3x URL directly. Otherwise the name is resolved to a
        // drawable id, and an id of 0 (no such drawable) also falls back to icon_3x.
        if (TextUtils.isEmpty(tModel.icon)) {
            imgView.setImageURI(Uri.parse(tModel.icon_3x));
        } else {
            int resourceID = CommTool.getResourceId(tModel.icon, "drawable", fragment.getActivity());
            if (resourceID != 0) {
                imgView.setImageURI(Uri.parse("res://drawable/" + resourceID));
            } else {
                imgView.setImageURI(Uri.parse(tModel.icon_3x));
            }
        }

    }

    @Override
    protected void b(BGAViewHolderHelper holder, int position, HAModel model) {
        LinearLayout headerLayout = holder.getView(R.id.refresh_footer_lid);
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = 0;
        headerLayout.setLayoutParams(params);
    }

    @Override
    protected void fillHeaderData(BGAViewHolderHelper holder, int position, HAModel mModel) {
        // A missing tag, or a tag that is not a JsonObject, collapses the header to zero height,
        // so the header row stays in the adapter but takes no space.
        if (mModel.tag == null || !(mModel.tag instanceof JsonObject)) {
            LinearLayout headerLayout = holder.getView(R.id.discover_header_id);
            ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
            params.height = 0;
            headerLayout.setLayoutParams(params);
            return;
        }
        JsonObject menuObject = (JsonObject) mModel.tag;

        // Reads the "menu1" member as an array; the tag is expected to carry one.
        JsonArray menuList = menuObject.get("menu1").getAsJsonArray();
        // 解析菜单列表
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the generic ArrayList<DiscoverMenu> type, so Gson
        // builds DiscoverMenu objects rather than maps.
        Type listType = new TypeToken<ArrayList<DiscoverMenu>>() {
        }.getType();
        List<DiscoverMenu> menuModels = gson.fromJson(menuList.toString(), listType);

        // An empty or null list collapses the header, just as a missing tag does.
        if (menuModels == null || menuModels.size() == 0) {
            LinearLayout headerLayout = holder.getView(R.id.discover_header_id);
            ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
            params.height = 0;
            headerLayout.setLayoutParams(params);
            return;
        }
        LinearLayout headerLayout = holder.getView(R.id.discover_header_id);
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        // The height is restored to WRAP_CONTENT because this header may have been collapsed by an
        // earlier bind.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerLayout.setLayoutParams(params);
        LayoutInflater inflater = LayoutInflater.from(this.h);


        // The convert view itself is the container; clearing it first stops entries from a
        // previous bind from piling up.
        LinearLayout header_layout = (LinearLayout) holder.getConvertView();
        header_layout.removeAllViews();
        int size = menuModels.size();
        for (int i = 0; i < size; i++) {
            // Declared final so the click listener can capture this entry.
            final DiscoverMenu menu = menuModels.get(i);

            // Inflating with a null parent ignores the layout params of the item XML's root, so
            // the LinearLayout applies its own defaults.
            View itemView = inflater.inflate(R.layout.discover_header_list_item, null);
            setViewText(itemView, R.id.discover_title, menu.name);
            setViewText(itemView, R.id.discover_sub_title, menu.desc);

            SimpleDraweeView imgView = findView(itemView, R.id.discover_url);
            if (TextUtils.isEmpty(menu.icon)) {
                imgView.setImageURI(Uri.parse(menu.icon_3x));
            } else {
                int resourceID = CommTool.getResourceId(menu.icon, "drawable", fragment.getActivity());
                if (resourceID != 0) {
                    imgView.setImageURI(Uri.parse("res://drawable/" + resourceID));
                } else {
                    imgView.setImageURI(Uri.parse(menu.icon_3x));
                }
            }
            header_layout.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommLinkModel linkModel = new CommLinkModel(menu.target, menu.target_val, menu.name);
                    FishCommLinkUtil.getInstance(fragment).bannerClick(linkModel);
                }
            });

            // Adds a full-width divider one pixel high after every entry, including the last one.
            View line = new View(h);
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundResource(R.color.sys_stroke_color);
            header_layout.addView(line);

        }

    }

    public void setViewText(View root, int viewId, String text) {
        TextView tView = findView(root, viewId);
        tView.setText(text);
    }

    /**
     * The cast is unchecked: the caller's variable type picks T, and a mismatch throws
     * ClassCastException at the call site.
     */
    public <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }


}
