/*
 * Routes a view click to one of several actions picked by the type field, casting target and data
 * to whatever that action expects at click time, so a handler built with a mismatched type, target
 * or data fails with ClassCastException only when clicked. Several actions turn a model's target,
 * target_val and title or name into a CommLinkModel and pass it to FishCommLinkUtil.bannerClick
 * with an Activity found through the target. Every field is final and set once in a constructor,
 * so nothing changes between clicks.
 */
package app.swipe;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.ProfileContentFragment;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderDialogClickListener;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.common.conf.model.ad.VideoPlayAdsConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.kefu.chat.ServiceChatFragment;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.survey.radio.SurveyRadioAdapter;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.util.ScaffoldLayout;
import utils.AppUtils;
import utils.LogUtils;
import popup2.TitleAdapter;
import app.ui.binding.ModelCallback;
import app.ui.popup.AddMorePopup;
import app.ui.adapter.IntroImageAdapter;
import app.mine.MineFragment;
import app.download.MediaUtils;

public final class ClickHandler implements View.OnClickListener {
    // Selects which click action onClick runs.
    public final int type;
    /**
     * The object the chosen action works on, such as an adapter, fragment or popup; data is the
     * model or view it acts with.
     */
    public final Object target;
    public final Object data;

    /**
     * Fixes type 13, which no case names, so clicks run the default branch; position is ignored
     * and item becomes data.
     */
    public ClickHandler(PublishedPondAdapter adapter, int position, TargetModel item) {
        type = 13;
        data = item;
        target = adapter;
    }

    /**
     * The caller must pair type with the target and data classes that the matching case casts to.
     */
    public ClickHandler(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            // Type 0 (a row click handed to its list's item-click listener): built by no app file, its list type exists nowhere.
            // Type 1 was BRVAH's BaseQuickAdapter item-click binding and type 2 (with its provider constructor) BRVAH's MultipleItemRvAdapter provider click; no app file builds them, BRVAH runs its own.
            case 3: {
                // Clears the conversation before refreshing the fragment's message list, so the
                // refresh reads the cleared state; then it dismisses the dialog held in data and
                // releases MediaManager.
                ChatManager chatManager;
                chatManager = ChatClient.getInstance().chatManager();
                chatManager.clearConversation(ServiceChatFragment.getToChatUsername((ServiceChatFragment)target));
                ServiceChatFragment fragment = (ServiceChatFragment)target;
                ServiceChatFragment.getMessageList(fragment).refresh();
                ((AlertDialogFragment)data).dismiss();
                MediaManager.release();
                break;
            }
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter)target;
                PlazaModule module = (PlazaModule)data;
                // Nothing happens unless isFineTimePending reports true for the module; the OK
                // button then hands adapter and module to OrderDialogClickListener, and no
                // listener is set here for the cancel button.
                if (MultiTypeAdapter.isFineTimePending(module)) {
                    MessageDialog.show("\u786e\u5b9a\u7533\u8bf7\u52a0\u7cbe\u5417\uff1f",
                            "\u7533\u8bf7\u52a0\u7cbe\uff0c\u53ef\u4ee5\u63d0\u9192\u5ba1\u6838\u56e2\u961f\u4f18\u5148\u5ba1\u6838\u60a8\u7684\u5185\u5bb9\uff0c\u5e76\u4e0d\u4ee3\u8868\u4e00\u5b9a\u4f1a\u8bc4\u4e3a\u7cbe\u534e\u8d34\uff01\u6211\u4eec\u63d0\u5021\u9493\u53cb\u5bf9\u7528\u5fc3\u7f16\u8f91\u4e14\u5185\u5bb9\u826f\u597d\u7684\u5e16\u5b50\u7533\u8bf7\u52a0\u7cbe\uff0c\u611f\u8c22\u60a8\u7684\u652f\u6301!",
                            "\u786e\u5b9a", "\u53d6\u6d88")
                            .setOkButtonClickListener(new OrderDialogClickListener(adapter, module));
                }
                break;
            }
            case 5: {
                VideoPlayAdsConfigModel adsConfig = (VideoPlayAdsConfigModel)data;
                // Uses the ad config's name where the other link-building cases use a title.
                CommLinkModel linkModel = new CommLinkModel(adsConfig.target, adsConfig.target_val, adsConfig.name);
                VideoDetailFragment fragment = (VideoDetailFragment)target;
                FishCommLinkUtil.getInstance(fragment.getBaseActivity()).bannerClick(linkModel);
                break;
            }
            case 6: {
                TargetModel targetModel = (TargetModel)data;
                CommLinkModel linkModel = new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title);
                // The adapter's host context must be an Activity or this cast throws.
                Activity activity = (Activity) MultiTypeAdapter.getHostContext((MultiTypeAdapter)target);
                FishCommLinkUtil.getInstance(activity).bannerClick(linkModel);
                break;
            }
            // Type 7 (a menu popup's item: the wrapped listener, then dismiss(1)): built by no app file, its popup type exists nowhere.
            case 8: {
                BaseV3Activity activity = (BaseV3Activity) ((TitleAdapter)target).context;
                // The null check covers only a missing context; an activity that does not
                // implement ModelCallback still fails the cast.
                if (activity != null) {
                    ((ModelCallback)activity).onModelReady((SearchTextModel)data);
                }
                break;
            }
            case 9: {
                AddMorePopup popup = (AddMorePopup)target;
                // Clicks while the popup is hidden are dropped before data is cast.
                if (!popup.isShowing()) {
                    return;
                }

                RelativeLayout layout = (RelativeLayout)data;
                popup.hideItems(layout);
                break;
            }
            case 10: {
                IntroImageAdapter adapter = (IntroImageAdapter)target;
                // Linear search for the first image string equal to the model's url; -1 stays when
                // the list is null, empty or has no match. Example: images ["a", "b"] with url "b"
                // gives 1.
                int position = -1;
                ArrayList images = adapter.images;
                if (images != null && images.size() > 0) {
                    for (int index = 0; index < adapter.images.size(); index++) {
                        if (TextUtils.equals((CharSequence) adapter.images.get(index), ((IntroImageModel)data).url)) {
                            position = index;
                            break;
                        }
                    }
                }
                // The preview opens only when there is a top activity and an index was found,
                // starting at that index within the adapter's whole list.
                if (AppUtils.getTopActivity() != null && position >= 0) {
                    Activity activity = AppUtils.getTopActivity();
                    int startMode = AlbumPreviewActivity.DEFAULT_INDEX;
                    MediaUtils.openAlbumPreview(activity, adapter.images, position, false);
                }
                break;
            }
            case 11: {
                // Fragment and activity come from the adapter's selectedId and extra fields;
                // either cast throws if those fields hold other types.
                MineFragment fragment = (MineFragment) ((SurveyRadioAdapter)target).selectedId;
                FragmentActivity activity = (FragmentActivity) ((SurveyRadioAdapter)target).extra;
                TargetModel targetModel = (TargetModel)data;
                // Aliveness is checked on the top activity, while the link is opened with the
                // adapter's activity.
                if (CommonUtils.isActivityAlive(AppUtils.getTopActivity())) {
                    // Stats are reported only for a non-empty umeng_stats_param.
                    if (!TextUtils.isEmpty(targetModel.umeng_stats_param)) {
                        ScaffoldLayout.reportStats(targetModel.umeng_stats_param);
                    }

                    LogUtils.log(targetModel.target);
                    FishCommLinkUtil.getInstance(activity)
                            .bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title));
                    // The extra Umeng event fires only for the store_html target when a fragment
                    // was found, and only after the link has already been opened.
                    if ("store_html".equals(targetModel.target) && fragment != null) {
                        MobclickAgent.onEvent(activity, "mine_customer_service");
                        fragment.getClass();
                    }
                }
                break;
            }
            // Type 12 (an emoji picked, handed to its adapter's selection callback): built by no app file, its adapter type exists nowhere.
            default: {
                // Reached by type 13 and by any type with no case above; rapid repeat clicks, as
                // judged by isFastClick, are ignored.
                if (!CommonUtils.isFastClick()) {
                    ProfileContentFragment fragment = (ProfileContentFragment) ((PublishedPondAdapter)target).selectedItem;
                    // A null selectedItem ends the click silently; requireActivity below throws
                    // IllegalStateException if the fragment is not attached.
                    if (fragment == null) {
                        return;
                    }

                    TargetModel targetModel = (TargetModel)data;
                    CommLinkModel model = new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title);
                    Activity activity = fragment.requireActivity();
                    FishCommLinkUtil.getInstance(activity).bannerClick(model);
                }
            }
        }
    }
}
