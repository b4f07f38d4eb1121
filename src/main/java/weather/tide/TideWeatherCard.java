/*
 * Shows a tide card with one tab per port, a chart for one day and arrows to step between days.
 * bindViews must run first to look up the views and hook clicks; setTideInfo stores data only when
 * it has ports, and refresh then resets to the starting day and first port, rebuilds the tabs and
 * draws. All drawing goes through selectDay, which moves the day by an offset, checks bounds and
 * updates the chart, the optional low and high tide lines and the arrows.
 */
package weather.tide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.model.TideDaysInfo;
import com.quatenix.dormelix.ui.weather.model.TideHoursInfo;
import com.quatenix.dormelix.ui.weather.model.TideInfo;
import com.quatenix.dormelix.ui.weather.model.TidePortInfo;
import com.quatenix.dormelix.ui.weather.model.TidePortsTitleInfo;
import com.quatenix.dormelix.ui.weather.view.dayweather.TideView;

import java.util.ArrayList;

import weather2.TitlePagerAdapter;

public final class TideWeatherCard implements View.OnClickListener {
    /**
     * Tab titles, rebuilt on each refresh with one entry per port.
     */
    public final ArrayList<TidePortsTitleInfo> portTitles;
    public LinearLayout bottomLayout;
    public final Context context;
    /**
     * Index into the current port's days; only selectDay changes it after its checks pass, and
     * refresh resets it to initialDay.
     */
    public int dayIndex;
    public TextView highTideText;
    public final int initialDay;
    public TextView leftLine;
    public TextView lowTideText;
    /**
     * Position of the selected tab, used directly as an index into the ports.
     */
    public int portIndex;
    public LinearLayout portsLeftHot;
    public TextView portsLeftTitle;
    public LinearLayout portsRightHot;
    public TextView portsRightTitle;
    /**
     * When true, the low and high tide text row is filled and shown; when false that row is
     * hidden.
     */
    public final boolean showDetails;
    public SlidingTabLayout tabLayout;
    public TideInfo tideInfo;
    public TideView tideView;
    public TextView titleText;
    public ViewPager viewPager;
    public View rootView;

    public TideWeatherCard(Context context, int initialDay, boolean showDetails) {
        this.portTitles = new ArrayList<>();
        this.portIndex = 0;
        this.dayIndex = 0;
        this.context = context;
        this.showDetails = showDetails;
        this.initialDay = initialDay;
    }

    /**
     * Must precede refresh, which returns early while rootView is null.
     */
    public final void bindViews(View view) {
        this.rootView = view;
        TextView titleTv = view.findViewById(R.id.weather_tide_title_tv);
        this.titleText = titleTv;
        FrameLayout portHolder = (FrameLayout) this.rootView.findViewById(R.id.weather_tide_port_holder);
        this.portsLeftHot = (LinearLayout) this.rootView.findViewById(R.id.weather_tide_ports_left_hot);
        ImageView leftArrow = (ImageView) this.rootView.findViewById(R.id.weather_tide_ports_left_img);
        this.portsLeftTitle = this.rootView.findViewById(R.id.weather_tide_ports_left_tv);
        this.portsRightHot = this.rootView.findViewById(R.id.weather_tide_ports_right_hot);
        ImageView rightArrow = this.rootView.findViewById(R.id.weather_tide_ports_right_img);
        this.portsRightTitle = this.rootView.findViewById(R.id.weather_tide_ports_right_tv);
        this.tideView = this.rootView.findViewById(R.id.weather_tide_view);
        this.tabLayout = this.rootView.findViewById(R.id.weather_tide_tabLayout);
        this.viewPager = this.rootView.findViewById(R.id.weather_tide_tab_virtual_pager);
        this.lowTideText = this.rootView.findViewById(R.id.low_tide_tv);
        this.highTideText = this.rootView.findViewById(R.id.high_tide_tv);
        this.bottomLayout = this.rootView.findViewById(R.id.ll_Bottom);
        this.leftLine = this.rootView.findViewById(R.id.left_line);
        this.portsLeftHot.setOnClickListener(this);
        this.portsRightHot.setOnClickListener(this);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // Switching port redraws the currently selected day
                TideWeatherCard.this.portIndex = i;
                TideWeatherCard.this.selectDay(0);
            }
        });
    }

    /**
     * Invalid input returns false and keeps the previously stored info, so refresh can still draw
     * the old data.
     */
    public final boolean setTideInfo(TideInfo tideInfo) {
        if (tideInfo == null || tideInfo.ports == null || tideInfo.ports.size() == 0) {
            return false;
        }
        this.tideInfo = tideInfo;
        return true;
    }

    public final void refresh() {
        View view = this.rootView;
        // Rechecks the stored info, so refresh does nothing when no valid info was ever set.
        if (view == null || !setTideInfo(this.tideInfo)) {
            return;
        }
        this.dayIndex = this.initialDay;
        this.portIndex = 0;
        this.titleText.setText("主港潮汐");
        // The divider line shows only in the compact mode.
        if (this.showDetails) {
            this.leftLine.setVisibility(View.GONE);
        } else {
            this.leftLine.setVisibility(View.VISIBLE);
        }
        if (this.tideInfo.ports != null) {
            this.portTitles.clear();
            // The id equals the list index, so tab position i maps to tideInfo.ports index i,
            // which onTabSelect relies on.
            for (int i = 0; i < this.tideInfo.ports.size(); i++) {
                TidePortsTitleInfo tidePortsTitleInfo = new TidePortsTitleInfo();
                tidePortsTitleInfo.port_name = this.tideInfo.ports.get(i).port_name;
                tidePortsTitleInfo.id = i;
                this.portTitles.add(tidePortsTitleInfo);
            }
            TitlePagerAdapter titlePagerAdapter = new TitlePagerAdapter(1);
            titlePagerAdapter.context = this.context;
            titlePagerAdapter.data = this.portTitles;
            this.viewPager.setAdapter(titlePagerAdapter);
            // The tab layout builds its tabs from the pager's adapter, so the adapter is set
            // first.
            this.tabLayout.setViewPager(this.viewPager);
            // Offset 0 draws exactly initialDay; if that day is out of range nothing is drawn and
            // dayIndex keeps the initialDay value.
            selectDay(0);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The right area moves one day forward, the left area one day back; any other id is
        // ignored.
        if (id != R.id.weather_tide_ports_left_hot) {
            if (id != R.id.weather_tide_ports_right_hot) {
                return;
            }
            selectDay(1);
        } else {
            selectDay(-1);
        }
    }

    public final void selectDay(int i) {
        // The parameter is reused as the target day, dayIndex plus the offset, and is assigned
        // only if the earlier checks pass. For example dayIndex 2 with offset -1 targets day 1,
        // while dayIndex 0 with -1 gives -1 and the call does nothing.
        if (this.tideInfo != null && this.tideInfo.ports != null && this.portIndex < this.tideInfo.ports.size() && (i = this.dayIndex + i) >= 0) {
            TidePortInfo port = this.tideInfo.ports.get(this.portIndex);
            // The target must also be below the day count: with 3 days, dayIndex 2 and offset +1
            // gives 3, so nothing changes.
            if (port != null && port.days != null && port.days.size() > i) {
                TideDaysInfo tideDaysInfo = port.days.get(i);
                if (tideDaysInfo != null) {
                    // dayIndex is committed only after the target proved valid and non-null, so
                    // failed steps leave the view and index untouched.
                    this.dayIndex = i;
                    TideDaysInfo tideDaysInfo2 = port.days.get(this.dayIndex);
                    if (this.showDetails) {
                        this.bottomLayout.setVisibility(View.VISIBLE);
                        // Cleared first so a day without matching entries does not keep the
                        // previous day's times.
                        this.lowTideText.setText("");
                        this.highTideText.setText("");
                        if (tideDaysInfo2 != null && tideDaysInfo2.xVals != null && tideDaysInfo2.xVals.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            StringBuffer stringBuffer2 = new StringBuffer();
                            // Entries styled low_tide collect into the first buffer and full_tide
                            // into the second; each text is trimmed, has its fixed label replaced
                            // with "- ", and gets a two-character separator appended.
                            for (int i2 = 0; i2 < tideDaysInfo2.xVals.size(); i2++) {
                                TideHoursInfo tideHoursInfo = tideDaysInfo2.xVals.get(i2);
                                if (TextUtils.equals(tideHoursInfo.line_show_style, "low_tide")) {
                                    stringBuffer.append(tideHoursInfo.line_glide_text.trim().replace("干潮", "- "));
                                    stringBuffer.append("， ");
                                }
                                if (TextUtils.equals(tideHoursInfo.line_show_style, "full_tide")) {
                                    stringBuffer2.append(tideHoursInfo.line_glide_text.trim().replace("满潮", "- "));
                                    stringBuffer2.append("， ");
                                }
                            }
                            // Cuts the trailing separator: entries A and B build "A， B， " and
                            // become "A， B". A buffer of length 2 holds one entry with empty text
                            // and is left out, keeping the cleared text.
                            if (!TextUtils.isEmpty(stringBuffer.toString()) && stringBuffer.toString().length() > 2) {
                                this.lowTideText.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 2));
                            }
                            if (!TextUtils.isEmpty(stringBuffer2.toString()) && stringBuffer2.toString().length() > 2) {
                                this.highTideText.setText(stringBuffer2.toString().substring(0, stringBuffer2.toString().length() - 2));
                            }
                        }
                    } else {
                        // Compact mode hides the row and leaves its text as it was.
                        this.bottomLayout.setVisibility(View.GONE);
                    }
                    this.tideView.setData(tideDaysInfo2);
                    if (tideDaysInfo2 != null) {
                        // has_next is a numeric string: any nonzero value shows the right arrow
                        // with next_text or blank, while zero or null hides it; a non-numeric
                        // value makes parseInt throw NumberFormatException.
                        if (tideDaysInfo2.has_next != null && Integer.parseInt(tideDaysInfo2.has_next) != 0) {
                            this.portsRightHot.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tideDaysInfo2.next_text)) {
                                this.portsRightTitle.setText(tideDaysInfo2.next_text);
                            } else {
                                this.portsRightTitle.setText("");
                            }
                        } else {
                            // INVISIBLE hides the arrow but keeps its space so the
                            // layout does not shift.
                            this.portsRightHot.setVisibility(View.INVISIBLE);
                        }
                        // Same rule for the left arrow, driven by has_prev and prev_text.
                        if (tideDaysInfo2.has_prev != null && Integer.parseInt(tideDaysInfo2.has_prev) != 0) {
                            this.portsLeftHot.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tideDaysInfo2.prev_text)) {
                                this.portsLeftTitle.setText(tideDaysInfo2.prev_text);
                            } else {
                                this.portsLeftTitle.setText("");
                            }
                        } else {
                            this.portsLeftHot.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }
}
