/*
 * Shows profile tags as colored, dashed or solid chips, and picks colors per item. An item's own
 * font_color and bg_color are used when they pass a simple hex format check. Otherwise the colors
 * come from count tiers based on the item's numeric value. Selected items (is_check "1") get a
 * filled background and a solid stroke. Unselected ones get white with a dashed stroke. Clicks go
 * to PondItemMenuListener with mode 3.
 */
package profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.Mine.MyInfo.ProfileContentFragment;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondItemMenuListener;
import com.quatenix.dormelix.widget.ColorDashTextView;

import java.util.ArrayList;

public final class ProfileTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public ProfileContentFragment owner;

    /**
     * Only the leading '#' and a length of 7 or 9 are checked, as in #RRGGBB or #AARRGGBB. Bad hex
     * digits still reach Color.parseColor, which throws.
     */
    public static boolean isValidHexColor(String color) {
        return !TextUtils.isEmpty(color) && color.charAt(0) == '#' && (color.length() == 7 || color.length() == 9);
    }

    /**
     * The tiers are 0, 1–9, 10–49, 50–99, 100–499 and 500 and up. Negative counts fall to the
     * final else and get the same color as 0.
     */
    public static String getBgColorForCount(int count) {
        String color;

        if (count == 0) {
            color = "#333333";
        } else if (count > 0 && count <= 9) {
            color = "#E3FFEF";
        } else if (count >= 10 && count <= 49) {
            color = "#DEEFFD";
        } else if (count >= 50 && count <= 99) {
            color = "#F1DBFF";
        } else if (count >= 100 && count <= 499) {
            color = "#FFD6E6";
        } else if (count >= 500) {
            color = "#FFE9DE";
        } else {
            color = "#333333";
        }

        return color;
    }

    /**
     * Uses the same tiers as the background; for example, a count of 42 falls in the 10–49 tier
     * for both.
     */
    public static String getTextColorForCount(int count) {
        String color;

        if (count == 0) {
            color = "#333333";
        } else if (count > 0 && count <= 9) {
            color = "#10B959";
        } else if (count >= 10 && count <= 49) {
            color = "#3997FF";
        } else if (count >= 50 && count <= 99) {
            color = "#B139FF";
        } else if (count >= 100 && count <= 499) {
            color = "#FF4B92";
        } else if (count >= 500) {
            color = "#FF7935";
        } else {
            color = "#333333";
        }

        return color;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_profile_comment, parent, false);
        ColorTagHolder holder = new ColorTagHolder(view);
        holder.tagView = view.findViewById(R.id.profile_tag_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorTagHolder tagHolder = (ColorTagHolder) holder;
        Context context = tagHolder.itemView.getContext();
        ColorDashTextView label = tagHolder.tagView;
        ProfileItem item = (ProfileItem)items.get(position);
        int num;
        // An empty value is written back into the shared item as "0", so the label text and later
        // binds also see 0.
        if (TextUtils.isEmpty(item.value)) {
            item.value = "0";
            num = 0;
        } else {
            // A non-numeric value throws NumberFormatException here.
            num = Integer.parseInt(item.value);
        }

        label.setText(String.format(context.getResources().getString(R.string.profile_state_label), item.name, item.value));

        final int fontColor;
        if (isValidHexColor(item.font_color)) {
            fontColor = Color.parseColor(item.font_color);
        } else {
            fontColor = Color.parseColor(getTextColorForCount(num));
        }

        int bgColor;
        if (isValidHexColor(item.bg_color)) {
            bgColor = Color.parseColor(item.bg_color);
        } else {
            bgColor = Color.parseColor(getBgColorForCount(num));
        }

        // A null is_check throws NullPointerException.
        boolean thisSelected = item.is_check.equals("1");

        label.bgColor = thisSelected ? bgColor : Color.WHITE;
        label.strokeColor = fontColor;

        // The label's own drawable is changed on every bind, so stroke and fill from an earlier
        // bind are overwritten here.
        GradientDrawable shape = label.drawable;
        int strokewidth = label.strokeWidth;
        // Unselected chips get a dashed stroke using the label's dash sizes; selected chips get a
        // solid stroke.
        if (!thisSelected) {
            shape.setStroke(strokewidth, fontColor, label.dashWidth, label.dashGap);
        } else {
            shape.setStroke(strokewidth, fontColor);
        }
        shape.setCornerRadius(label.cornerRadius);
        shape.setColor(label.bgColor);
        label.setBackground(shape);
        // When a selected chip's fill equals its font color, the text turns white so it stays
        // readable.
        label.setTextColor(thisSelected && label.bgColor == fontColor ? Color.WHITE : label.strokeColor);

        label.setOnClickListener(new PondItemMenuListener(this, item, position, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
