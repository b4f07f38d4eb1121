/*
 * Shows a read-only list of labels, each taken from an item's name, with no click handling.
 * addItems appends items and redraws the whole list, while setItems replaces the list without
 * notifying.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

public class ProfileGoodAtAdapter extends RecyclerView.Adapter<ProfileGoodAtAdapter.GoodAtLabelViewHolder> {

    private ArrayList<ProfileItem> items ;

    public ProfileGoodAtAdapter(){
        items = new ArrayList<>();
    }

    public void addItems(ArrayList<ProfileItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after the adapter is
     * notified.
     */
    public ArrayList<ProfileItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodAtLabelViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.labelView.setText(item.name);
    }

    @NonNull
    @Override
    public GoodAtLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_good_at_lebel, parent, false);
        return new GoodAtLabelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GoodAtLabelViewHolder extends RecyclerView.ViewHolder{
        public TextView labelView;

        public GoodAtLabelViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.profile_label);
        }
    }

    /**
     * Replaces the reference, so a later addItems appends to the list passed in here. The caller
     * must notify for the view to redraw.
     */
    public void setItems(ArrayList<ProfileItem> items) {
        this.items = items;
    }

    public boolean isDataEmpty(){
        return items.isEmpty();
    }
}
