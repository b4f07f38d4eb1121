package task;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.home.HomeFragment;
import com.quatenix.dormelix.ui.user.login.LoginResultHandler;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.detail.GroupOnPriceFragment;
import com.quatenix.modulebase.network.HttpResult;

import java.util.HashMap;

import app.binding.GrouponDetailMainBinding;
import app.net.api.ApiRequest;
import app.picker.PermissionHelper;
import kotlin.jvm.internal.Ref;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The app's merged tasks (posted, run on the UI thread or on a pooled thread); kind picks what it does
 * with a and b. 5: the mall home search button takes the scroll alpha; 6: third-party login with the
 * profile map; 7: the groupon price page's load-more turns to the details tab; 11: the goods comment
 * tips dialog; 12: the avatar picker once the media permission is granted.
 */
public final class AlertTask extends ThreadUtils.SimpleTask<Object> {
    public final int kind;
    public final Object a;
    public final Object b;

    public AlertTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object doInBackground() {
        switch (kind) {
            case 5: {
                HomeFragment fragment = (HomeFragment) a;
                float alpha = ((Ref.FloatRef) b).element;
                fragment.binding.searchButton.setAlpha(alpha);
                fragment.savedScrollOffset = alpha;
                return null;
            }
            case 6: {
                // Runs on the pooled thread; the answer is handled on the main thread in onSuccess.
                ApiRequest request = ApiRequest.forModule("/app/oauth/token");
                request.putParams((HashMap) b);
                request.method = 1;
                return request.createObservable().blockingFirst();
            }
            case 7: {
                GroupOnDetailActivity activity = ((GroupOnPriceFragment) b).getDetailActivity();
                if (activity != null) {
                    GrouponDetailMainBinding binding = activity.binding;
                    binding.viewPager.setCurrentItem(1, false);
                    binding.tabLayout.setCurrentTab(1);
                }
                return null;
            }
            case 11: {
                HashMap tips = (HashMap) a;
                MessageDialog.show((CharSequence) tips.get("title"), (CharSequence) tips.get("desc"), "确定");
                return null;
            }
            default: {
                PermissionHelper.openPicker(1, (Activity) a, (OnResultCallbackListener<LocalMedia>) b);
                return null;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 6) {
            LoginResultHandler.handleLoginResult((Activity) a, (HttpResult) result, (HashMap) b, 3);
        }
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        // A login request that fails to reach the server says so, as a refused login does.
        if (kind == 6) {
            ToastUtils.show(1, AppUtils.getApp().getString(R.string.core_network_or_server_error));
        }
    }
}
