/*
 * Click listener for MallSearchResultActivity whose clickType picks the action. Type 0 hides the
 * keyboard for the search field and then finishes the activity. Any other type opens the
 * activity's feedbackScheme with feedbackTitle through FishCommLinkUtil.bannerClick.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.view.View;


import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

public final class MallSearchResultClickListener implements View.OnClickListener {

    public final int clickType;
    public final MallSearchResultActivity binding;

    public MallSearchResultClickListener(MallSearchResultActivity mallSearchResultActivity, int i) {
        this.clickType = i;
        this.binding = mallSearchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        MallSearchResultActivity mallSearchResultActivity = this.binding;
        switch (i) {
            default:
                int i2 = MallSearchResultActivity.DEFAULT_ARG;
                // feedbackScheme and feedbackTitle are read at click time, so values set after
                // this listener was built are used.
                FishCommLinkUtil.getInstance(mallSearchResultActivity).bannerClick(mallSearchResultActivity.feedbackScheme, mallSearchResultActivity.feedbackTitle);
                return;
            case 0:
                int i3 = MallSearchResultActivity.DEFAULT_ARG;
                // The keyboard is hidden before finish(), while the activity and its search field
                // still exist.
                CommonUtils.hideKeyboard(mallSearchResultActivity, mallSearchResultActivity.getBinding().searchEdit);
                mallSearchResultActivity.finish();
                return;
        }
    }
}
