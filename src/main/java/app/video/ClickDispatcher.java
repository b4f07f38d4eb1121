/*
 * Serves as one shared click listener whose behavior is chosen by the action code given at
 * construction, with receiver holding the object that code acts on. onClick switches on the code
 * and casts receiver to the type that branch expects, so pairing a code with the wrong receiver
 * type throws ClassCastException on click. Several codes do nothing here. Any code not listed
 * falls to the default branch, which dismisses a CouponDialogFragment.
 */
package app.video;

import action.ClickAction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;


import com.baidu.platform.comapi.map.AppHelpers;
import com.lantavel.EmojiCommentView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.mall.category.CateGoodsDataSource;
import com.quatenix.dormelix.Classes.mall.category.CateGoodsFragment;
import com.quatenix.dormelix.Classes.publishmsg.FooterViewHolder;
import com.quatenix.dormelix.Classes.publishmsg.PublishItemMarker;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.map.poi.SelectPoiActivity;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.RangePopupView;
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;
import com.quatenix.dormelix.ui.svip.applyparts.SelectPartsPopup;
import com.quatenix.dormelix.ui.svip.applyparts.SelectSectionPopup;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;
import com.quatenix.dormelix.widget.UserActiveRecordView;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.welrinix.ui.activity.ParentActivity;
import com.umeng.analytics.MobclickAgent;

import app.comment.CommentDialogFragment;
import app.comment.CommentFragment;

import app.mall.pay.CouponDialogFragment;

import app.download.GoodsNavigator;

import java.util.HashMap;

import app.mine.MineFragment;

import app.adapter2.RangeSelectListener;

import app.util.ScaffoldLayout;

import utils.AppUtils;
import utils.ToastUtils;


public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed per instance, and selects the branch onClick takes.
     */
    public final int action;
    /**
     * The type this must have depends on action, for example a RangePopupView for 6 or a HashMap
     * holding "goods_id" for 28.
     */
    public final Object receiver;

    public ClickDispatcher(Object receiver, int action) {
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        Object obj;
        switch (action) {
            // Codes 0 and 1 retry a failed page load on an AppBaseActivity or a
            // MultiStateFragment.
            case 0:
                ((AppBaseActivity) receiver).onPageErrorRetry();
                break;
            case 1:
                ((MultiStateFragment) receiver).onPageErrorRetry();
                break;
            case 2:
                ((ClickAction) receiver).perform();
                break;
            case 3:
                ((Toolbar) receiver).collapseActionView();
                break;
            case 4:
                // Nothing happens while the comment view has no edit text.
                CommentDialogFragment commentDialogFragment = (CommentDialogFragment) receiver;
                EmojiCommentView emojiCommentView = commentDialogFragment.commentView;
                if (emojiCommentView.editText != null) {
                    // This sends one backspace to the comment input.
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emojiCommentView.editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                }
                break;
            case 5:
                // Same backspace as code 4, sent to a CommentFragment's comment view.
                CommentFragment commentFragment = (CommentFragment) receiver;
                EmojiCommentView emojiCommentView1 = commentFragment.commentView;
                if (emojiCommentView1.editText != null) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emojiCommentView1.editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                }
                break;
            case 6:
                RangePopupView rangeSelectPopView = (RangePopupView) receiver;
                BaseV3Activity ownerActivity = rangeSelectPopView.activity;

                // Empty or non-numeric input, or a number too large for int, makes parseInt throw.
                // That input is treated as 0 and gets the same warning as a zero or negative
                // entry.
                int range;
                try {
                    range = Integer.parseInt(rangeSelectPopView.distanceInput.getText().toString());
                } catch (NumberFormatException e) {
                    range = 0;
                }
                // Example: input "5" gives range 5, and the listener receives a PondRangeModel of
                // "1", "5公里" and "5". Input "0", "-3" or "abc" only shows a toast, and the popup
                // stays open.
                if (range <= 0) {
                    ToastUtils.show(1, "请输入大于0的公里数");
                } else {
                    // Clears the preset distance, the region and the list selection, so no preset
                    // entry stays highlighted next to the custom distance.
                    rangeSelectPopView.distanceIndex = -1;
                    rangeSelectPopView.regionIndex = -1;
                    rangeSelectPopView.rangeAdapter.selectedPosition = -1;
                    rangeSelectPopView.rangeAdapter.notifyDataSetChanged();

                    // Without an owner activity the selection is still cleared, but nothing is
                    // reported and the popup stays open. The owner must implement
                    // RangeSelectListener or the cast throws.
                    if (ownerActivity != null) {
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(rangeSelectPopView.distanceInput);
                        ((RangeSelectListener)ownerActivity).onRangeSelected(new PondRangeModel("1", range + "公里", String.valueOf(range)));
                        rangeSelectPopView.dismiss();
                    }
                }
                break;
            case 7:
                // Kind 7 (the load-more footer click): BRVAH's BaseQuickAdapter runs it.
                break;
            case 8:
                // Kind 8 (the item child click): BRVAH's BaseViewHolder runs it.
                break;
            case 9:
                // Kind 9 (the touch-outside cancel): Material's BottomSheetDialog runs it.
                break;
            case 10:
                // Kind 10 (the year/day toggle): Material's MaterialCalendar runs it.
                break;
            case 11:
                // Kind 11 (the clear-text icon): Material's TextInputLayout end icon runs it.
                break;
            case 12:
                // Kind 12 (the dropdown icon): Material's TextInputLayout end icon runs it.
                break;
            case 13:
                // Kind 13 (the password toggle): Material's TextInputLayout end icon runs it.
                break;
            case 14:
                // The banner link uses the scheme and title held in the fragment's feedbackScheme
                // and feedbackTitle.
                CateGoodsFragment cateGoodsFragment3 = ((CateGoodsDataSource) receiver).fragment;
                FishCommLinkUtil.getInstance(cateGoodsFragment3.getActivity()).bannerClick(cateGoodsFragment3.feedbackScheme, cateGoodsFragment3.feedbackTitle);
                break;
            case 15:
                PublishMsgFragment publishMsgFragment = (PublishMsgFragment) receiver;
                Intent intent1 = new Intent(publishMsgFragment.getBaseActivity(), SelectPoiActivity.class);
                intent1.putExtra("selectedPoi", publishMsgFragment.selectedPoi);
                // The current selectedPoi goes along as an extra, and the picked place comes back
                // to this fragment's onActivityResult under request code 29.
                publishMsgFragment.startActivityForResult(intent1, 29);
                break;
            case 16:
                // Hides the clicked view and shows the footer layout in its place.
                v.setVisibility(View.GONE);
                ((FooterViewHolder) receiver).footerLayout.setVisibility(View.VISIBLE);
                break;
            case 17:
                PublishItemMarker clickListener = (PublishItemMarker) receiver;
                // The receiver is typed as PublishItemMarker but must be a PublishMsgFragment. The
                // keyboard is hidden only while it is showing.
                if (clickListener != null && com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(((PublishMsgFragment) clickListener).getBaseActivity())) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(v);
                }
                break;
            case 18:
                obj = receiver;
                ((SelectPartsPopup) obj).dismiss();
                break;
            case 19:
                obj = receiver;
                ((SelectSectionPopup) obj).dismiss();
                break;
            case 20:
                ((VideoDetailFragment) receiver).backClick();
                break;
            case 21:
                UserActiveRecordView userActiveRecordView = (UserActiveRecordView) receiver;
                MineFragment cp = userActiveRecordView.clickListener;

                // Works out which of MineFragment's four record views was clicked. A view that
                // matches none does nothing, and every branch first requires
                // CommonUtils.checkLogin to pass.
                if (userActiveRecordView.equals(cp.binding.fansRecord)
                        || userActiveRecordView.equals(cp.binding.followRecord)) {
                    if (CommonUtils.checkLogin(cp.requireActivity())) {
                        Intent intent = new Intent();
                        intent.setClass(cp.requireActivity(), UserFollowAct.class);
                        // Fans and follows open the same UserFollowAct. Only the fans view adds
                        // user_follow_is_fan=true, and each view logs its own analytics event.
                        if (userActiveRecordView.getId() == R.id.u_fans) {
                            MobclickAgent.onEvent(cp.getActivity(), "mine_fans");
                            intent.putExtra("user_follow_is_fan", true);
                        } else {
                            MobclickAgent.onEvent(cp.getActivity(), "mine_follows");
                        }
                        cp.startActivity(intent);
                    }
                } else if (userActiveRecordView.equals(cp.binding.publishRecord)) {
                    if (CommonUtils.checkLogin(cp.requireActivity())) {
                        com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity.start("帖子");
                    }
                } else if (userActiveRecordView.equals(cp.binding.colletRecord)) {
                    if (CommonUtils.checkLogin(cp.requireActivity())) {
                        AppHelpers.startWithExtra(AppUtils.getAppContext(), MyCollectedActivity.class, "type", "帖子");
                    }
                }
                break;
            case 22:
                ((ParentActivity) receiver).pageReload();
                break;

            case 23:
                // Kind 23 was BaseFragment's own retry listener (pageReload is protected), which BaseFragment sets itself.
                break;
            case 24:
                // Kind 24 (the replay button): DKVideoPlayer's PrepareView runs it.
                break;
            case 25:
                // Kind 25 (the back button in full screen): DKVideoPlayer's controller components run it.
                break;
            case 26:
                LocalDigestThreads localDigestThreads = (LocalDigestThreads) receiver;
                // The link opens only when a target is present, while the stats parameter is
                // tracked on every click.
                if (!TextUtils.isEmpty(localDigestThreads.getTarget())) {
                    CommLinkModel linkModel = new CommLinkModel(localDigestThreads.getTarget(), localDigestThreads.getTarget_val(), null);
                    FishCommLinkUtil.getInstance(AppUtils.getAppContext()).bannerClick(linkModel);
                }
                ScaffoldLayout.trackStats(localDigestThreads.getUmeng_stats_param());
                break;
            case 27:
                // Kind 27 (the alert buttons): appcompat's AlertController runs it.
                break;
            case 28:
                // The goods_id value is cast to String, so any other value type throws.
                GoodsNavigator.openGoodsDetail(AppUtils.getAppContext(), (String) ((HashMap) receiver).get("goods_id"));
                break;

            // Reached by any code without its own case, such as 29 or a negative one.
            default:
                obj = receiver;
                ((CouponDialogFragment) obj).dismiss();
                break;
        }
    }
}
