/*
 * Drives a post editor whose rows live in the shared items list: the header at index 0 holds the
 * title, body rows have type ITEM, and a footer closes the list. onActivityCreated reads the
 * arguments, fills rows from a one-key payload or a failed-upload draft, and starts a timer for
 * periodic draft saving. buildPublishParams flattens the rows into a string map in which images
 * become numbered markers, and loadContent parses that format back into rows. Leaving goes through
 * checkExitDraft, which may offer to save a draft first. updatePublishEnabled toggles the publish
 * button from the row contents.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogItemListener;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.map.poi.SelectPoiModel;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.analytics.MobclickAgent;

import app.dispatch.AvatarPickParams;
import cache.CacheCategory;
import city.CityItem;
import app.video.ClickDispatcher;
import config.AppConstants;
import com.quatenix.dormelix.Const.ProjectConst;
import com.blankj.utilcode.util.SnackbarUtils;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import app.download.NavigationUtil;
import app.picker.PermissionHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.task.DataInitTask;
import mainthread.MainScheduler;
import utils.AppUtils;
import utils.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import utils.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishMsgFragment extends BaseTitleFragment
    implements PublishItemMarker, PublishActionHandler, ActivityBackListener {
  public String forumId;
  public final String threadType = "thread";
  public TextView publishButton;
  public RecyclerView recyclerView;
  public ViewGroup locationButtonContainer;
  public ViewGroup locationContentContainer;
  public TextView locationAddrText;
  public TextView autoSaveNotice;
  public TextView saveTimeText;
  public TextView titleText;
  /**
   * Image paths in marker order. Every buildPublishParams call rebuilds this list, and autoSave
   * passes it to the draft saver.
   */
  public ArrayList imagePaths;
  /**
   * Rows shared with the adapter, which appends to them through addItem and addItems. Index 0 is
   * the header, and its text is the title.
   */
  public final ArrayList items = new ArrayList();
  public PublishAdapter adapter;
  public String defaultSubject;
  /**
   * Draft key made of the prefix "0" followed by the forum id, built once in onActivityCreated;
   * forum "12" gives "012".
   */
  public String forumKey = "0";
  public boolean autoSaveEnabled = true;
  public SelectPoiModel selectedPoi;
  public View contentRoot;
  /**
   * Draft being edited. It is set from the "failuredata" argument or from the saver's return
   * value, and is passed back to the saver on each save.
   */
  public UploadTable uploadDraft;
  /**
   * Elapsed-realtime millis of the last auto-save; checkExitDraft skips the save prompt within
   * five seconds of it.
   */
  public long lastEditTime = 0L;
  public String oneKeyParams = null;
  public String oneKeyImages = null;
  /**
   * True only when both one-key strings were supplied; loadContent may overwrite it from parsed
   * params.
   */
  public boolean fromOneKeyPublish = false;
  public String oneKeyPublishType = "";

  public PublishMsgFragment() {}

  @Override
  public final boolean enableEventBus() {
    return true;
  }

  @Override
  public final int getContentLayout() {
    return R.layout.publishmsg_activity;
  }

  @Override
  public final void replaceButterKnifeBindView() {
    super.replaceButterKnifeBindView();
    this.recyclerView = (RecyclerView)this.findViewById(R.id.articleView);
    this.autoSaveNotice = (TextView)this.findViewById(R.id.auto_notice);
    this.locationButtonContainer =
        (ViewGroup)this.findViewById(R.id.post_bottom_rl_location_button);
    this.locationContentContainer =
        (ViewGroup)this.findViewById(R.id.post_bottom_rl_location_content);
    this.locationAddrText = (TextView)this.findViewById(R.id.post_bottom_tv_location_addr);
    this.titleText = (TextView)this.findViewById(R.id.post_titlebar_tv_title);
    this.publishButton = (TextView)this.findViewById(R.id.post_titlebar_tv_publish);
    // Cancel and publish share one listener class, told apart by the codes 0 and 1; both location
    // views go to a single dispatcher.
    AppUtils.bindClick(
        this.findViewById(R.id.post_titlebar_tv_cancel), new PublishClickListener(this, 0));
    AppUtils.bindClick(
        this.findViewById(R.id.post_titlebar_tv_publish), new PublishClickListener(this, 1));
    View[] views = new View[]{this.locationContentContainer, this.locationButtonContainer};
    AppUtils.bindClicks(new ClickDispatcher(this, 15), views);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.contentRoot = this.getActivity().findViewById(android.R.id.content);
    this.getBaseActivity().setActivityBackInterface(this);
    // Publishing stays disabled until updatePublishEnabled finds a row with text or an image.
    this.publishButton.setEnabled(false);
    if (this.getArguments() != null) {
      // A failed upload carries its params as JSON, so the forum id is read from there rather than
      // from a plain argument, and no default subject is set.
      if (this.getArguments().getParcelable("failuredata") != null) {
        this.uploadDraft = this.getArguments().getParcelable("failuredata");
        HashMap paramsMap = (HashMap)GsonUtils.getGson().fromJson(this.uploadDraft.getParams(),
            (new StringMapTypeTokenA()).getType());
        this.forumId = (String)paramsMap.get("forum_id");
        this.forumKey = this.forumKey + this.forumId;
      } else {
        this.forumId = this.getArguments().getString("forum_id");
        this.forumKey = this.forumKey + this.forumId;
        this.defaultSubject = this.getArguments().getString("default_subj");
      }

      String title = this.getArguments().getString("title");
      if (TextUtils.isEmpty(title)) {
        title = "发贴";
      }

      this.titleText.setText(title);
      if (this.getArguments().containsKey("onekey_thread_imgs")
          && this.getArguments().containsKey("onekey_thread_params")) {
        this.oneKeyParams = this.getArguments().getString("onekey_thread_params");
        this.oneKeyImages = this.getArguments().getString("onekey_thread_imgs");
        this.oneKeyPublishType = this.getArguments().getString("onekey_publish_type");
      }

      // One-key mode needs both strings; the publish type alone does not switch it on.
      this.fromOneKeyPublish = this.oneKeyParams != null && this.oneKeyImages != null;
    }

    // The adapter gets its header and footer before any content load, because loadContent writes
    // the title into items.get(0).
    this.adapter = new PublishAdapter(this.getActivity(), this.items, this);
    this.adapter
        .setHeaderView(R.layout.publishmsg_header, this.forumId, this.defaultSubject,
            this.fromOneKeyPublish, this.oneKeyPublishType);
    this.adapter.setFooterView(R.layout.publishmsg_footer);
    this.recyclerView.setAdapter(this.adapter);
    if (this.fromOneKeyPublish) {
      this.loadContent(this.oneKeyParams, this.oneKeyImages);
    } else if (this.uploadDraft != null) {
      this.loadContent(this.uploadDraft.getParams(), this.uploadDraft.getImagePath());
    } else {
      // With nothing to restore, the DataInitTask runs on the UI thread after one second.
      ThreadUtils.runOnUiThreadDelayed(new DataInitTask(this, 14), 1000L);
    }

    // Two rows means only header and footer, so an empty body row is added for the user to type
    // into.
    if (this.items.size() <= 2) {
      PublishItem item = new PublishItem();
      item.type = ItemType.ITEM;
      item.text = "";
      this.adapter.addItem(item);
    }

    String cachedLocation = AppConstants.CONFIG_NAME;
    // drafts is in seconds. For example, 20 gives 20000 ms and a notice naming 20 seconds, while
    // zero or a negative value falls back to 30000 ms.
    int drafts = AppInitConfig.getInitInfoModel().common.flush_time.drafts;
    int interval;
    if (drafts > 0) {
      interval = drafts * 1000;
    } else {
      interval = 30000;
    }
    this.autoSaveNotice.setText("帖子每" + interval / 1000 + "秒自动保存到草稿箱");
    long period = interval;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    Objects.requireNonNull(unit, "unit is null");
    // The first tick comes one full period after start and then one per period, delivered on the
    // main thread. Errors go to RxJava's missing-handler default.
    Objects.requireNonNull(Schedulers.computation(), "scheduler is null");
    // periodic draft auto-save, bound to this fragment's lifecycle
    new ObservableInterval(Math.max(0L, period), Math.max(0L, period), unit,
        Schedulers.computation())
        .subscribeOn(Schedulers.io())
        .observeOn(MainScheduler.mainThread())
        .compose(NavigationUtil.bindLifecycle(this))
        .subscribe(new LambdaObserver(
            new AvatarPickParams(this, 19), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
            Functions.emptyConsumer()));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 29 is the POI picker request. data is read without a null check.
    if (resultCode == Activity.RESULT_OK && requestCode == 29) {
      SelectPoiModel selectedPoi = data.getParcelableExtra("selectedPoi");
      this.selectedPoi = selectedPoi;
      // A picked POI without an address resets the location row to its button and clears the shown
      // text; otherwise the POI name is shown and the button is hidden.
      if (TextUtils.isEmpty(selectedPoi.address)) {
        this.locationButtonContainer.setVisibility(View.VISIBLE);
        this.locationContentContainer.setVisibility(View.GONE);
        this.locationAddrText.setText("");
      } else {
        this.locationButtonContainer.setVisibility(View.GONE);
        this.locationContentContainer.setVisibility(View.VISIBLE);
        this.locationAddrText.setText(selectedPoi.name);
      }
    }
  }

  @Override
  public final void onDestroy() {
    // Unregisters the adapter from EventBus and drops pending handler posts, such as autoSave's
    // delayed animator task, so none of them run after destruction.
    if (this.adapter != null) {
      EventBus.getDefault().unregister(this.adapter);
    }

    if (this.baseHandler != null) {
      this.baseHandler.removeCallbacksAndMessages((Object)null);
    }

    super.onDestroy();
  }

  @Override
  public final void onDestroyView() {
    // Undoes the back-interface registration made in onActivityCreated.
    this.getBaseActivity().removeActivityBackInterface(this);
    super.onDestroyView();
  }

  @Override
  public final CacheCategory getUploadType() {
    return CacheCategory.ADD_THREAD;
  }

  /**
   * Hides the keyboard and opens TopicSelectFragment in a container activity. It passes the type
   * and, when given, the current selection under "default".
   */
  public final void startItemEditor(int type, ArrayList defaultData) {
    CommonUtils.hideKeyboard(this.getBaseActivity());
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    if (defaultData != null) {
      bundle.putParcelableArrayList("default", defaultData);
    }

    TempContainerActivity.startContainer(this.getBaseActivity(), TopicSelectFragment.class, bundle);
  }

  /**
   * Rebuilds the adapter's topic list. Chosen topics are followed by a trailing TopicBean of type
   * 2; with no choices, a single default TopicBean is used. The topic view is refreshed
   * afterwards.
   */
  @Subscribe
  public void onEventSelectPostTopic(TopicSelectedEvent event) {
    PublishAdapter adapter1 = this.adapter;
    ArrayList ids = event.topics;
    adapter1.topics.clear();
    if (ids != null && ids.size() != 0) {
      adapter1.topics.addAll(ids);
      TopicBean item = new TopicBean();
      item.setType(2);
      adapter1.topics.add(item);
    } else {
      adapter1.topics.add(new TopicBean());
    }

    adapter1.topicAdapter.notifyDataChanged();
  }

  public final void goBack() {
    super.backClick();
  }

  @Override
  public final boolean onActivityBack() {
    this.checkExitDraft();
    return false;
  }

  /**
   * Parses the params map and the image-list JSON written by buildPublishParams and appends one
   * ITEM row per "@#@" segment of spare. Example: spare "hi@#@[DY-IMG-1]" with images ["a","b"]
   * gives a text row "hi" and an image row "b".
   */
  public final void loadContent(String paramsJson, String imagesJson) {
    ArrayList images = imagesJson != null
        ? (ArrayList)GsonUtils.getGson().fromJson(imagesJson, GsonUtils.getListType(String.class))
        : null;
    if (paramsJson != null) {
      HashMap params = (HashMap)GsonUtils.getGson().fromJson(paramsJson,
          (new StringMapTypeTokenB()).getType());
      String title = (String)params.get("title");
      String spare = (String)params.get("spare");
      String subjectId = (String)params.get("subject_id");
      // Restores the one-key flags onto the adapter so the header renders in the same mode as when
      // the draft was saved.
      this.fromOneKeyPublish = "true".equals(params.get("fromOneKeyPublish"));
      this.oneKeyPublishType = (String)params.get("onekey_publish_type");
      this.adapter.isSimpleMode = this.fromOneKeyPublish;
      this.adapter.hintType = this.oneKeyPublishType;
      this.adapter.setSubject(subjectId);
      // Without spare, only the title is restored, even when it is null, and row 0 is redrawn.
      if (!TextUtils.isEmpty(spare)) {
        if (!TextUtils.isEmpty(title)) {
          ((PublishItem)this.items.get(0)).text = title;
        }

        String[] parts = spare.split("@#@");
        ArrayList newItems = new ArrayList();
        for (String part : parts) {
          PublishItem item = new PublishItem();
          item.type = ItemType.ITEM;
          // image parts have the form [DY-IMG-<index>]
          if (part.indexOf("[DY-IMG-") != -1) {
            // "[DY-IMG-12]" loses its prefix to become "12]", and dropping the last character
            // leaves index 12.
            String index = part.replace("[DY-IMG-", "");
            item.image = (String)images.get(Integer.parseInt(index.substring(0, index.length() - 1)));
          } else {
            item.text = part;
          }
          newItems.add(item);
        }

        this.adapter.addItems(newItems);
      } else {
        ((PublishItem)this.items.get(0)).text = title;
        this.adapter.notifyItemChanged(0);
      }
    }
  }

  /**
   * Flattens the rows after the header into two strings: content, joined by newlines, and spare,
   * joined by "@#@". Each image becomes [DY-IMG-n], where n is its index in the freshly reset
   * imagePaths. Example: header, text "a", image x, footer give content "a\n[DY-IMG-0]", spare
   * "a@#@[DY-IMG-0]" and imagePaths [x].
   */
  public final HashMap buildPublishParams() {
    this.imagePaths = new ArrayList();
    StringBuilder contentBuilder = new StringBuilder();
    StringBuilder spareBuilder = new StringBuilder();
    int size = this.items.size();

    for (int i = 1; i < size; ++i) {
      PublishItem itemPublish = (PublishItem)this.items.get(i);
      if (itemPublish.type == ItemType.ITEM) {
        // A separator precedes every ITEM row except the one at index 1.
        if (i != 1) {
          contentBuilder.append("\n");
          spareBuilder.append("@#@");
        }

        if (itemPublish.image != null) {
          String str = "[DY-IMG-" + this.imagePaths.size() + "]";
          contentBuilder.append(str);
          spareBuilder.append(str);
          this.imagePaths.add(itemPublish.image);
        } else {
          contentBuilder.append(itemPublish.text);
          spareBuilder.append(itemPublish.text);
        }
      }
    }

    HashMap params = new HashMap();
    params.put("title", ((PublishItem)this.items.get(0)).text);
    params.put("content", contentBuilder.toString());
    params.put("spare", spareBuilder.toString());
    params.put("fromOneKeyPublish", String.valueOf(this.fromOneKeyPublish));
    String oneKeyPublishType = this.oneKeyPublishType;
    if (oneKeyPublishType == null) {
      oneKeyPublishType = "";
    }

    params.put("onekey_publish_type", oneKeyPublishType);
    // A POI with coordinates supplies city and area codes looked up by name in CityDBManager.
    // Otherwise the project's default city and the current location are sent with an empty
    // address.
    if (this.selectedPoi != null && this.selectedPoi.latLng != null) {
      CityItem city = CityDBManager.getInstance().getRegionCityByName(this.selectedPoi.city);
      params.put("city_code", city.getCode());
      params.put("city_name", city.getShort_name());
      params.put("area_code",
          CityDBManager.getInstance().getRegionArea(this.selectedPoi.district).getCode());
      params.put("street_id", this.selectedPoi.streetNumber);
      params.put("address", this.selectedPoi.address);
      params.put("place", this.locationAddrText.getText().toString());
    } else {
      params.put("address", "");
      params.put("city_code", ProjectConst.cityCode);
      params.put("city_name", ProjectConst.cityName);
      params.put("location", AppConstants.getLocation());
    }

    params.put("forum_id", this.forumId);
    params.put("user_name", UserInfoHelper.getUser().username);
    params.put("subject_id", this.adapter.getTopicIds());
    return params;
  }

  public final void checkExitDraft() {
    boolean save = false;
    HashMap params = this.buildPublishParams();
    // Within five seconds of the last auto-save the fragment leaves at once without asking. After
    // that, the dialog appears only if one of the four checked fields is non-empty, and
    // DialogItemListener receives the built params.
    if (SystemClock.elapsedRealtime() - this.lastEditTime > 5000L) {
      if (!TextUtils.isEmpty((CharSequence)params.get("title"))
          || !TextUtils.isEmpty((CharSequence)params.get("content"))
          || !TextUtils.isEmpty((CharSequence)params.get("yuhuo_ext_params_key"))
          || !TextUtils.isEmpty((CharSequence)params.get("luya_ext_params_key"))) {
        save = true;
      }

      if (save) {
        AppDialogBuilder
            .with(this.getBaseActivity())
            .textDialog()
            .title("温馨提示")
            .message("是否保存草稿?")
            .listener(new DialogItemListener(this, params))
            .show();
        return;
      }
    }

    super.backClick();
  }

  public static final String TAG = PublishMsgFragment.class.getName();

  /** The editor of a new post in the given forum, under the given page title. */
  public static PublishMsgFragment newInstance(String forumId, String title) {
    PublishMsgFragment fragment = new PublishMsgFragment();
    Bundle args = new Bundle();
    args.putString("forum_id", forumId);
    args.putString("title", title);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Records the time, then saves a draft only when one of the four checked fields has content. The
   * saver's returned draft replaces uploadDraft so later saves reuse it, keyed by forumKey with
   * type "thread".
   */
  public static void autoSave(PublishMsgFragment fragment) {
    fragment.lastEditTime = SystemClock.elapsedRealtime();
    HashMap fields = fragment.buildPublishParams();
    if (!TextUtils.isEmpty((CharSequence)fields.get("title"))
        || !TextUtils.isEmpty((CharSequence)fields.get("content"))
        || !TextUtils.isEmpty((CharSequence)fields.get("yuhuo_ext_params_key"))
        || !TextUtils.isEmpty((CharSequence)fields.get("luya_ext_params_key"))) {
      fragment.uploadDraft = com.bumptech.glide.ThreadDraftSaver.save(fragment.uploadDraft, fragment.forumKey,
          fields, fragment.imagePaths, fragment.threadType);
      fragment.autoSaveNotice.setVisibility(View.VISIBLE);
      // The notice slides down from 240 px above into place over 1.5 s. Five seconds later the
      // animator goes to a DataInitTask posted on baseHandler, which onDestroy clears.
      ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.autoSaveNotice, "translationY",
                                    new float[]{-240.0F, 0.0F}).setDuration(1500L);
      animator.start();
      fragment.baseHandler.postDelayed(new DataInitTask(animator, 15), 5000L);
      // The save-time label sits in the footer view, so it is looked up lazily on the first save
      // after the footer exists.
      if (fragment.saveTimeText == null && fragment.adapter.footerView != null) {
        fragment.saveTimeText =
            (TextView)fragment.adapter.footerView.findViewById(R.id.post_item_footer_tv_save_time);
      }

      if (fragment.saveTimeText != null) {
        fragment.saveTimeText.setText(
            "已自动保存 " + TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
      }
    }
  }

  /**
   * Prefers a Snackbar on the content root and falls back to a toast when that root was never
   * found.
   */
  public final void showMessage(String message) {
    if (this.contentRoot != null) {
      SnackbarUtils.with(this.contentRoot).setMessage(message).show();
    } else {
      ToastUtils.show(1, message);
    }
  }

  public final void onAddItemClick(View caller) {
    // Dispatches on the clicked view's label text. The picture and capture labels open the image
    // picker, and the text label appends an empty ITEM row. Any other label, and any caller that
    // is not a TextView, is ignored.
    if (caller instanceof TextView) {
      switch (((TextView)caller).getText().toString()) {
      case "图片":
      case "拍摄":
        MobclickAgent.onEvent(this.getActivity(), "post_add_picture_click");
        PermissionHelper.pickImages(this.baseActivity, 9, null,
            new androidx.appcompat.widget.r_2(this, 15));
        break;
      case "文字":
        MobclickAgent.onEvent(this.getActivity(), "post_add_text_click");
        PublishItem item = new PublishItem();
        item.type = ItemType.ITEM;
        this.adapter.addItem(item);
        return;
      default:
        break;
      }
    }
  }

  /**
   * Enables publishing as soon as any non-footer row, header included, has text or an image, so a
   * title alone is enough. The flags are overwritten for each row, so after a loop that never
   * breaks both are false and the button is disabled.
   */
  public final void updatePublishEnabled() {
    if (this.publishButton != null) {
      boolean hasImage = false;
      boolean hasBody = false;

      for (int i = 0; i < this.items.size(); ++i) {
        PublishItem item = (PublishItem)this.items.get(i);
        if (item.type != ItemType.FOOTER) {
          hasBody = !TextUtils.isEmpty(item.text);
          hasImage = !TextUtils.isEmpty(item.image);
          if (hasBody || hasImage) {
            this.publishButton.setEnabled(true);
            break;
          }
        }
      }

      if (!hasBody && !hasImage) {
        this.publishButton.setEnabled(false);
      }
    }
  }
}
