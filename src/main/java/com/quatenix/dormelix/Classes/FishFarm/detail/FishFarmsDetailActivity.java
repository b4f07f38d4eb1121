/*
 * Shows one fishing venue's detail page. It first binds any summary passed in the launching
 * intent. It then sends two separate GET requests: one for the full detail and one for the first
 * page of reviews. Their callbacks fill the page and set the baseInfoLoaded and reviewsLoaded
 * flags that the two ModuleProView panels use when reloading. Taps route through one shared
 * onClick switch to sub-screens, the follow toggle, the report dialog or a phone call. Results
 * from the album, notice and report screens come back through onActivityResult and update the
 * album list, page counter and notice text held in fields.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.ModuleProView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListViewHolder;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewViewHolder;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.pelviren.HoneyAnt.MVC.HAListItemViewHolder;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the reload listener for both panels, as the row listener for nearby venues and as the
 * preview listener for the description photo grid, so all of those callbacks land in this one
 * instance.
 */
public class FishFarmsDetailActivity extends ProjectTitleBarFragmentActivity implements ModuleProView.OnModuleReloadListener,
        FishFarmListViewHolder.FishFarmListViewHolderListener, DescAlbumAdapter.OnPreviewClickListener {
    /**
     * Not drawn by this screen itself; it is handed to FishFarmsReport and MsgSubmit so they can
     * show progress while they submit.
     */
    @BindView(R.id.refresh_indicator)
    HARefreshIndicator refresh_indicator;
    /**
     * Set only after a successful response with non-null data. onModelReload reads both flags so a
     * reload repeats just the request that has not yet succeeded.
     */
    private boolean baseInfoLoaded = false; //标识基本信息加载成功
    private boolean reviewsLoaded = false; //标识点评列表数据加载成功

    /**
     * The cover image. It becomes clickable only in applyDetailJson, once the nums object arrives.
     */
    @BindView(R.id.fishfarms_url)
    SimpleDraweeView fishfarms_url;// 图片URL
    @BindView(R.id.mpv_base_info)
    ModuleProView mpv_base_info;
    @BindView(R.id.mpv_reviews)
    ModuleProView mpv_reviews;
    @BindView(R.id.iv_ad_image)
    SimpleDraweeView iv_ad_image;

    @BindView(R.id.fishfarms_name)
    TextView fishfarms_name;

    @BindView(R.id.fishfarms_star)
    StarImageView fishfarms_star;

    @BindView(R.id.fishfarms_comment_total)
    TextView fishfarms_comment_total; // 点评数目
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_phone_certified)
    TextView tv_phone_certified;//电话认证
    @BindView(R.id.tv_reviews_total)
    TextView tv_reviews_total; // 点评数目

    @BindView(R.id.svi_location)
    BasicItemView svi_location;

    @BindView(R.id.svi_telephone)
    BasicItemView svi_telephone;

    @BindView(R.id.svi_notice)
    BasicItemView svi_notice;

    @BindView(R.id.tv_desc)
    TextView tv_desc;  //鱼场描述
    @BindView(R.id.cgv_desc_photo)
    GridView cgv_desc_photo;
    @BindView(R.id.btn_collect)
    Button btn_collect;
    @BindView(R.id.btn_camera)
    Button btn_camera;
    @BindView(R.id.btn_write_review)
    Button btn_write_review;
    @BindView(R.id.btn_error)
    Button btn_error;
    @BindView(R.id.btn_add_first_review)
    Button btn_add_first_review;
    /**
     * Its visibility doubles as state: it is visible when total_album is 0, and the cover click
     * checks it to choose between uploading a first photo and opening the album grid.
     */
    @BindView(R.id.tv_upload_first_image)
    TextView tv_upload_first_image;

    /**
     * Read once in onCreate. Every request and every sub-screen launch uses it as the venue key.
     */
    private String fishingId;
    /**
     * Starts as the intent's parcelable summary and is replaced by the Gson-parsed detail in
     * applyDetailJson. Click handlers read its baseInfo.
     */
    private FishFarmListModelItem farmItem; //鱼塘基本信息实体
    /**
     * Taken from the first notice entry and replaced by a non-empty title returned from the notice
     * editor.
     */
    private String noticeTitle;  // 公告标题
    /**
     * Page cursor for the album, read from album.nextPage. It is passed to both album screens and
     * replaced when they return a different page.
     */
    private int albumNextPage = 0; //相册下一页

    /**
     * Null until a detail response contains an album object. It is passed as a Serializable extra
     * to the album screens and given to the description grid adapter.
     */
    private ArrayList<FishFarmAlbumModel> albumModels = null;
    /**
     * Next page of reviews after the first. It is passed to reviewsListener so the full review
     * list can continue from there.
     */
    private int reviewsNextPage = 0;
    // 点评列表
    private ArrayList<ReviewViewHolder> reviewHolders;
    private FishFarmsReviewsListenerImpl reviewsListener;
    /**
     * Holds every review parsed from page one, while at most three are shown. The full list goes
     * to reviewsListener.
     */
    private ArrayList<SquareListModelItem> reviewItems;
    private DescAlbumAdapter descAlbumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarms_detail);
        setTitle("钓场详情");
        displayRightBtn1(View.GONE);
        // Binding the cached summary first lets the header show content before the network
        // answers.
        farmItem = (FishFarmListModelItem) getIntent().getParcelableExtra("baseInfo");
        if (farmItem != null) {
            bindBaseInfo(farmItem);
        }
        fishingId = getIntent().getStringExtra("fishing_id");
        if (!TextUtils.isEmpty(fishingId)) {
            // The two requests use separate listener objects and separate panels, so either one
            // can succeed or fail on its own.
            new LoadBaseInfo().requestBaseInfo(fishingId);
            new LoadReviews().requestReviews(fishingId);
        }

        // Both panels share this handler, so a reload tap on either panel retries whatever data is
        // still missing.
        mpv_base_info.setOnModuleReloadListener(this);
        mpv_reviews.setOnModuleReloadListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from any sub-screen opened here, so the event is
        // counted each time.
        MobclickAgent.onEvent(this, "fish_farm_detail_click");
    }
    /**
     * A new instance is made per request. It builds the call and also receives its callbacks.
     */
    private class LoadBaseInfo implements RequestListener<HttpResult> {
        @Override
        public void onStart() {
            mpv_base_info.showLoading();
        }

        public void requestBaseInfo(String fishingId) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("fishing_id", fishingId);
            RequestExecutor.with(mActivity)
                    .method(RequestMethod.GET)
                    .url("fishings/show")
                    .params(params)
                    .listener(this)
                    .build()
                    .execute();
        }

        @Override
        public void onSuccess(HttpResult results) {
            // A negative code counts as a server failure: the panel shows an error and the message
            // is toasted. baseInfoLoaded stays false, so a reload tap retries.
            if (results.code < 0) {
                mpv_base_info.showError();
                ToastUtil.show(mActivity, results.message);
            } else {
                // With null data the method returns early. The panel keeps its loading state and
                // the flag stays false.
                if (results.data == null)
                    return;
                if (mpv_base_info != null) {
                    mpv_base_info.dimiss();
                }

                // The flag is set before parsing, so a reload will not repeat this request even if
                // parsing stops partway.
                baseInfoLoaded = true;
                applyDetailJson(results.data);
            }
        }

        @Override
        public void onError(Exception e) {
            if (mpv_base_info != null)
                mpv_base_info.showError();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Can run twice, once for the intent summary and once for the parsed detail. Sections are only
     * ever made visible here, never hidden, so anything shown by the first call stays shown. The
     * bottom buttons get their click listeners only here.
     */
    private void bindBaseInfo(FishFarmListModelItem farmItem) {
        // Returns before touching any data if the views were not bound.
        if (fishfarms_url == null || fishfarms_name == null)
            return;

        FishFarmListModelItem.BaseInfoEntity baseInfo = farmItem.baseInfo;
        if (!TextUtils.isEmpty(baseInfo.thumb))
            fishfarms_url.setImageURI(Uri.parse(baseInfo.thumb));
        fishfarms_name.setText(baseInfo.name);
        // An empty score gives zero stars. Otherwise Integer.parseInt needs a whole-number string;
        // for example "4" gives 4 stars.
        if (TextUtils.isEmpty(baseInfo.score)) { // 点评分数
            fishfarms_star.setStarImg(0);
        } else {
            fishfarms_star.setStarImg(Integer.parseInt(baseInfo.score));
        }
        tv_price.setText(baseInfo.price);
        if (!TextUtils.isEmpty(baseInfo.address)) { // 地址
            svi_location.setVisibility(View.VISIBLE);
            svi_location.setText(baseInfo.address);
            svi_location.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(baseInfo.telephone)) { // 电话
            svi_telephone.setVisibility(View.VISIBLE);
            svi_telephone.setText(baseInfo.telephone);
            svi_telephone.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(baseInfo.desc)) { // 鱼场描述
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(baseInfo.desc);
            tv_desc.setOnClickListener(this);
        }
        // The certified label is shown only when phone_verify equals "2".
        if (baseInfo.phone_verify!= null && "2".equals(baseInfo.phone_verify)) {
            findViewById(R.id.tv_phone_certified).setVisibility(View.VISIBLE);
        }

        btn_collect.setOnClickListener(this);
        btn_camera.setOnClickListener(this);
        btn_write_review.setOnClickListener(this);
        btn_error.setOnClickListener(this);
    }

    @Override
    public void onModelReload(View model) {
        // Both panels fall into one branch, so the reload logic does not depend on which panel was
        // tapped.
        switch (model.getId()) {
            case R.id.mpv_base_info:
            case R.id.mpv_reviews:
                if (!baseInfoLoaded) {  // 加载基本信息
                    new LoadBaseInfo().requestBaseInfo(fishingId);
                }
                if (!reviewsLoaded) { // 加载点评列表
                    new LoadReviews().requestReviews(fishingId);
                }
                break;
        }
    }

    /**
     * Handles clicks only after the base class has seen them. Listeners for these ids are attached
     * in bindBaseInfo, applyDetailJson, openNotice's notice row and LoadReviews.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_desc:
                Intent intent1 = new Intent(mActivity, NoticePreviewActivity.class);
                intent1.putExtra("notic", farmItem.baseInfo.desc);
                intent1.putExtra("title", getResources().getString(R.string.fish_detail_fishfarm_info));
                startActivity(intent1);
                break;
            case R.id.btn_collect: //收藏
                // Each gated action runs only when CommTool.requireLogin returns true.
                if (CommTool.requireLogin(mActivity))
                    new CollectionOperate().submit();
                break;
            case R.id.btn_camera:
                if (CommTool.requireLogin(mActivity)) {
                    Intent intent2 = new Intent(mActivity, UploadPhotoActivity.class);
                    intent2.putExtra("fishfarmsId", fishingId);
                    intent2.putExtra("android_title", fishfarms_name.getText().toString());
                    launchActivity(intent2, true);
                }
                break;
            case R.id.btn_write_review:
            case R.id.btn_add_first_review:
                if (CommTool.requireLogin(mActivity)) { //要求登录
                    Intent intent3 = new Intent(mActivity, AddReviewsActivity.class);
                    intent3.putExtra("fishfarmsId", fishingId);
                    intent3.putExtra("android_title", fishfarms_name.getText().toString());
                    launchActivity(intent3, true);
                }
                break;
            case R.id.btn_error:
                // The dialog gets the current farmItem. Its location result comes back under
                // FishFarmsReport.requestCode.
                FishFarmsReport ff_report = new FishFarmsReport(mActivity, farmItem, refresh_indicator);
                ff_report.showReportDialog();
                break;
            case R.id.fishfarms_url:
                // The upload hint is hidden when the venue has photos, so the grid opens.
                // Otherwise the tap behaves like the camera button and asks the user to upload a
                // first photo.
                if (tv_upload_first_image.getVisibility() != View.VISIBLE) {
                    openAlbumGrid();
                } else { // 还没有图片，上传第一张
                    if (CommTool.requireLogin(mActivity)) {
                        Intent intent3 = new Intent(mActivity, UploadPhotoActivity.class);
                        intent3.putExtra("fishfarmsId", fishingId);
                        intent3.putExtra("android_title", fishfarms_name.getText().toString());
                        launchActivity(intent3, true);
                    }
                }
                break;

            case R.id.svi_location: //地址跳转
                Intent intent_map = new Intent(mActivity, NavigationMapActivity.class);
                // The cast requires the model to implement Serializable, while onClickDetailButton
                // casts the same type to Parcelable.
                intent_map.putExtra("fishfarmsModel", (Serializable) farmItem);
                startActivity(intent_map);
                break;
            case R.id.svi_telephone: //拨打电话
                CommTool.callPhone(mActivity, farmItem.baseInfo.telephone);
                break;
            case R.id.svi_notice://查看公告
                openNotice();
                break;
            // This header gets a listener only when page one has more than three reviews. It opens
            // the review list at index 0.
            case R.id.layout_reviews_lable:
                if (reviewsListener != null) {
                    reviewsListener.openReviewList(0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the editor only when a logged-in user's id equals the venue's admin_id; otherwise it
     * opens a read-only preview. Both paths read the notice row's current text, so edits returned
     * earlier are carried along.
     */
    private void openNotice() {
        // 判断是否能编辑公告 -- （本人 && 能修改）
        String user_id = null;
        if(UserUtil.getUser() != null) {
            user_id = UserUtil.getUser().getUser_id();
        }
        if (user_id != null && farmItem.baseInfo.admin_id != null
                && user_id.equals(farmItem.baseInfo.admin_id)) {
            Intent intent_notic = new Intent(mActivity, NoticeEditActivity.class);
            intent_notic.putExtra("notic_title", noticeTitle);
            intent_notic.putExtra("notic_content", svi_notice.getContentView().getText().toString());
            intent_notic.putExtra("fishfarmsId", fishingId);
            // Request code 106 is matched in onActivityResult, which applies the returned title
            // and content.
            startActivityForResult(intent_notic, 106);
        } else {
            Intent intent_notic = new Intent(mActivity, NoticePreviewActivity.class);
            intent_notic.putExtra("notic", svi_notice.getContentView().getText().toString());
            startActivity(intent_notic);
        }
    }

    /**
     * Parses the whole response object as FishFarmListModelItem, letting Gson map the matching
     * keys. It then reads the nums, noticeInfo, album, nearbyFishings, actionStatus and
     * businessAds parts, and each part is optional.
     */
    private void applyDetailJson(JsonObject json) {
        Gson gson = new GsonBuilder().create();
        // 基本信息对象
        if (json != null) {
            farmItem = gson.fromJson(json, new TypeToken<FishFarmListModelItem>() {
            }.getType());
            bindBaseInfo(farmItem);
        }
        // 点评条数和相册数目
        JsonObject nums = json.getAsJsonObject("nums");
        if (nums != null) {
            // Inside nums, both total_comment and total_album must be present. For example,
            // total_comment 12 gives "12条" in the header and "（12 条点评）" in the reviews title.
            int total_comment = nums.get("total_comment").getAsInt();
            fishfarms_comment_total.setText(total_comment + "条");
            tv_reviews_total.setText("（" + total_comment + " 条点评）");
            int total_album = nums.get("total_album").getAsInt();
            // With total_album 0 the upload hint shows and the count badge stays hidden. With 5
            // the hint is hidden and the badge reads "5".
            tv_upload_first_image.setVisibility(total_album > 0 ? View.GONE : View.VISIBLE);
            if (total_album > 0) {
                TextView tv_ablum_total = (TextView) findViewById(R.id.tv_ablum_total);
                tv_ablum_total.setVisibility(View.VISIBLE);
                tv_ablum_total.setText(String.valueOf(total_album));
            }
            fishfarms_url.setOnClickListener(this);
        }

        // 公告
        JsonArray noticeInfo = json.getAsJsonArray("noticeInfo");
        if (noticeInfo != null && noticeInfo.size() > 0) {
            // Only the first notice is displayed. Its title is kept for the editor.
            JsonObject notice = noticeInfo.get(0).getAsJsonObject();
            svi_notice.setVisibility(View.VISIBLE);
            svi_notice.setText(notice.get("content").getAsString());
            svi_notice.setOnClickListener(this);
            noticeTitle = notice.get("title").getAsString();
        }
        // Album数组对象
        JsonObject albumObj = json.getAsJsonObject("album");
        if (albumObj != null) {
            albumNextPage = albumObj.get("nextPage").getAsInt();
            // A fresh list replaces the old one each time detail loads.
            albumModels = new ArrayList<FishFarmAlbumModel>();
            List<FishFarmAlbumModel> items = new Gson().fromJson(albumObj.getAsJsonArray("list").toString(), new TypeToken<List<FishFarmAlbumModel>>() {
            }.getType());
            albumModels.addAll(items);
        }
        // 鱼场描述相册
        if (albumModels != null && albumModels.size() >= 2) {
            if (TextUtils.isEmpty(farmItem.baseInfo.desc))
                findViewById(R.id.desc_topview).setVisibility(View.VISIBLE);

            cgv_desc_photo.setVisibility(View.VISIBLE);
            descAlbumAdapter = new DescAlbumAdapter(mActivity, albumModels);
            descAlbumAdapter.setOnPreviewClickListener(this);
            cgv_desc_photo.setAdapter(descAlbumAdapter);
        } else if (TextUtils.isEmpty(farmItem.baseInfo.desc)) {
            findViewById(R.id.layout_desc).setVisibility(View.GONE);
        }

        // 附近的矶点
        JsonArray nearbyFishings = json.getAsJsonArray("nearbyFishings");
        if (nearbyFishings != null && nearbyFishings.size() > 0) {
            showNearbyFarms(nearbyFishings);
        }

        JsonObject actionStatus = json.getAsJsonObject("actionStatus");
        if (actionStatus != null) {
            // Stored in the field so the next CollectionOperate can choose the follow or unfollow
            // endpoint.
            favoriteStatus = actionStatus.get("favorite").getAsString();
            if (!TextUtils.isEmpty(favoriteStatus) && "2".equals(favoriteStatus)) {
                CommTool.setButtonIcon(btn_collect, R.drawable.icon_collect_press);
            }
            // A favorite value of "2" means followed. Any other value shows the follow label, and
            // CollectionOperate then sends the follow request for it.
            btn_collect.setText("2".equals(favoriteStatus) ? "已关注" : "关注");
        }

        // The ad is optional and may be absent or JSON null. The banner appears only when img is
        // non-empty, and a tap forwards target, target_val and name to FishCommLinkUtil.
        if (json.has("businessAds") && !json.get("businessAds").isJsonNull()) {
            final TargetModel targetModel = ProjectConst.getGson().fromJson(json.get("businessAds"), TargetModel.class);
            if (!TextUtils.isEmpty(targetModel.img)) {
                iv_ad_image.setVisibility(View.VISIBLE);
                iv_ad_image.setImageURI(Uri.parse(targetModel.img));
                iv_ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FishCommLinkUtil.getInstance(mActivity).bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.name));
                    }
                });
            }
        }
    }

    private void openAlbumGrid() {
        // Request code 105 is shared with the photo preview, so both results update the album in
        // the same branch.
        Intent intent_album = new Intent(mActivity, AlbumGridActivity.class);
        intent_album.putExtra("fishfarmsId", fishingId);
        intent_album.putExtra("nextPage", albumNextPage);
        intent_album.putExtra("listAlbumModel", albumModels);
        startActivityForResult(intent_album, 105);
    }

    @Override
    public void onAlbumPreviewMore() {
        openAlbumGrid();
    }

    @Override
    public void onAlbumPreview(int pos, ArrayList<FishFarmAlbumModel> photos) {
        // 跳转到图片预览
        Intent static_view = new Intent(mActivity, AlbumViewPagerActivity.class);
        // currentIndex is the tapped grid position. The viewer gets the held albumModels list and
        // page cursor so it can page on from there.
        static_view.putExtra("currentIndex", pos);
        static_view.putExtra("listAlbumModel", albumModels);
        static_view.putExtra("fishFarmsId", fishingId);
        static_view.putExtra("nextPage", albumNextPage);
        startActivityForResult(static_view, 105);
    }

    /**
     * 显示附近的矶点
     */
    private void showNearbyFarms(JsonArray nearbyFishings) {
        // Each entry becomes a FishFarmListViewHolder row followed by a one-pixel divider. For
        // example, 3 venues add 6 child views to the container.
        findViewById(R.id.layout_near_fishfarms).setVisibility(View.VISIBLE);
        LinearLayout container = (LinearLayout) findViewById(R.id.near_fishfarms_content);
        int length = nearbyFishings.size();
        for (int i = 0; i < length; i++) {
            Gson gson = new GsonBuilder().create();
            FishFarmListModelItem fishFarmModel = gson.fromJson(nearbyFishings.get(i).getAsJsonObject().toString(), new TypeToken<FishFarmListModelItem>() {
            }.getType());
            FishFarmListViewHolder viewHolder = new FishFarmListViewHolder();
            // Row taps come back to onClickDetailButton.
            viewHolder.setListener((HAListItemViewHolder.HAListItemViewListener) this);
            viewHolder.setContext(mActivity);
            viewHolder.setData(mActivity);
            viewHolder.onViewCreated(getLayoutInflater().inflate(
                    viewHolder.getLayoutId(), null));
            if (viewHolder != null) {
                viewHolder.bind(fishFarmModel);
            }
            container.addView(viewHolder.getItemView());
            View splitLine = new View(mActivity);
            splitLine.setBackgroundColor(getResources().getColor(R.color.sys_stroke_color));
            // The height is 1 in raw pixels, not density-scaled units.
            splitLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            container.addView(splitLine);
        }
    }

    //点击附近矶点
    @Override
    public void onClickDetailButton(FishFarmListModelItem viewHolder) {
        // isFastClick drops rapid repeat taps. The tap opens another instance of this activity
        // with the row model as its summary, so the header can render immediately.
        if (!CommTool.isFastClick()) {
            Intent intent_detail = new Intent(this, FishFarmsDetailActivity.class);
            intent_detail.putExtra("fishing_id", viewHolder.baseInfo.fishing_id);
            intent_detail.putExtra("baseInfo", (Parcelable) viewHolder);
            startActivity(intent_detail);
        }
    }

    /**
     * Loads only page one of reviews. Further pages are left to reviewsListener via
     * reviewsNextPage.
     */
    private class LoadReviews implements RequestListener<HttpResult> {
        private String fishingId;

        public void requestReviews(String fishingId) {
            this.fishingId = fishingId;
            Map<String, String> params = new HashMap<String, String>();
            params.put("fishing_id", this.fishingId);
            params.put("page", "1");
            RequestExecutor.with(mActivity)
                    .method(RequestMethod.GET)
                    .url("app/fishings/comments")
                    .params(params)
                    .listener(this)
                    .build()
                    .execute();
        }

        @Override
        public void onStart() {
            mpv_reviews.showLoading();
        }

        @Override
        public void onSuccess(HttpResult results) {
            if (results.code < 0) {
                mpv_reviews.showError();
                ToastUtil.show(mActivity, results.message);
            } else {
                if (results.data == null)
                    return;
                if (mpv_reviews == null)
                    return;
                mpv_reviews.dimiss();

                reviewsLoaded = true;
                // nextPage must be present whenever data is non-null.
                reviewsNextPage = results.data.get("nextPage").getAsInt();
                JsonArray squares = results.data.getAsJsonArray("squares");
                if (squares != null && squares.size() > 0) {
                    reviewItems = new ArrayList<SquareListModelItem>();
                    int length = squares.size();
                    for (int i = 0; i < length; i++) {
                        SquareListModelItem model = new SquareListModelItem();
                        model.parseJson(squares.get(i).getAsJsonObject());
                        reviewItems.add(model);
                    }
                    ArrayList<SquareListModelItem> items;
                    // For example, 5 reviews show the first three and make the header open the
                    // full list; 2 reviews show both, and the header stays unclickable.
                    if (reviewItems.size() <= 3) {
                        items = reviewItems;
                    } else {
                        items = new ArrayList<SquareListModelItem>();
                        items.add(reviewItems.get(0));
                        items.add(reviewItems.get(1));
                        items.add(reviewItems.get(2));

                        findViewById(R.id.layout_reviews_lable).setOnClickListener(FishFarmsDetailActivity.this);
                    }
                    showReviews(items);
                } else {
                    // A missing or empty squares array shows the add-first-review prompt instead.
                    findViewById(R.id.layout_add_first_review).setVisibility(View.VISIBLE);
                    btn_add_first_review.setOnClickListener(FishFarmsDetailActivity.this);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            if (mpv_reviews == null)
                return;
            mpv_reviews.showError();
        }

        @Override
        public void onFinish() {

        }
    }

    /* 收藏操作 */
    private class CollectionOperate implements RequestListener<HttpResult> {
        /**
         * Chosen once in the constructor from favoriteStatus at that moment, so each tap creates a
         * request that matches the current state.
         */
        private String favoriteApi;
        private int favoriteIcon;

        public CollectionOperate() {
            // Status "2" means followed, so this sends the unfollow request; any other value,
            // including null before the detail call returns, sends the follow request.
            favoriteApi = "2".equals(favoriteStatus) ? "user/unfavorite" : "user/favorite";
            // The icon is set to the state the request aims for: a follow request shows the
            // pressed icon, an unfollow request shows the normal one.
            favoriteIcon = favoriteApi.equals("user/favorite") ? R.drawable.icon_collect_press : R.drawable.icon_collect_normal;
            CommTool.setButtonIcon(btn_collect, favoriteIcon);
        }

        public void submit() {
            Map<String, String> params = new HashMap<String, String>();
            // The body carries obj_type and this venue's id as obj_id.
            params.put("obj_type", "4");
            params.put("obj_id", fishingId);
            RequestExecutor.with(mActivity)
                    .url(favoriteApi)
                    .params(params)
                    .listener(this)
                    .build()
                    .execute();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(HttpResult results) {
            // On failure the icon is flipped back to the opposite of favoriteIcon. favoriteStatus
            // and the button text stay unchanged.
            if (results.code < 0) {
                if (btn_collect != null)
                    CommTool.setButtonIcon(btn_collect, favoriteIcon == R.drawable.icon_collect_press ? R.drawable.icon_collect_normal : R.drawable.icon_collect_press);
                ToastUtil.show(mActivity, results.message);
                return;
            }
            // Success records the new state: a follow gives "2" and an unfollow gives "1", so the
            // next tap picks the opposite endpoint.
            favoriteStatus = favoriteApi.equals("user/favorite") ? "2" : "1";
            btn_collect.setText("2".equals(favoriteStatus) ? "已关注" : "关注");
        }

        @Override
        public void onError(Exception e) {
            // A network error reverts the icon the same way, with no toast.
            if (btn_collect != null)
                CommTool.setButtonIcon(btn_collect, favoriteIcon == R.drawable.icon_collect_press ? R.drawable.icon_collect_normal : R.drawable.icon_collect_press);
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Null until a detail response includes actionStatus, and updated after each successful
     * toggle.
     */
    private String favoriteStatus;

    /**
     * Builds one expanded ReviewViewHolder per shown item, with its index as position. The
     * listener then receives these holders, the full reviewItems list rather than only the shown
     * ones, and the next page number.
     */
    private void showReviews(ArrayList<SquareListModelItem> items) {
        reviewsListener = new FishFarmsReviewsListenerImpl(mActivity, fishingId);

        reviewHolders = new ArrayList<ReviewViewHolder>();
        LinearLayout container = (LinearLayout) findViewById(R.id.reviews_content);
        int length = items.size();
        for (int i = 0; i < length; i++) {
            SquareListModelItem reviewItem = items.get(i);
            ReviewViewHolder viewHolder = new ReviewViewHolder();
            viewHolder.setContext(mActivity);
            viewHolder.setData(mActivity);
            viewHolder.setListener(reviewsListener);
            viewHolder.onViewCreated(getLayoutInflater().inflate(
                    viewHolder.getLayoutId(), null));
            if (viewHolder != null) {
                viewHolder.setExpanded(true);
                viewHolder.bind(reviewItem);
                viewHolder.setPosition(i);
            }
            reviewHolders.add(viewHolder);
            container.addView(viewHolder.getItemView());
        }

        reviewsListener.setReviewViewHolders(reviewHolders);
        reviewsListener.setItems(reviewItems);
        reviewsListener.setPage(reviewsNextPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // The album is replaced only when the returned page differs and a list came back. For
            // example, a local page of 2 and a returned page of 3 clears and refills the list;
            // equal pages keep it as is.
            int next_page = data.getExtras().getInt("nextPage");
            if (next_page != albumNextPage && data.getSerializableExtra("listAlbumModel") != null) {
                albumNextPage = next_page;
                albumModels.clear();
                ArrayList<FishFarmAlbumModel> temp = (ArrayList<FishFarmAlbumModel>) data.getSerializableExtra("listAlbumModel");
                albumModels.addAll(temp);
            }
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // An empty returned title or content keeps the previous value.
            String title = data.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                noticeTitle = title;
            }
            String content = data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                svi_notice.setText(content);
            }
        } else if (requestCode == FishFarmsReport.requestCode && resultCode == 2049) {
            data.getStringExtra("location");
            // A non-empty lonlat is reported for this venue to fishing/errorReport through
            // MsgSubmit.
            String lonlat = data.getStringExtra("lonlat");
            if (!TextUtils.isEmpty(lonlat)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fishing_id", fishingId);
                params.put("type", "2");  // 位置变更
                params.put("fishing_location", lonlat);
                MsgSubmit.create(refresh_indicator).post("fishing/errorReport", "fishing/errorReport", params);
            }
        }
    }
}
