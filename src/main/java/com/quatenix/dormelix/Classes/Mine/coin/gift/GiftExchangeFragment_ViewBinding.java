/*
 * Looks up the fragment's three exchange views by id and assigns them to its fields, failing if
 * any is missing or of the wrong type. unbind clears those fields again.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class GiftExchangeFragment_ViewBinding<T extends GiftExchangeFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public GiftExchangeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.tv_exchange_total = Utils.findRequiredViewAsType(source, R.id.tv_exchange_total, "field 'tv_exchange_total'", TextView.class);
        target.tv_exchange_record = Utils.findRequiredViewAsType(source, R.id.tv_exchange_record, "field 'tv_exchange_record'", TextView.class);
        target.layout_exchange_record = Utils.findRequiredViewAsType(source, R.id.layout_exchange_record, "field 'layout_exchange_record'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields can still be
        // cleared after the superclass has unbound.
        GiftExchangeFragment target = (GiftExchangeFragment) this.target;

        super.unbind();

        target.tv_exchange_total = null;
        target.tv_exchange_record = null;
        target.layout_exchange_record = null;
    }
}
