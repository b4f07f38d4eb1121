/*
 * When its popup closes, onDismiss resets the regionFilter view in the given
 * SecondHandListActivity's binding: its text colour returns to #333333 and its compound drawable
 * becomes pond_filter_down. Both changes go through the stored activity.
 */
package app.secondhand.filter;

import android.graphics.Color;

import app.binding.SecondhandListActivityBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;

import razerdp.basepopup.BasePopupWindow;

import util.ColorResUtil;

public final class RegionFilterDismissListener extends BasePopupWindow.OnDismissListener {
    public final SecondHandListActivity listActivity;

    public RegionFilterDismissListener(SecondHandListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public final void onDismiss() {
        int index = SecondHandListActivity.DEFAULT_INDEX;
        // Calling getBinding through the BaseScaffoldActivity type means each result is cast to
        // SecondhandListActivityBinding; any other binding type throws ClassCastException.
        BaseScaffoldActivity secondHandListActivity = this.listActivity;
        ((SecondhandListActivityBinding) secondHandListActivity.getBinding()).regionFilter.setTextColor(Color.parseColor("#333333"));
        ColorResUtil.setCompoundDrawable(((SecondhandListActivityBinding) secondHandListActivity.getBinding()).regionFilter, R.drawable.pond_filter_down);
    }
}
