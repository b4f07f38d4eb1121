/*
 * Builds one single-choice filter row from a JSON object: its "name" string becomes the title,
 * each entry of its "value" array becomes a button, and a leading "不限" button tagged "0" is added
 * unless "type" is "is_map". The JSON object, the id base and the split flag must be set before
 * the view is attached, because onAttachedToWindow runs init once and init reads them. The buttons
 * are laid out by a SearchWordWrapView placed inside the layout's RadioGroup. Taps go through
 * onClick to the group, and the group's change callback passes the group and the checked id to
 * OnSearchCheckedChangeListener.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.R;

import utils.AppUtils;

public class SearchFilterItemText extends RelativeLayout implements View.OnClickListener {
    /**
     * Source of the title, type and options. Only init reads it, and when it is null init returns
     * before any view is touched.
     */
    private JsonObject jsonObject;
    private TextView lx_filter;
    /**
     * Base for every generated view id: the group gets flag, the "不限" button gets flag+1 and
     * option i gets flag+i+2. For example, flag 100 gives group 100, "不限" 101 and options 102, 103
     * and so on.
     */
    private int flag = 0;
    protected Context context;
    private RadioGroup radioGroup;
    private SearchWordWrapView searchWordWrapView;
    public OnSearchCheckedChangeListener searchOnCheckedChangeListener;
    /**
     * Read only inside init, so it has to be set before the view is attached for the item_split
     * view to be hidden.
     */
    private boolean isHiddenSplit;

    public TextOnClickInterface textOnClickInterface;

    public SearchFilterItemText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    /**
     * Looks up lx_filter, filter_group and item_split among the children already inflated into
     * this layout. Returns at once when no JSON has been set; a missing or JSON-null "name" or
     * "type" becomes an empty string.
     */
    public void init() {
        if (jsonObject == null) {
            return;
        }
        String name = "";
        String type = "";
        if (jsonObject.has("name")) {
            name = jsonObject.get("name").isJsonNull() ? "" : jsonObject.get("name").getAsString();
        }
        if (jsonObject.has("type")) {
            type = jsonObject.get("type").isJsonNull() ? "" : jsonObject.get("type").getAsString();
        }
        lx_filter = (TextView) findViewById(R.id.lx_filter);
        lx_filter.setText(name);
        radioGroup = (RadioGroup) findViewById(R.id.filter_group);
        // The group's resource id is replaced by flag, so the buttons' ids and the checked id
        // reported to listeners all count from this base.
        radioGroup.setId(flag);

        searchWordWrapView = new SearchWordWrapView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchWordWrapView.setLayoutParams(layoutParams);


        // Every button is 30dp tall, the same height SearchWordWrapView uses for a cell when it
        // places its children.
        int HEIG = AppUtils.dpToPx(30);
        final RadioButton radioButton = new RadioButton(context);
        // An empty drawable replaces the radio circle, so only the styled background and the text
        // show the checked state.
        radioButton.setButtonDrawable(new BitmapDrawable());
        radioButton.setId(flag + 1);
        radioButton.setText("不限");
        // The catch-all choice is tagged "0"; the options below carry their JSON "id" string as
        // their tag.
        radioButton.setTag("0");
        radioButton.setOnClickListener(this);
        radioButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIG));
        radioButton.setBackgroundResource(R.drawable.switchcity_radio_style);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_13));
        radioButton.setGravity(Gravity.CENTER);
        setTextColorStateList(radioButton, R.color.fishfarm_query_radio_color_style);
        // For "is_map" the catch-all button is built but never added, so the first option (id
        // flag+2) becomes the default checked one further down.
        if (!TextUtils.equals("is_map", type)) {
            searchWordWrapView.addView(radioButton);
        }
        // A missing "value" member gives null, and init then returns here. The wrap view is never
        // added, nothing is checked, no change listener is set and the split is not hidden.
        // Because radioGroup is already assigned, a later attach does not run init again.
        JsonArray jsonArray = jsonObject.getAsJsonArray("value");
        if (jsonArray == null) {
            return;
        }
        int jsonLenght = jsonArray.size();
        for (int i = 0; i < jsonLenght; i++) {
            // Each array element is read as an object; a missing or JSON-null "id" or "name"
            // becomes an empty string.
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
            String id = "";
            String name1 = "";
            if (jsonObject.has("id")) {
                id = jsonObject.get("id").isJsonNull() ? "" : jsonObject.get("id").getAsString();
            }
            if (jsonObject.has("name")) {
                name1 = jsonObject.get("name").isJsonNull() ? "" : jsonObject.get("name").getAsString();
            }

            final RadioButton radioButton1 = new RadioButton(context);
            // The +2 skips the group's id and the "is_map"-dependent catch-all id, so option ids
            // run on without gaps from flag+2.
            radioButton1.setId(flag + i + 2);
            radioButton1.setButtonDrawable(new BitmapDrawable());
            radioButton1.setText(name1);
            radioButton1.setTag(id);
            radioButton1.setOnClickListener(this);
            radioButton1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, HEIG));
            radioButton1.setBackgroundResource(R.drawable.switchcity_radio_style);
            radioButton1.setGravity(Gravity.CENTER);
            radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_13));
            setTextColorStateList(radioButton1, R.color.fishfarm_query_radio_color_style);

            searchWordWrapView.addView(radioButton1);
        }

        // The buttons sit inside the wrap view and not directly under the group, so each tap is
        // passed to the group in onClick to keep the checking exclusive.
        radioGroup.addView(searchWordWrapView);
        if (TextUtils.equals("is_map", type)) {
            radioGroup.check(flag + 2);
        } else {
            radioGroup.check(flag + 1);
        }
        // The group handed to the change listener carries the filter type as its tag.
        radioGroup.setTag(type);
        // The listener is attached after the default check, so the initial selection is not
        // reported. It reads the listener field when each change happens, so a listener set after
        // init still receives later changes.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (searchOnCheckedChangeListener != null) {
                    searchOnCheckedChangeListener.onCheckedChanged(group,checkedId);
                }
            }
        });
        if(isHiddenSplit){
            findViewById(R.id.item_split).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init builds the buttons once; reattaching keeps the existing group and its selection.
        if (radioGroup == null) {
            this.init();
        }
    }

    @Override
    public void onClick(final View v) {
        // RadioGroup.check unchecks the previously checked button and fires the change listener.
        // Tapping the button that is already checked reports nothing, because the checked id does
        // not change.
        radioGroup.check(v.getId());
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHiddenSplit(boolean hiddenSplit) {
        isHiddenSplit = hiddenSplit;
    }

    public void setJsonObject(JsonObject jsonobject) {
        this.jsonObject = jsonobject;
    }

    public void setSearchOnCheckedChangeListener(OnSearchCheckedChangeListener searchOnCheckedChangeListener) {
        this.searchOnCheckedChangeListener = searchOnCheckedChangeListener;
    }

    /**
     * Parses a color-state-list XML resource so the text color follows the button's checked state.
     * Any parse failure is swallowed and the TextView keeps its current color. The parser is
     * closed in every case.
     */
    public void setTextColorStateList(TextView textView, int id)
    {
        XmlResourceParser xrp = getResources().getXml(id);
        try {
            ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
            textView.setTextColor(csl);
        } catch (Exception e) {
        } finally {
            xrp.close();
        }
    }

    public void setTextOnClickInterface(TextOnClickInterface textOnClickInterface) {
        this.textOnClickInterface = textOnClickInterface;
    }

    /**
     * Receives the group, tagged with the filter type, and the id of the newly checked button
     * (flag+1 for the catch-all, flag+i+2 for option i).
     */
    public interface OnSearchCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    public interface TextOnClickInterface {
        void onClick(View view);
    }
}
