/*
 * A zero-argument Kotlin function whose kind selects one of seven fixed actions, each applied to
 * the two stored arguments. Kind 0 delegates to TextChangesFlowCollector.removeWatcher. Kind 1
 * calls switchTab on a MainActivity. Kind 2 delegates to PrivateLetterHistoryLoader. Kinds 3 and 4
 * delegate to LocationFailTips helpers. Kind 5 and every other value run a stored Function1 block
 * with page data. Each branch casts arg1 and arg2 to the types it needs, so the stored objects
 * must match the kind.
 */
package com.quatenix.common;

import android.app.Activity;
import android.widget.EditText;

import android.text.TextWatcher;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.MainTab;
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity;
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterHistoryLoader;
import com.quatenix.dormelix.common.location.LocationFailTips;
import com.quatenix.dormelix.ui.homepage3.HomePageTabsCoroutine;
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData;
import com.quatenix.dormelix.ui.local.LocalPageLoader;
import com.quatenix.dormelix.ui.local.bean.LocalPageData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public SwitchFunction0(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (i) {
            case 0:
                return TextChangesFlowCollector.removeWatcher((EditText) arg1, (TextWatcher) arg2);
            case 1:
                MainActivity mainActivity = (MainActivity) arg1;
                MainTab mainTab = (MainTab) arg2;
                int i2 = MainActivity.defaultTabIndex;
                // The result of switchTab is not returned; this branch always yields
                // Unit.INSTANCE.
                mainActivity.switchTab(mainTab);
                return Unit.INSTANCE;
            case 2:
                return PrivateLetterHistoryLoader.showContentHtml((PrivateLetterActivity) arg1, (String) arg2);
            case 3:
                return LocationFailTips.showWatchedTipIfResumed(arg1, (WeakReference) arg2);
            case 4:
                return LocationFailTips.showTipIfActive((Activity) arg1, arg2);
            case 5:
                return HomePageTabsCoroutine.runBlockCallback((Function1) arg1, (HomePageData) arg2);
            // The default branch covers kind 6 and any other value, for example -1.
            default:
                return LocalPageLoader.invokeBlock((Function1) arg1, (LocalPageData) arg2);
        }
    }
}
