/*
 * When its popup closes, onDismiss resets the sectionFilter view in the given
 * SecondHandListActivity's binding: the text colour goes back to #333333 and the compound drawable
 * is swapped to pond_filter_down. Both changes go through the same stored activity instance.
 */
package app.secondhand.filter;

import android.graphics.Color;

import app.binding.SecondhandListActivityBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.ixvatec.scaffold.base.BaseScaffoldActivity;

import razerdp.basepopup.BasePopupWindow;

import util.ColorResUtil;

public final class CategoryFilterDismissListener extends BasePopupWindow.OnDismissListener {
    public final SecondHandListActivity listActivity;

    public CategoryFilterDismissListener(SecondHandListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public final void onDismiss() {
        int intValue = SecondHandListActivity.DEFAULT_INDEX;
        // getBinding is called through the BaseScaffoldActivity type, so each use casts its result
        // to SecondhandListActivityBinding; any other binding type would throw ClassCastException.
        BaseScaffoldActivity secondHandListActivity = this.listActivity;
        ((SecondhandListActivityBinding) secondHandListActivity.getBinding()).sectionFilter.setTextColor(Color.parseColor("#333333"));
        ColorResUtil.setCompoundDrawable(((SecondhandListActivityBinding) secondHandListActivity.getBinding()).sectionFilter, R.drawable.pond_filter_down);
    }
}
