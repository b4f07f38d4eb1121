/*
 * Binds the eight view fields of QuickLoginAct to views in the source hierarchy by id, after the
 * parent binding runs, and sets them back to null on unbind. findRequiredViewAsType checks that
 * each id exists and has the expected type; the string names the field in the error it reports.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class QuickLoginAct_ViewBinding<T extends QuickLoginAct> extends ParentActivity_ViewBinding<T> {
    public QuickLoginAct_ViewBinding(T t, View source) {
        super(t, source);

        t.tv_account_login = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'tv_account_login'", TextView.class);
        t.sendCodeBtn = Utils.findRequiredViewAsType(source, R.id.register_mobile_send, "field 'sendCodeBtn'", Button.class);
        t.mobileEt = Utils.findRequiredViewAsType(source, R.id.register_mobile_et, "field 'mobileEt'", ClearEditText.class);
        t.verifyEt = Utils.findRequiredViewAsType(source, R.id.register_verify_et, "field 'verifyEt'", ClearEditText.class);
        t.refreshIndicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field 'refreshIndicator'", HARefreshIndicator.class);
        t.btnLogin = Utils.findRequiredViewAsType(source, R.id.register_sure_btn, "field 'btnLogin'",
                Button.class);
        t.wxLogin = Utils.findRequiredViewAsType(source, R.id.wx_id, "field 'wxLogin'",
                TextView.class);
        t.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_id, "field 'qqLogin'",
                TextView.class);

    }

    @Override public void unbind() {
        // The target is kept in a local before super.unbind(), so the field clearing below does
        // not depend on this.target afterwards.
        T target = this.target;
        super.unbind();
        target.tv_account_login = null;
        target.sendCodeBtn = null;
        target.mobileEt = null;
        target.verifyEt = null;
        target.refreshIndicator = null;
        target.btnLogin = null;
        target.wxLogin = null;
        target.qqLogin = null;
    }
}
