package publishshare;

import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;
import com.quatenix.groupon.ui.state.SharePopup;

import utils.AppUtils;

/**
 * Opens the share popup for one of the user's published items, with the share info the list
 * returned for it.
 */
public class PublishShareHelper {

    public void share(PublishShareInfo shareInfo) {
        ShareInfoModel model = new ShareInfoModel();
        if (shareInfo != null) {
            model.title = shareInfo.getTitle();
            model.share_img = shareInfo.getShare_img();
            model.url = shareInfo.getShare_url();
            model.desc = shareInfo.getShareText();
            model.copy_link = shareInfo.getCopy_link();
        }
        share(model);
    }

    public void share(ShareInfoModel model) {
        SharePopup popup = new SharePopup(AppUtils.getTopActivity(), model);
        popup.addShareItems(12, 11, 47);
        popup.build().showPopupWindow();
    }
}
