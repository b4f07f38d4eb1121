/*
 * Renders a vertical white list of recommendation rows from a JSON object and reports row taps to
 * one registered listener. bindRecommends reads the "recommends" array and inflates one row per
 * element. Each row shows the element's type label and title, and the element's "type" picks the
 * label's background. A thin divider and a 10dp divider are appended after the rows. The click
 * listener is read when a row is clicked, not when it is bound, so it may be set before or after
 * binding.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;

public class HeaderRecomdView extends LinearLayout {

    public HeaderRecomdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void bindRecommends(JsonObject jsonObject) {

        JsonArray recommends = jsonObject.getAsJsonArray("recommends");
        // A missing or empty array adds nothing at all, not even the dividers.
        if (recommends == null || recommends.size() == 0)
            return;
        int size = recommends.size();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Rows and dividers are appended to existing children; nothing is removed first, so a
        // second call adds a second full set.
        for (int i = 0; i < size; i++) {

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.plaza_harverst_header_item, null);
            TextView hh_tag = (TextView) itemView.findViewById(R.id.hh_tag);
            TextView hh_content = (TextView) itemView.findViewById(R.id.hh_content);
            // Declared final so the click handler below can capture this row's own element.
            final JsonObject item = recommends.get(i).getAsJsonObject();
            hh_tag.setText(item.get("type_text").getAsString());
            hh_content.setText(item.get("title").getAsString());

            // Only types "1", "2" and "3" change the background; any other value keeps the one
            // from the item layout.
            switch (item.get("type").getAsString()) {
                case "1":
                    hh_tag.setBackgroundResource(R.drawable.plaza_header_rec1);
                    break;
                case "2":
                    hh_tag.setBackgroundResource(R.drawable.plaza_header_rec2);
                    break;
                case "3":
                    hh_tag.setBackgroundResource(R.drawable.plaza_header_rec3);
                    break;
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-click check drops rapid repeated taps; the callback receives the
                    // same JsonObject that was bound to the row.
                    if (recommendClickListener != null && !CommTool.isFastClick())
                        recommendClickListener.onRecommendClick(item);
                }
            });

            addView(itemView);

        }

        // The dividers are added only after all rows, so they close off the list from the content
        // below.
        addView(layoutInflater.inflate(R.layout.horizontal_divider_line, this, false));
        addView(layoutInflater.inflate(R.layout.horizontal_divider_line_10dp, this, false));

    }


    public interface onRecommendClickListener {
        void onRecommendClick(JsonObject item);
    }

    private onRecommendClickListener recommendClickListener;

    public void setOnRecommendItemClickListener(onRecommendClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }


}
