/*
 * Binds a list of selectable profile tags, drawing each one as selected or not from its value
 * field and reporting taps to a listener. The selection colours are resolved once in the context
 * constructor and reused on every bind. The adapter never changes an item's state itself. The
 * listener gets the tapped label, the item and the position, and must update the item and notify
 * the adapter so the next bind redraws it.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.StateStrokeTextView;

import java.util.ArrayList;

public class PickGoodAtAdapter extends RecyclerView.Adapter<PickGoodAtAdapter.GoodAtViewHolder> {

    private Context context;
    private ArrayList<ProfileItem> items;
    private GoodAtClickListener listener;
    private int selectedColor;
    private int unselectedColor;

    public PickGoodAtAdapter(){
        items = new ArrayList<>();
    }

    /**
     * Caches the selected and unselected stroke colours so binding does not look up resources for
     * each of them per item.
     */
    public PickGoodAtAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.C3997FF);
        unselectedColor = this.context.getResources().getColor(R.color.CDEDEDE);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodAtViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.label.setText(item.name);
        // Only the exact string "1" counts as selected. Any other value draws the unselected
        // stroke with grey, normal-weight text.
        if (item.value.equals("1")){
            holder.label.updateState(selectedColor, Color.parseColor("#DEEFFD"), true);
            holder.label.setTextColor(selectedColor);
            holder.label.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.label.updateState(unselectedColor, -1, false);
            holder.label.setTextColor(context.getResources().getColor(R.color.C66));
            holder.label.setTypeface(Typeface.DEFAULT);
        }

        // A new listener replaces the one left from the view's previous item on every bind, and it
        // passes the position as it was at bind time.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null ){
                    listener.onItemClick(holder.label,item,position);
                }
            }
        });

    }

    @NonNull
    @Override
    public GoodAtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_profile_pick_good_at, parent, false);
        return new GoodAtViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method for
     * the RecyclerView to redraw.
     */
    public void setItems(ArrayList<ProfileItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GoodAtViewHolder extends RecyclerView.ViewHolder{
        public StateStrokeTextView label;

        public GoodAtViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.goodat_label);
        }
    }

    public void setListener(GoodAtClickListener listener) {
        this.listener = listener;
    }

    public interface GoodAtClickListener{
        void onItemClick(StateStrokeTextView textView,ProfileItem item,int position);
    }
}
