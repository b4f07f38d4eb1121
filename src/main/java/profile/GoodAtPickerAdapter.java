/*
 * Shows selectable "good at" labels in a RecyclerView. Each ProfileItem whose value is "1" is
 * drawn as selected, and every other item as unselected. Clicks go to an ItemClickDispatcher that
 * gets this adapter, the holder, the item and its position. items and hostActivity must be set
 * before binding.
 */
package profile;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdateGoodAtActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.state.ItemClickDispatcher;
import com.quatenix.dormelix.widget.StateStrokeTextView;

import java.util.ArrayList;

public final class GoodAtPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public UpdateGoodAtActivity activity;
    /**
     * Resources for unselected text come from hostActivity, so it must be non-null before any
     * unselected row binds.
     */
    public UpdateGoodAtActivity hostActivity;

    public int unselectedColor;
    public int selectedColor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds StateTextHolder rows.
        StateTextHolder labelHolder = (StateTextHolder) holder;

        int colorSelected = selectedColor;
        ProfileItem item = (ProfileItem) items.get(position);
        labelHolder.label.setText(item.name);
        // A null value throws NullPointerException here, since equals is called on it.
        if (item.value.equals("1")) {
            // Selected rows use selectedColor for stroke and text on a light fill, with bold type.
            // Unselected rows use unselectedColor on white.
            labelHolder.label.updateState(colorSelected, Color.parseColor("#DEEFFD"), true);
            labelHolder.label.setTextColor(colorSelected);
            labelHolder.label.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            labelHolder.label.updateState(unselectedColor, Color.WHITE, false);
            labelHolder.label.setTextColor(hostActivity.getResources().getColor(R.color.C66));
            labelHolder.label.setTypeface(Typeface.DEFAULT);
        }

        // A new dispatcher is made on each bind, so it holds the position of this bind.
        labelHolder.label.setOnClickListener(new ItemClickDispatcher(this, labelHolder, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_item_profile_pick_good_at, parent, false);
        StateTextHolder holder = new StateTextHolder(view);
        holder.label = view.findViewById(R.id.goodat_label);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
