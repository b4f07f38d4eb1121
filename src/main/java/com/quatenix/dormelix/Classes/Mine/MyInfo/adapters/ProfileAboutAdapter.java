/*
 * Shows profile fields as key/value rows, with the key taken from the item name and the value
 * formatted by field type. Empty values and the string "0" are shown as a fixed placeholder text
 * instead. Three known profile keys get a unit suffix appended to the value.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

public class ProfileAboutAdapter extends RecyclerView.Adapter<ProfileAboutAdapter.AboutViewHolder> {

    private ArrayList<ProfileItem> items;

    public ProfileAboutAdapter(){
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull AboutViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.keyView.setText(item.name);
        // Both a missing value and "0" hide the real value, so a zero is never displayed as a
        // number here.
        if (TextUtils.isEmpty(item.value) || "0".equals(item.value )){
            holder.valueView.setText("保密");
        } else {
            holder.valueView.setText(formatValue(item));
        }
    }

    /**
     * Chooses the suffix by the item's profile key; for example, a fishing_age value of 5 becomes
     * "5年". Unknown keys return the raw value unchanged.
     */
    private String formatValue(ProfileItem item) {
        switch (item.profile){
            case "fishing_age":
                return item.value+"年";
            case "heaviest_fish":
                return item.value + " KG";
            case "fishing_times":
                return item.value+"次/月";
                default:
                    return item.value;
        }
    }

    @NonNull
    @Override
    public AboutViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_abouts, parent, false);
        return new AboutViewHolder(view);
    }

    /**
     * Swaps the list without notifying the RecyclerView, so callers must notify afterwards.
     */
    public void setItems(ArrayList<ProfileItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AboutViewHolder extends RecyclerView.ViewHolder{
        public TextView keyView;
        public TextView valueView;

        public AboutViewHolder(View itemView) {
            super(itemView);

            keyView = itemView.findViewById(R.id.about_key);
            valueView = itemView.findViewById(R.id.about_value);
        }
    }
}
