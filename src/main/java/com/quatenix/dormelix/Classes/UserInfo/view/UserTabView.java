/*
 * Shows a two-tab header above matching content panes and swaps the visible pane when a tab is
 * tapped. initView pairs each TextView in the tab strip with the content child at the same index
 * and tags the TextView with that index. onClick reads the tag back and passes it to setTabSelect.
 * setTabSelect shows the matching pane and enlarges its label, hides and shrinks the rest, then
 * notifies the listener.
 */
package com.quatenix.dormelix.Classes.UserInfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.Views.Navigation.OnTabChangeListener;
import com.quatenix.dormelix.R;

public class UserTabView extends LinearLayout implements View.OnClickListener {
    private TextView[] tabViews;
    private View[] tabContentViews;
    private LinearLayout tabLayout;
    private LinearLayout tabContentLayout;
    private Context context;
    private OnTabChangeListener listener;

    public UserTabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UserTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        // The literal is the value of Context.LAYOUT_INFLATER_SERVICE; inflating with this as root
        // attaches the layout to this view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View rootTabView = inflater.inflate(R.layout.view_user_info_tab, this);
        tabLayout = (LinearLayout) rootTabView.findViewById(R.id.user_info_tab_layout);
        tabContentLayout = (LinearLayout) rootTabView.findViewById(R.id.user_info_tab_view_layout);
        if (tabLayout != null && tabContentLayout != null) {
            int count = tabLayout.getChildCount();
            int tagIndex = 0;
            // Both arrays have two slots, so the tab strip must hold exactly two TextView children
            // and the content layout at least two children. More tabs overflow the array, and
            // fewer leave null slots that setTabSelect dereferences.
            tabViews = new TextView[2];
            tabContentViews = new View[2];
            for (int i = 0; i < count; i++) {
                View view = tabLayout.getChildAt(i);
                // Non-TextView children are skipped and use up no index, so tab 0 is the first
                // TextView even when another view comes before it.
                if (view instanceof TextView) {
                    tabViews[tagIndex] = (TextView) view;
                    tabViews[tagIndex].setTag(tagIndex);
                    tabContentViews[tagIndex] = tabContentLayout.getChildAt(tagIndex);
                    tabViews[tagIndex].setOnClickListener(this);
                    tagIndex++;
                }
            }
        }
    }
    public OnTabChangeListener getListener() {
        return listener;
    }

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        // Storing the index on this view's own tag lets code holding the UserTabView read the
        // current tab.
        this.setTag(index);
        setTabSelect(index);
    }

    public void setTabSelect(int index) {
        // If initView did not find both layouts, the arrays stay null and this call does nothing,
        // not even notify the listener.
        if (tabViews != null && tabContentViews != null && tabViews.length > 0
                && tabContentViews.length > 0) {
            for (int i = 0; i < tabViews.length; i++) {
                if (index == i) {
                    tabContentViews[i].setVisibility(View.VISIBLE);
                    if (tabViews[i] instanceof TextView) {
                        tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.textsize_16));
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the hidden panes' space in the layout.
                    tabContentViews[i].setVisibility(View.INVISIBLE);
                    if (tabViews[i] instanceof TextView) {
                        tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimensionPixelSize(R.dimen.textsize_13));
                    }
                }
            }
            // The listener hears every call, including a repeat of the current index, or an index
            // outside 0..1, which hides every pane.
            if (listener != null) {
                listener.onTabChanged(index);
            }
        }
    }
}
