package popup;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import java.util.ArrayList;
import java.util.List;

import model.LinkItem;

import utils.AppUtils;

/**
 * The title bar's "more" menu (TitleBarRightActionManager, kind 14): the items' titles in a list under the tapped
 * button; a tap closes it and opens the item's link through the common link handler.
 */
public final class MoreActionPopup {
    public final int kind;

    public MoreActionPopup(int kind) {
        this.kind = kind;
    }

    public void show(View anchor, Activity activity, List<LinkItem> items) {
        List<String> titles = new ArrayList<>();
        for (LinkItem item : items) {
            titles.add(item.title);
        }
        ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        popup.setWidth(AppUtils.dp2px(140f));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            LinkItem item = items.get(position);
            FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
        });
        popup.show();
    }
}
