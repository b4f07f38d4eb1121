/*
 * Routes the soft keyboard's search action from several search screens to each screen's search
 * method. The type value chooses both the screen and the cast applied to target. Returning true
 * consumes the action, while any other action returns false so default handling runs. Most cases
 * react only to IME_ACTION_SEARCH, but cases 1, 6 and the default also accept an Enter key event.
 * Cases 1 and 6 fall back to the field's hint and then to configured tips when the trimmed text is
 * blank.
 */
package com.quatenix.dormelix.Classes.FishFarm.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity;
import com.quatenix.dormelix.Classes.mall.search.MallSearchResultActivity;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondPoiSearchActivity;
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchHistoryFragment;
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchResultFragment;
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity;
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchResultActivity;

import config.AppConstants;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Must be the class that matches type, or the cast in that case throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public SearchEditorActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The action counts as handled unless the chosen case finds it is not a search.
        boolean handled = true;

        switch (this.type) {
            case 0:
                FishFarmSearchActivity activity0 = (FishFarmSearchActivity) target;
                int mDefaultType = FishFarmSearchActivity.DEFAULT_TYPE;
                // The keyword is trimmed before searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity0.searchKeyword(StringsKt.trim(textView.getText().toString()).toString());
                } else {
                    handled = false;
                }

                return handled;
            case 1:
                MallSearchActivity activity1 = (MallSearchActivity) target;
                int defaultIndex = MallSearchActivity.DEFAULT_INDEX;
                // the search key or the enter key both start a search
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    handled = false;
                } else {
                    String keyword = StringsKt.trim(textView.getText().toString()).toString();
                    // Blank input falls back first to the field's hint, then to store_search_tips,
                    // and finally to a fixed string. For example, typing "   " under the hint
                    // "rod" searches for "rod".
                    if (StringsKt.isBlank(keyword)) {
                        String hintText = null;
                        CharSequence hint = activity1.getBinding().searchFilterEdit.getHint();
                        if (hint != null) {
                            hintText = hint.toString();
                        }
                        if (hintText != null && !StringsKt.isBlank(hintText)) {
                            keyword = hintText;
                        } else {
                            String tag = AppConstants.CONFIG_NAME;
                            keyword = AppInitConfig.getInitInfoModel().search.store_search_tips;
                            if (keyword == null || StringsKt.isBlank(keyword)) {
                                keyword = "搜索商品";
                            }
                        }
                    }
                    activity1.startSearch(keyword);
                }

                return handled;
            case 2:
                MallSearchResultActivity activity2 = (MallSearchResultActivity) target;
                int arg0 = MallSearchResultActivity.DEFAULT_ARG;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity2.search(StringsKt.trim(textView.getText().toString()).toString(), true);
                } else {
                    handled = false;
                }

                return handled;
            case 3:
                FishingPondPoiSearchActivity activity3 = (FishingPondPoiSearchActivity) target;
                int mDefaultFlag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // No text is passed here.
                    activity3.startSearch();
                } else {
                    handled = false;
                }

                return handled;
            case 4:
                MyOrderSearchHistoryFragment fragment0 = (MyOrderSearchHistoryFragment) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This case reads the fragment's own keyword field instead of the TextView it
                    // was given.
                    fragment0.navigateToResult(StringsKt.trim(fragment0.binding.etKeyword.getTextEx()).toString());
                } else {
                    handled = false;
                }

                return handled;
            case 5:
                MyOrderSearchResultFragment fragment = (MyOrderSearchResultFragment) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This case also passes no text.
                    fragment.searchHistoryKeyword();
                } else {
                    handled = false;
                }

                return handled;
            case 6:
                SearchActivity activity6 = (SearchActivity) target;
                int mDefaultTab = SearchActivity.DEFAULT_TAB;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    handled = false;
                } else {
                    String keyword = StringsKt.trim(textView.getText().toString()).toString();
                    // The fallback matches case 1 but has no fixed final string, so openResult
                    // receives whatever default_search_tips holds when both the input and the hint
                    // are blank.
                    if (StringsKt.isBlank(keyword)) {
                        String hintText = null;
                        CharSequence hint = activity6.getBinding().filterEdit.getHint();
                        if (hint != null) {
                            hintText = hint.toString();
                        }
                        if (hintText != null && !StringsKt.isBlank(hintText)) {
                            keyword = hintText;
                        } else {
                            String tag = AppConstants.CONFIG_NAME;
                            keyword = AppInitConfig.getInitInfoModel().search.default_search_tips;
                        }
                    }
                    activity6.openResult(keyword);
                }

                return handled;
            case 7:
                IxraRioSearchHistoryActivity activity7 = (IxraRioSearchHistoryActivity) target;
                int defaultFlag = IxraRioSearchHistoryActivity.defaultFlag;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Instead of searching in place, this case opens the result screen with the
                    // trimmed text in the "text" extra.
                    String text = StringsKt.trim(((ClearEditText) activity7.getSearchInput()).getText().toString()).toString();
                    Intent intent = new Intent(activity7, IxraRioSearchResultActivity.class);
                    intent.putExtra("text", text);
                    activity7.startActivity(intent);
                } else {
                    handled = false;
                }

                return handled;
            case 8:
                IxraRioSearchResultActivity activity8 = (IxraRioSearchResultActivity) target;
                int mDefaultFlag8 = IxraRioSearchResultActivity.defaultFlag;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the in-place search.
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((ClearEditText) activity8.getSearchInput());
                    activity8.searchByKeyword(StringsKt.trim(((ClearEditText) activity8.getSearchInput()).getText().toString()).toString());
                } else {
                    handled = false;
                }

                return handled;
            default:
                // Any type outside 0 to 8 lands here.
                SearchResultActivity activity = (SearchResultActivity) target;
                int mDefaultTab0 = SearchResultActivity.DEFAULT_TAB;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    handled = false;
                } else {
                    // There is no blank fallback here, so an empty string can be dispatched.
                    String keyword = StringsKt.trim(textView.getText().toString()).toString();
                    CommonUtils.hideKeyboard(activity, activity.getBinding().searchFilterEdit);
                    activity.dispatchKeyWord(keyword);
                    // The keyword is dispatched first, and then the fragment at the pager's
                    // current page is released.
                    activity.releaseFragment(activity.getBinding().viewPager.getCurrentItem());
                }

                return handled;
        }
    }
}
