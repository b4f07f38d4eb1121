/*
 * Binds the address list view and the add-address text view of the order address list fragment,
 * and clears both on unbind so no view outlives the fragment's layout.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class OrderAddrListFragment_ViewBinding<T extends OrderAddrListFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public OrderAddrListFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.addrListView = Utils.findRequiredViewAsType(source, R.id.addrListView, "field 'addrListView'", ListView.class);
        // Typed as a TextView, so the add-address control in the layout can be any TextView
        // subclass.
        target.btn_add_addr = Utils.findRequiredViewAsType(source, R.id.btn_add_addr, "field 'btn_add_addr'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderAddrListFragment target = (OrderAddrListFragment) this.target;
        super.unbind();
        target.addrListView = null;
        target.btn_add_addr = null;
    }
}
