/*
 * Renders profile tags as labels built from a name and a count, coloured by how large the count
 * is, and reports taps on them to a listener. Each count falls into one of six tiers that map to a
 * paired background and font colour. Colours sent with the item override the tiers when they are
 * shaped like hex colour strings. After a tap, the caller can use incrementCount to bump the
 * count, mark the tag checked and redraw that row.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ColorDashTextView;

import java.util.ArrayList;

public class ProfileCommentAdapter extends RecyclerView.Adapter<ProfileCommentAdapter.CommentViewHolder> {

    private ArrayList<ProfileItem> items;
    private CommentClickListener listener;

    /**
     * Accepts only strings that start with '#' (character code 35) and are 7 or 9 characters long,
     * the #RRGGBB and #AARRGGBB shapes that Color.parseColor takes.
     */
    private static boolean isValidColor(String hexColor) {
        if (TextUtils.isEmpty(hexColor) || hexColor.charAt(0) != 35) {
            return false;
        } else {
            int valid = 7;
            if (hexColor.length() == valid || hexColor.length() == 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tier bounds are inclusive. Zero and negatives get the default colour, and 1-9, 10-49, 50-99,
     * 100-499 and 500 or more each get their own. For example, 42 falls in 10-49 and gets
     * "#DEEFFD".
     */
    public static String getBgColorHex(int colorNum) {
        String color ;
        if (colorNum == 0) {
            color  = "#333333";
        } else if (colorNum > 0 && colorNum <= 9) {
            color  = "#E3FFEF";
        } else if (colorNum >= 10 && colorNum <= 49) {
            color  = "#DEEFFD";
        } else if (colorNum >= 50 && colorNum <= 99) {
            color  = "#F1DBFF";
        } else if (colorNum >= 100 && colorNum <= 499) {
            color  = "#FFD6E6";
        } else if (colorNum >= 500) {
            color  = "#FFE9DE";
        } else {
            color  = "#333333";
        }

        return color;
    }

    public static int getFontColor(int colorNum) {
        return Color.parseColor(getFontColorHex(colorNum));
    }

    /**
     * Uses the same tier bounds as getBgColorHex so each tier's font and background colours stay
     * paired; 42 gives "#3997FF" here.
     */
    public static String getFontColorHex(int colorNum) {
        String color;
        if (colorNum == 0) {
            color = "#333333";
        } else if (colorNum > 0 && colorNum <= 9) {
            color = "#10B959";
        } else if (colorNum >= 10 && colorNum <= 49) {
            color = "#3997FF";
        } else if (colorNum >= 50 && colorNum <= 99) {
            color = "#B139FF";
        } else if (colorNum >= 100 && colorNum <= 499) {
            color  = "#FF4B92";
        } else if (colorNum >= 500) {
            color  = "#FF7935";
        } else {
            color  = "#333333";
        }
        return color;
    }

    public static int getBgColor(int colorNum) {
        return Color.parseColor(getBgColorHex(colorNum));
    }

    private static int formatCount(int value) {
        return SizeUtils.dp2px(value);
    }

    public ProfileCommentAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ProfileItem item = items.get(position);
        int value;

        // An empty value is written back into the item as "0", so the label text and a later
        // incrementCount both see a number.
        if (TextUtils.isEmpty(item.value)) {
            item.value = "0";
            value = 0;
        } else {
            value = Integer.parseInt(item.value);
        }

        String tagTitle = String.format(context.getResources().getString(R.string.profile_state_label), item.name, item.value);
        holder.tagView.setText(tagTitle);
        int fontColor;
        int bgColor;
        // Well-formed colours carried by the item win. Otherwise the colour comes from the count's
        // tier.
        if (isValidColor(item.font_color)) {
            fontColor = Color.parseColor(item.font_color);
        } else {
            fontColor = getFontColor(value);
        }

        if (isValidColor(item.bg_color)) {
            bgColor = Color.parseColor(item.bg_color);
        } else {
            bgColor = getBgColor(value);
        }
        // Only "1" counts as checked. A checked tag is filled with the background colour, while an
        // unchecked one gets a white fill and a dashed border. The font colour applies in both
        // cases.
        boolean isSelected = item.is_check.equals("1");
        holder.tagView.setBgColor(isSelected ? bgColor : Color.WHITE).setFontColor(fontColor).setDashed(!isSelected);

        holder.tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated quick clicks
                if (!CommonUtils.isFastClick() && listener != null) {
                    listener.onCommentClick(item, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_profile_comment, parent, false);
        return new CommentViewHolder(view);
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }


    public void setItems(ArrayList<ProfileItem> items) {
        this.items = items;
    }

    /**
     * Adds one to the count, marks the tag checked and replaces its colours with the tier colours
     * for the new count, then redraws only that row. For example, "9" becomes "10" and moves from
     * the 1-9 tier to the 10-49 tier.
     */
    public void incrementCount(int position) {
        ProfileItem item = items.get(position);
        if (TextUtils.isEmpty(item.value)) item.value = "0";
        try {
            int tmp = Integer.parseInt(item.value);
            tmp++;
            item.value = String.valueOf(tmp);
            item.is_check = "1";
            item.font_color = getFontColorHex(tmp);
            item.bg_color = getBgColorHex(tmp);
            notifyItemChanged(position);
        } catch (NumberFormatException e) {
            LogUtils.e(" error integer data ");
        }

    }

    class CommentViewHolder extends RecyclerView.ViewHolder{

        public ColorDashTextView tagView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.profile_tag_tv);
        }
    }

    public interface CommentClickListener{
        void onCommentClick(ProfileItem item, int pos);
    }
}
