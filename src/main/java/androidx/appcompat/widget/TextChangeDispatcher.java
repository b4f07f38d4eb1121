package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity;
import com.quatenix.dormelix.Classes.publishmsg.TitleViewHolder;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's merged text watchers under one name; target is the object that made it:
 * 3 the range popup's distance box (confirm only with a distance typed), 8 the signature box (save only when the
 * text differs from what the page opened with), 9 a post's title box (a title is one line: line breaks are taken
 * out), 13 the city list's filter box (filters the list by name, pinyin or initials).
 */
public final class TextChangeDispatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (kind) {
            case 3:
                ((RangePopupView) target).confirmButton.setEnabled(!TextUtils.isEmpty(text));
                break;
            case 8: {
                UpdatePersonalSignatureActivity activity = (UpdatePersonalSignatureActivity) target;
                if (activity.getAppBarView() != null && activity.getAppBarView().getDelegate().rightTextView != null) {
                    activity.getAppBarView().getDelegate().rightTextView.setEnabled(!text.equals(activity.getOriginalContent()));
                }
                break;
            }
            case 9: {
                int lineBreak = text.indexOf('\n');
                if (lineBreak >= 0) {
                    s.replace(lineBreak, lineBreak + 1, "");
                }
                break;
            }
            default: {
                SwitchCityActivity activity = (SwitchCityActivity) target;
                if (activity.cityList == null || activity.cityAdapter == null) {
                    return;
                }
                ArrayList<CitySortModel> shown = new ArrayList<>();
                for (Object o : activity.cityList) {
                    CitySortModel city = (CitySortModel) o;
                    if (TextUtils.isEmpty(text) || city.getName().contains(text)
                            || activity.sortParams.toPinyin(city.getName()).toUpperCase().contains(text.toUpperCase())
                            || (city.getLetter() != null && city.getLetter().contains(text.toLowerCase()))
                            || (city.getLetters() != null && city.getLetters().contains(text))) {
                        shown.add(city);
                    }
                }
                Collections.sort(shown, activity.cityComparator);
                activity.cityAdapter.setCities(shown);
                break;
            }
        }
    }
}
