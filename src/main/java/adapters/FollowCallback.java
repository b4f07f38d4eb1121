package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerModel;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

/**
 * The nearby-anglers list's follow or unfollow request: the server's message is shown, and on success the row's
 * relation flips (1, not followed, becomes 2; a followed row becomes 1) and the row is redrawn.
 */
public final class FollowCallback extends RequestObserver {
    public final NearAnglerListActivity activity;
    public final int position;

    public FollowCallback(Context context, NearAnglerListActivity activity, int position, int mode) {
        super(context, mode);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object value) {
        HttpResult result = (HttpResult) value;
        ToastUtils.showText(result.message);
        NearAnglerModel item = (NearAnglerModel) activity.adapter.getItem(position);
        if (result.code > 0 && item != null) {
            item.relation = item.relation == 1 ? 2 : 1;
            activity.adapter.notifyItemChanged(position);
        }
    }
}
