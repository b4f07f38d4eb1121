/*
 * Butter Knife binding for EvaluationOrderListFragment. After the base binding runs, the
 * constructor finds list_order_view in the source view as a ListView. unbind runs the base unbind
 * and then clears that field.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class EvaluationOrderListFragment_ViewBinding<T extends EvaluationOrderListFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public EvaluationOrderListFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an exception if the id is absent from the layout or
        // the view is not a ListView.
        target.list_order_view = Utils.findRequiredViewAsType(source, R.id.list_order_view, "field 'list_order_view'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.list_order_view = null;
    }
}
