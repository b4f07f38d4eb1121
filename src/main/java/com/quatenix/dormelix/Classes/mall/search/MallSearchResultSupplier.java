/*
 * Kotlin Function0 that supplies one of two values for MallSearchResultActivity, chosen by
 * actionType. Type 0 returns the extra_keyword string from the launching intent, or an empty
 * string when it is missing. Any other type wraps the activity's MultiStateView3 in a new
 * ContentStateView.
 */
package com.quatenix.dormelix.Classes.mall.search;

import errors.Failures;
import app.search.ContentStateView;

import kotlin.jvm.functions.Function0;
import multistate.MultiStateView3;

public final class MallSearchResultSupplier implements Function0 {

    public final int actionType;

    public final MallSearchResultActivity activity;

    public MallSearchResultSupplier(MallSearchResultActivity mallSearchResultActivity, int i) {
        this.actionType = i;
        this.activity = mallSearchResultActivity;
    }

    @Override
    public final Object invoke() {
        ContentStateView loadingStateView = null;
        switch (this.actionType) {
            case 0:
                int i = MallSearchResultActivity.DEFAULT_ARG;
                String stringExtra = this.activity.getIntent().getStringExtra("extra_keyword");
                // Type 0 never returns null, so callers can use the keyword without a null check.
                return stringExtra == null ? "" : stringExtra;
            default:
                int i2 = MallSearchResultActivity.DEFAULT_ARG;
                MultiStateView3 multiStateView3 = this.activity.getMultiStateView();
                if (multiStateView3 != null) {
                    new MallSearchResultActivity.MallSearchResultReloadFunction(this.activity);
                    return new ContentStateView(multiStateView3);
                }
                // A null multi-state view goes to Failures.throwIllegalState with the message
                // Required value was null; the null return after it runs only if that call
                // returns.
                Failures.throwIllegalState("Required value was null.");
                return loadingStateView;
        }
    }
}
