/*
 * Handles two kinds of pond-detail results, picked by the type given at construction. Type 0 takes
 * a favorite toggle result: when its code is positive it flips the activity's favorite status and
 * refreshes the button. Any other type takes a PondDetailModel and builds the detail screen. It
 * turns baseinfo, comments and nearby ponds into an ordered list of tagged rows for a
 * FishingPondDetailPresenter and builds an optional media banner header. It installs the presenter
 * as the RecyclerView adapter with a DetailScrollListener, copies favorite, share and more-info
 * data into the activity, and finally shows content.
 */
package app.pond.listener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.net.api.ProgressSubscriber;
import app.pond.model.PondModel;
import app.privacy.timer.DeferredAction;
import app.tag.TaggedValue;

import com.allen.library.shape.ShapeTextView;
import com.baidu.platform.comapi.map.AppHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.leeview.LeeViewResult;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondCommentModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailLocModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModelInfoModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailTipsModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailTopModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailVideoModel;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetialItemDescModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import com.quatenix.dormelix.ui.fishingpond.detail.adapter.PondDetailBannerAdapter;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailPresenter;
import com.quatenix.dormelix.ui.fishingpond.detail.SpeedScroller;

import model2.FavoriteInfo;
import model2.VideoImageInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import params.PondParams;

import utils.GsonUtils;
import utils.ToastUtils;

public final class PondDetailSubscriber extends ProgressSubscriber {
    /**
     * 0 selects the favorite-toggle handling in both callbacks. Every other value selects the
     * detail-load handling, which expects a PondDetailModel.
     */
    public final int type;
    /**
     * Target of all results; both branches write its fields, binding views and state view
     * directly.
     */
    public final FishingPondDetailActivity activity;

    public PondDetailSubscriber(FishingPondDetailActivity fishingPondDetailActivity, int type) {
        // When type is 1 the superclass gets a null context instead of the activity.
        super(type == 1 ? null : fishingPondDetailActivity);
        this.type = type;
        this.activity = fishingPondDetailActivity;
    }

    @Override // app.net.api.ProgressSubscriber
    public final void _onError(String str) {
        // Type 0 only toasts the message. Other types first switch the activity's state view to
        // its error state, skipping that step when the view is null.
        switch (this.type) {
            case 0:
                ToastUtils.showMessage(str);
                return;
            default:
                int i = FishingPondDetailActivity.initialValue;
                MultiStateView3 multiStateView = this.activity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
                }
                ToastUtils.showMessage(str);
                return;
        }
    }

    @Override // app.net.api.ProgressSubscriber
    public final void _onNext(Object obj) {
        boolean possessAlbum;
        FishingPondDetailPresenter fishingPondDetailPresenter;
        String leeViewMessage;
        String type2;
        // Holds "2" for the favorite toggle and for the album check further down. The detail
        // branch overwrites it with the favorite status only after the banner is built, so the
        // album check still compares against "2".
        String value = "2";
        switch (this.type) {
            case 0:
                HttpResult httpResult = (HttpResult) obj;
                // A positive code counts as a completed toggle: a status of "2" becomes "1", and
                // any other status, null included, becomes "2". The message is toasted whatever
                // the code.
                if (httpResult.code > 0) {
                    FishingPondDetailActivity fishingPondDetailActivity = this.activity;
                    if (value.equals(fishingPondDetailActivity.favoriteStatus)) {
                        value = "1";
                    }
                    fishingPondDetailActivity.favoriteStatus = value;
                    FishingPondDetailActivity.updateFavoriteButton(fishingPondDetailActivity);
                }
                ToastUtils.showMessage(httpResult.message);
                return;
            default:
                // The cast assumes obj is a PondDetailModel; any other object throws
                // ClassCastException.
                PondDetailModel pondDetailModel = (PondDetailModel) obj;
                FishingPondDetailActivity fishingPondDetailActivity2 = this.activity;
                fishingPondDetailActivity2.leeViewResult = pondDetailModel.leeView;
                // Favorite state is marked as not loaded yet. The report-error info goes into the
                // activity's params object, which the location step below also writes to.
                fishingPondDetailActivity2.favoriteLoaded = false;
                PondParams pondParams = fishingPondDetailActivity2.pondParams;
                pondParams.errorInfo = pondDetailModel.reportErrorinfo;
                RecyclerView recyclerView = fishingPondDetailActivity2.getBinding().recyclerView;
                // A LinearLayoutManager is needed because DetailScrollListener casts the layout
                // manager to that class. The same new pool object is later passed to the presenter
                // constructor.
                recyclerView.setLayoutManager(new LinearLayoutManager(fishingPondDetailActivity2));
                RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                fishingPondDetailActivity2.getBinding().recyclerView.setRecycledViewPool(recycledViewPool);
                // Rows in display order: the top section, the other baseinfo sections in array
                // order, the comment block, then the nearby-pond block. Each row is a TaggedValue
                // pairing a numeric tag with a model.
                ArrayList arrayList = new ArrayList<>();
                // baseinfo is read in two passes. The first builds only the top section from
                // pond_label and pond_name; the second maps the other handled types to rows. The
                // first pass must run first because it sets the activity's pondName, which the
                // location row copies.
                if (pondDetailModel.baseinfo != null) {
                    PondDetailTopModel pondDetailTopModel = new PondDetailTopModel();
                    // Weather data is attached to the top model only when the response has it.
                    PondDetailModel.WeatherConfBean weatherConfBean = pondDetailModel.weatherConf;
                    if (weatherConfBean != null) {
                        pondDetailTopModel.weatherConfBean = weatherConfBean;
                    }
                    Iterator<JsonElement> iterator = pondDetailModel.baseinfo.iterator();
                    // i counts matching entries, not distinct types: one label plus one name reach
                    // 2, but two pond_label entries also reach 2. With fewer than two matches no
                    // top row is added. topAdded stops a second add while i stays at 2 for later
                    // elements. Later matches still write into the same object already in the
                    // list.
                    int i = 0;
                    boolean topAdded = false;
                    while (iterator.hasNext()) {
                        JsonElement element = iterator.next();
                        if (element instanceof JsonObject) {
                            JsonObject jsonObject = element.getAsJsonObject();
                            if (jsonObject.has("type")) {
                                String itemType = jsonObject.get("type").getAsString();
                                if (!TextUtils.isEmpty(itemType)) {
                                    if (TextUtils.equals(itemType, "pond_label")) {
                                        i++;
                                        // sub_data is parsed with the generic type supplied by
                                        // TargetListToken.
                                        pondDetailTopModel.sub_data = (ArrayList) GsonUtils.getGson().fromJson(jsonObject.get("sub_data"), new TargetListToken().getType());
                                    }
                                    if (TextUtils.equals(itemType, "pond_name")) {
                                        i++;
                                        TargetModel targetModel = GsonUtils.getGson().fromJson(jsonObject, TargetModel.class);
                                        // The name model becomes the top section's target, and its
                                        // title becomes the activity's pondName.
                                        fishingPondDetailActivity2.pondName = targetModel.title;
                                        pondDetailTopModel.targetModel = targetModel;
                                    }
                                }
                                // Add the top section once both the label and the name have been read
                                if (i == 2 && !topAdded) {
                                    TaggedValue taggedValue = new TaggedValue();
                                    taggedValue.tag = 24;
                                    taggedValue.value = pondDetailTopModel;
                                    arrayList.add(taggedValue);
                                    topAdded = true;
                                }
                            } else {
                                // Objects without a type key are skipped; non-object elements fail
                                // the instanceof test and are skipped too.
                                continue;
                            }
                        }
                    }
                    Iterator<JsonElement> iterator2 = pondDetailModel.baseinfo.iterator();
                    while (iterator2.hasNext()) {
                        JsonElement element2 = iterator2.next();
                        if (element2 instanceof JsonObject) {
                            JsonObject jsonObject2 = element2.getAsJsonObject();
                            JsonObject members = jsonObject2;
                            // A type outside the six handled strings leaves index at its sentinel
                            // and matches no case. So pond_label, pond_name and pond_tel add no
                            // rows here; pond_tel is folded into the location row instead.
                            if (members.has("type") && (type2 = jsonObject2.get("type").getAsString()) != null) {
                                char index = '\uffff';
                                // Matching first on the string hash and then on equals maps each
                                // handled type to an index from 0 to 5. The equals test still
                                // rejects a different string with the same hash.
                                switch (type2.hashCode()) {
                                    case -1929159489:
                                        if (type2.equals("pond_location")) {
                                            index = 0;
                                            break;
                                        }
                                        break;
                                    case 96432:
                                        if (type2.equals("ads")) {
                                            index = 1;
                                            break;
                                        }
                                        break;
                                    case 510215249:
                                        if (type2.equals("pond_fishs")) {
                                            index = 2;
                                            break;
                                        }
                                        break;
                                    case 1401868443:
                                        if (type2.equals("pond_desc")) {
                                            index = 3;
                                            break;
                                        }
                                        break;
                                    case 1402300678:
                                        if (type2.equals("pond_rule")) {
                                            index = 4;
                                            break;
                                        }
                                        break;
                                    case 1402348866:
                                        if (type2.equals("pond_tips")) {
                                            index = 5;
                                            break;
                                        }
                                        break;
                                }
                                switch (index) {
                                    case 0:
                                        // Location row: the parsed model gets the pond name from
                                        // the first pass plus the leeView status and message.
                                        // These default to 0 and null when the response has no
                                        // leeView.
                                        PondDetailLocModel pondDetailLocModel = GsonUtils.getGson().fromJson(jsonObject2, PondDetailLocModel.class);
                                        pondDetailLocModel.pond_name = fishingPondDetailActivity2.pondName;
                                        LeeViewResult leeViewResult = pondDetailModel.leeView;
                                        int leeViewStatus = 0;
                                        if (leeViewResult != null) {
                                            leeViewStatus = leeViewResult.getStatus();
                                        }
                                        pondDetailLocModel.leeViewStatus = leeViewStatus;
                                        if (leeViewResult != null) {
                                            leeViewMessage = leeViewResult.getMessage();
                                        } else {
                                            leeViewMessage = null;
                                        }
                                        pondDetailLocModel.leeViewMessage = leeViewMessage;
                                        List<TargetModel> list = pondDetailLocModel.sub_data;
                                        // Exactly two sub_data entries join their target values
                                        // with a comma into the params location, so "a" and "b"
                                        // give "a,b". Any other count leaves the location
                                        // unchanged.
                                        if (list != null && list.size() == 2) {
                                            pondParams.location = AppHelpers.concat(pondDetailLocModel.sub_data.get(0).target_val, ",", pondDetailLocModel.sub_data.get(1).target_val);
                                        }
                                        JsonArray baseinfo = pondDetailModel.baseinfo;
                                        Iterator<JsonElement> iterator3 = baseinfo.iterator();
                                        JsonObject telObject;
                                        // Finds the first pond_tel object anywhere in baseinfo.
                                        // The loop leaves the last object seen in telObject, so
                                        // running out of elements must reset it to null.
                                        while (true) {
                                            if (!iterator3.hasNext()) {
                                                telObject = null;
                                                break;
                                            } else {
                                                JsonElement element3 = iterator3.next();
                                                if (element3 instanceof JsonObject) {
                                                    telObject = element3.getAsJsonObject();
                                                    if (telObject.has("type") && "pond_tel".equals(telObject.get("type").getAsString())) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (telObject != null) {
                                            PondDetailLocModel pondDetailLocModel2 = GsonUtils.getGson().fromJson(telObject, PondDetailLocModel.class);
                                            // Phone titles are joined with commas, so titles X and
                                            // Y give "X,Y". A pond_tel entry with no sub_data
                                            // yields an empty string. With no pond_tel entry at
                                            // all, tel stays as parsed from the location object.
                                            StringBuilder sb = new StringBuilder();
                                            List<TargetModel> list2 = pondDetailLocModel2.sub_data;
                                            if (list2 != null && list2.size() > 0) {
                                                for (TargetModel targetModel2 : pondDetailLocModel2.sub_data) {
                                                    if (sb.length() > 0) {
                                                        sb.append(",");
                                                    }
                                                    sb.append(targetModel2.title);
                                                }
                                            }
                                            pondDetailLocModel.tel = sb.toString();
                                        }
                                        TaggedValue taggedValue2 = new TaggedValue();
                                        taggedValue2.tag = 20;
                                        taggedValue2.value = pondDetailLocModel;
                                        arrayList.add(taggedValue2);
                                        break;
                                    case 1:
                                        // An ads entry without ad_data adds nothing; otherwise its
                                        // ad_data object is parsed as HomeFeeds.
                                        if (members.has("ad_data")) {
                                            HomeFeeds homeFeeds = GsonUtils.getGson().fromJson(jsonObject2.get("ad_data"), HomeFeeds.class);
                                            TaggedValue taggedValue3 = new TaggedValue();
                                            taggedValue3.tag = 14;
                                            taggedValue3.value = homeFeeds;
                                            arrayList.add(taggedValue3);
                                            break;
                                        } else {
                                            break;
                                        }
                                    case 2:
                                        // Fish, description and rule entries all parse to
                                        // TargetModel and differ only in their tag. Tips parse to
                                        // PondDetailTipsModel.
                                        TaggedValue taggedValue4 = new TaggedValue();
                                        taggedValue4.tag = 22;
                                        taggedValue4.value = GsonUtils.getGson().fromJson(jsonObject2, TargetModel.class);
                                        arrayList.add(taggedValue4);
                                        break;
                                    case 3:
                                        TaggedValue taggedValue5 = new TaggedValue();
                                        taggedValue5.tag = 21;
                                        taggedValue5.value = GsonUtils.getGson().fromJson(jsonObject2, TargetModel.class);
                                        arrayList.add(taggedValue5);
                                        break;
                                    case 4:
                                        TaggedValue taggedValue6 = new TaggedValue();
                                        taggedValue6.tag = 19;
                                        taggedValue6.value = GsonUtils.getGson().fromJson(jsonObject2, TargetModel.class);
                                        arrayList.add(taggedValue6);
                                        break;
                                    case 5:
                                        TaggedValue taggedValue7 = new TaggedValue();
                                        taggedValue7.tag = 15;
                                        taggedValue7.value = GsonUtils.getGson().fromJson(jsonObject2, PondDetailTipsModel.class);
                                        arrayList.add(taggedValue7);
                                        break;
                                }
                            }
                        }
                    }
                }
                // Comment block: a header row carrying the total and pond id, then one row per
                // comment. The header is added even when the comment list is null.
                if (pondDetailModel.comment != null) {
                    TaggedValue taggedValue8 = new TaggedValue();
                    taggedValue8.tag = 11;
                    PondDetialItemDescModel pondDetialItemDescModel = new PondDetialItemDescModel();
                    pondDetialItemDescModel.text = "评论";
                    pondDetialItemDescModel.total = pondDetailModel.comment.total;
                    pondDetialItemDescModel.pondId = pondDetailModel.pond_id;
                    taggedValue8.value = pondDetialItemDescModel;
                    arrayList.add(taggedValue8);
                    List<PondCommentModel> list3 = pondDetailModel.comment.comments;
                    if (list3 != null) {
                        for (PondCommentModel pondCommentModel : list3) {
                            TaggedValue taggedValue9 = new TaggedValue();
                            taggedValue9.tag = 12;
                            taggedValue9.value = pondCommentModel;
                            arrayList.add(taggedValue9);
                        }
                    }
                }
                // The nearby block uses the same header tag but sets only its text, with no total
                // or pond id, followed by one row per nearby pond.
                if (pondDetailModel.nearbyPonds != null) {
                    TaggedValue taggedValue10 = new TaggedValue();
                    taggedValue10.tag = 11;
                    PondDetialItemDescModel pondDetialItemDescModel2 = new PondDetialItemDescModel();
                    pondDetialItemDescModel2.text = "周边钓场";
                    taggedValue10.value = pondDetialItemDescModel2;
                    arrayList.add(taggedValue10);
                    List<PondModel> list4 = pondDetailModel.nearbyPonds;
                    if (list4 != null) {
                        for (PondModel pondModel : list4) {
                            TaggedValue taggedValue11 = new TaggedValue();
                            taggedValue11.tag = 13;
                            taggedValue11.value = pondModel;
                            arrayList.add(taggedValue11);
                        }
                    }
                }
                // The presenter gets the finished row list and the pool set on the RecyclerView.
                // The activity fills three of its parameters.
                FishingPondDetailPresenter fishingPondDetailPresenter2 = new FishingPondDetailPresenter(arrayList, recycledViewPool, fishingPondDetailActivity2, fishingPondDetailActivity2, fishingPondDetailActivity2);
                PondDetailModelInfoModel pondDetailModelInfoModel = pondDetailModel.mediainfo;
                // The banner header is built only when mediainfo is present; otherwise the
                // presenter gets no header view.
                if (pondDetailModelInfoModel != null) {
                    List<VideoImageInfo> list5 = pondDetailModelInfoModel.images;
                    if (list5 != null && !list5.isEmpty()) {
                        // The first image URL becomes the activity's pondImage only when the image
                        // list is non-empty.
                        fishingPondDetailActivity2.pondImage = pondDetailModel.mediainfo.images.get(0).url;
                    }
                    PondDetailModelInfoModel pondDetailModelInfoModel2 = pondDetailModel.mediainfo;
                    pondDetailModelInfoModel2.pondId = fishingPondDetailActivity2.pondId;
                    // Inflated with the presenter's header layout as parent for layout parameters
                    // but not attached. setHeaderView adds it once the pager is set up.
                    View inflate = LayoutInflater.from(fishingPondDetailActivity2).inflate(R.layout.fishingpond_detail_item_banner, fishingPondDetailPresenter2.getHeaderLayout(), false);
                    ShapeTextView shapeTextView = (ShapeTextView) inflate.findViewById(R.id.stv_indicator);
                    ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.vp_banner);
                    // Swap the pager's private scroller for one with a fixed scroll duration
                    try {
                        Field declaredField = ViewPager.class.getDeclaredField("mScroller");
                        declaredField.setAccessible(true);
                        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                        SpeedScroller speedScroller = new SpeedScroller(fishingPondDetailActivity2, accelerateDecelerateInterpolator);
                        speedScroller.duration = 200;
                        declaredField.set(viewPager, speedScroller);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // value still holds "2" here, so the album flag is set only when
                    // is_possess_album equals "2".
                    if (value.equals(pondDetailModelInfoModel2.is_possess_album)) {
                        possessAlbum = true;
                    } else {
                        possessAlbum = false;
                    }
                    // Banner items in order: the video when its URL is non-empty, then every
                    // image, then one trailing string item for albums.
                    ArrayList arrayList2 = new ArrayList();
                    PondDetailVideoModel pondDetailVideoModel = pondDetailModelInfoModel2.video;
                    if (pondDetailVideoModel != null && !TextUtils.isEmpty(pondDetailVideoModel.video_url)) {
                        arrayList2.add(pondDetailModelInfoModel2.video);
                    }
                    List<VideoImageInfo> list6 = pondDetailModelInfoModel2.images;
                    if (list6 != null) {
                        arrayList2.addAll(list6);
                    }
                    if (possessAlbum) {
                        arrayList2.add("继续滑动查看更多");
                        // lastRealIndex is size - 2 taken after the trailing item is added, so it
                        // points at the last real media item. For example, a video, three images
                        // and the trailing item give five entries and index 3. Swiping past that
                        // item runs the DeferredAction built from mediainfo.
                        viewPager.addOnPageChangeListener(new AutoSlideListener(arrayList2, viewPager, shapeTextView, pondDetailModelInfoModel2, arrayList2.size() - 2, new DeferredAction(pondDetailModelInfoModel2, 13)));
                        fishingPondDetailPresenter = fishingPondDetailPresenter2;
                    } else {
                        fishingPondDetailPresenter = fishingPondDetailPresenter2;
                        viewPager.addOnPageChangeListener(new IndicatorPageListener(shapeTextView, pondDetailModelInfoModel2));
                    }
                    viewPager.setAdapter(new PondDetailBannerAdapter(fishingPondDetailActivity2, arrayList2));
                    // Exactly one item hides the indicator; an empty list still shows the initial
                    // "1/" text.
                    if (arrayList2.size() == 1) {
                        shapeTextView.setVisibility(View.GONE);
                    } else {
                        shapeTextView.setText("1/" + pondDetailModelInfoModel2.pond_album_num);
                    }
                    fishingPondDetailPresenter.setHeaderView(inflate);
                } else {
                    fishingPondDetailPresenter = fishingPondDetailPresenter2;
                }
                // The presenter is stored in headerFlags and set as the RecyclerView adapter.
                fishingPondDetailActivity2.headerFlags = fishingPondDetailPresenter;
                fishingPondDetailActivity2.getBinding().recyclerView.setAdapter(fishingPondDetailActivity2.headerFlags);
                // This listener fades the top bar and swaps its icons from this list's scroll
                // position.
                fishingPondDetailActivity2.getBinding().recyclerView.addOnScrollListener(new DetailScrollListener(fishingPondDetailActivity2));
                FavoriteInfo favoriteInfo = pondDetailModel.actionStatus;
                if (favoriteInfo != null) {
                    // The favorite status now comes from actionStatus and is null when
                    // actionStatus is missing.
                    value = favoriteInfo.favorite;
                } else {
                    value = null;
                }
                fishingPondDetailActivity2.favoriteStatus = value;
                FishingPondDetailActivity.updateFavoriteButton(fishingPondDetailActivity2);
                ShareInfoModel shareInfoModel = pondDetailModel.shareInfo;
                // The share icon is only made visible here. A response without shareInfo leaves
                // the icon's visibility and any earlier shareInfo unchanged.
                if (shareInfoModel != null) {
                    fishingPondDetailActivity2.shareInfo = shareInfoModel;
                    fishingPondDetailActivity2.getBinding().topRightShareImageView.setVisibility(View.VISIBLE);
                }
                fishingPondDetailActivity2.directItems = pondDetailModel.moreInfo;
                // Content is shown last, after the adapter and header are in place; a null state
                // view is skipped.
                MultiStateView3 multiStateView = fishingPondDetailActivity2.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                    return;
                }
                return;
        }
    }
}
