/*
 * Binds ProfileItem rows in one of two forms, chosen once by the constructor's viewType. Mode 0
 * shows name/value "about" rows and adds unit suffixes for some fishing fields. Any other mode
 * shows only the item name as a label. The RecyclerView's per-item view type is ignored.
 */
package profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

public final class ProfileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    /**
     * This fixed mode decides layout and binding for every row; it is not RecyclerView's
     * per-position type.
     */
    public final int viewType;

    public ProfileInfoAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is tested, not the viewType parameter, so all rows in one adapter share a
        // layout.
        if (this.viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_abouts, parent, false);
            AboutHolder item = new AboutHolder(view);
            item.keyView = view.findViewById(R.id.about_key);
            item.valueView = view.findViewById(R.id.about_value);
            return item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_good_at_lebel, parent, false);
        GoodAtLabelHolder item = new GoodAtLabelHolder(view);
        item.labelView = view.findViewById(R.id.profile_label);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == 0) {
            AboutHolder about = (AboutHolder)holder;
            ProfileItem profileItem = (ProfileItem)items.get(position);
            TextView keyView = about.keyView;
            TextView valueView = about.valueView;
            keyView.setText(profileItem.name);

            // An empty value or "0" shows a fixed placeholder text instead of the value.
            if (TextUtils.isEmpty(profileItem.value) || "0".equals(profileItem.value)) {
                valueView.setText("保密");
            } else {
                String content;
                String key = profileItem.profile;
                // A null profile key makes this String switch throw NullPointerException. For
                // example, heaviest_fish with value "5" shows "5 KG", and unknown keys show the
                // raw value.
                switch (key) {
                    case "fishing_times":
                        content = profileItem.value + "次/月";
                        break;
                    case "fishing_age":
                        content = profileItem.value + "年";
                        break;
                    case "heaviest_fish":
                        content = profileItem.value + " KG";
                        break;
                    default:
                        content = profileItem.value;
                        break;
                }
                valueView.setText(content);
            }
            return;
        }

        // Good at
        GoodAtLabelHolder goodAtHolder = (GoodAtLabelHolder)holder;
        ProfileItem goodAtItem = (ProfileItem)items.get(position);
        goodAtHolder.labelView.setText(goodAtItem.name);
    }

    @Override
    public int getItemCount() {
        // Both branches return the same count, so the mode does not affect it.
        switch (viewType) {
            case 0:
                return items.size();
        }
        return items.size();
    }
}
