/*
 * Shows the detail screen for one shop whose id arrives as the "ixraRioId" intent extra. onCreate
 * starts two separate GET requests, one for the shop data and one for the first page of comments.
 * Each request's listener drives its own ModuleProView loading and error state and fills its part
 * of the screen on success. Most click listeners are attached only after the data behind them has
 * arrived. State gathered from the responses (album page and list, comment page and list, follow
 * status, notice title, admin id) is passed to child screens as extras and updated from their
 * results in onActivityResult.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.ModuleProView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.detail.AddReviewsActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumGridActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.DescAlbumAdapter;
import com.quatenix.dormelix.Classes.FishFarm.detail.NoticeEditActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.NoticePreviewActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.UploadPhotoActivity;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.ixrario.comment.IxraRioCommListActivity;
import com.quatenix.dormelix.Classes.ixrario.comment.adapter.IxraRioCommAdapter;
import com.quatenix.dormelix.Classes.ixrario.comment.model.CommentModel;
import com.quatenix.dormelix.Classes.ixrario.comment.ptr.IxraRioCommPtr;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioListPTR;
import com.quatenix.dormelix.Classes.ixrario.main.adapter.IxraRioAdapter;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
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
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the click listener for most views through setOnClickListener(this), and onClick
 * dispatches on view id. It also receives album thumbnail taps from DescAlbumAdapter through the
 * preview callbacks.
 */
public class IxraRioDetailAct extends ProjectTitleBarFragmentActivity implements DescAlbumAdapter.OnPreviewClickListener {
    @BindView(R.id.ixrario_name)
    TextView ixrario_name;
    @BindView(R.id.ixrario_url)
    SimpleDraweeView ixrario_url;
    @BindView(R.id.ixrario_star)
    StarImageView ixrario_star;
    @BindView(R.id.svi_location)
    BasicItemView svi_location;
    @BindView(R.id.svi_telephone)
    BasicItemView svi_telephone;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.btn_collect)
    Button btn_collect;
    @BindView(R.id.mpv_base_info)
    ModuleProView mpv_base_info;
    @BindView(R.id.nearFishFarm)
    LinearLayout nearFishFarm;
    @BindView(R.id.ixrario_comment_total)
    TextView ixrario_comment_total;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.btn_camera)
    Button btn_camera;
    @BindView(R.id.cgv_desc_photo)
    GridView cgv_desc_photo;
    @BindView(R.id.iv_ad_image)
    SimpleDraweeView iv_ad_image;
    @BindView(R.id.svi_notice)
    BasicItemView svi_notice;
    @BindView(R.id.btn_write_review)
    Button btn_write_review;
    @BindView(R.id.mpv_reviews)
    ModuleProView mpv_reviews;
    @BindView(R.id.btn_add_first_review)
    Button btn_add_first_review;
    @BindView(R.id.btn_error)
    Button btn_error;
    @BindView(R.id.refresh_indicator)
    HARefreshIndicator refresh_indicator;
    /**
     * Besides prompting for a first upload, this view's visibility records whether the shop has
     * any album photos. onClick reads it to decide what a thumbnail tap does.
     */
    @BindView(R.id.tv_upload_first_image)
    TextView tv_upload_first_image;

    /**
     * Sent as shop_id, obj_id and the extra for child screens. When the extra is null or empty, no
     * request is made and the screen stays unfilled.
     */
    private String ixraRioId;
    /**
     * Kept for the error report dialog. btn_error gets its listener only in showBaseInfo, after
     * this is assigned.
     */
    private JsonObject baseInfo;
    /**
     * "2" means followed. Stays null until a response with actionStatus arrives, and
     * CollectionOperate treats null as not followed.
     */
    private String favoriteStatus;
    /**
     * Title of the first notice only, passed to the notice editor and replaced by the editor's
     * result.
     */
    private String noticeTitle;
    /**
     * The whole shop response deserialized, handed to the map screen when the location row is
     * tapped.
     */
    private IxraRioListModelItem shopItem;
    /**
     * Only decides whether the location row becomes clickable; it is read only when the address is
     * non-empty.
     */
    private String location = null;
    private boolean baseInfoLoaded = false;
    private boolean reviewsLoaded = false;
    /**
     * Paging cursor from the album section, passed to the album screens and replaced when they
     * return a different page.
     */
    private int albumNextPage = 0;
    /**
     * Null until the album section arrives. onActivityResult clears and refills this list rather
     * than assigning a new one.
     */
    private ArrayList<FishFarmAlbumModel> albumList = null;
    private DescAlbumAdapter descAlbumAdapter;
    /**
     * Compared with the logged-in user's id in onNoticeClick to choose between editing and
     * previewing the notice.
     */
    private String adminId = null;
    /**
     * The full first page of comments, handed whole to the comment list screen. The reviews
     * preview shows at most three of them.
     */
    ArrayList<CommentModel> reviewComments = null;
    int reviewNextPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixrario_detail);

        setTitle("渔具店详情");
        displayRightBtn1(View.GONE);
        ixraRioId = getIntent().getStringExtra("ixraRioId");
        // Both loads run at once and their responses may arrive in either order.
        if (!TextUtils.isEmpty(ixraRioId)) {
            new LoadBaseInfo().loadBaseInfo(ixraRioId);
            new LoadReviews().loadReviews(ixraRioId);
        }
    }

    /**
     * Fills the header and contact rows from the baseInfo object. thumb, name, score, address and
     * telephone are read without null checks, so the response must carry them, while admin_id,
     * desc and phone_verify are optional.
     */
    private void showBaseInfo(JsonObject baseInfo) {
        if (baseInfo.get("admin_id") != null)
            adminId = baseInfo.get("admin_id").getAsString();
        ixrario_url.setImageURI(Uri.parse(baseInfo.get("thumb").getAsString()));
        ixrario_name.setText(baseInfo.get("name").getAsString());
        ixrario_star.setStarImg(baseInfo.get("score").getAsInt());

        String address = baseInfo.get("address").getAsString();
        if (!TextUtils.isEmpty(address)) {
            svi_location.setVisibility(View.VISIBLE);
            svi_location.setText(address);
            // The location row becomes tappable only when both address and location are non-empty.
            // An address with an empty location shows the text but does nothing on tap.
            location = baseInfo.get("location").getAsString();
            if (!TextUtils.isEmpty(location)) {
                svi_location.setOnClickListener(this);
            }
        }

        String telephone = baseInfo.get("telephone").getAsString();
        if (!TextUtils.isEmpty(telephone)) {
            svi_telephone.setVisibility(View.VISIBLE);
            svi_telephone.setText(telephone);
            svi_telephone.setOnClickListener(this);
        }

        // desc is optional and is trimmed before display. showShopDetail later reads tv_desc's
        // text to decide the description section, so this must run before that check.
        String desc = "";
        JsonElement descJson = baseInfo.get("desc");
        if (descJson != null) {
            desc = descJson.getAsString();
        }
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(desc.trim());
            tv_desc.setOnClickListener(this);
        }

        // Only the exact value "2" shows the certified badge. A missing key or any other value
        // leaves it as it is.
        if (baseInfo.get("phone_verify") != null && "2".equals(baseInfo.get("phone_verify").getAsString())) {
            findViewById(R.id.tv_phone_certified).setVisibility(View.VISIBLE);
        }

        // These buttons are wired only here, so they respond only after base info has been shown.
        btn_collect.setOnClickListener(this);
        btn_camera.setOnClickListener(this);

        btn_write_review.setOnClickListener(this);
        btn_error.setOnClickListener(this);
    }

    /**
     * Each section of the response is optional and handled on its own. The full object is also
     * deserialized into shopItem for the map screen.
     */
    private void showShopDetail(JsonObject result) {
        shopItem = new GsonBuilder().create().fromJson(result.toString(), new TypeToken<IxraRioListModelItem>() {
        }.getType());
        // Runs before the album check below, because that check depends on the description text
        // set by showBaseInfo.
        if (result.getAsJsonObject("baseInfo") != null) {
            baseInfo = result.getAsJsonObject("baseInfo");
            showBaseInfo(baseInfo);
        }
        JsonObject nums = result.getAsJsonObject("nums");
        if (nums != null) {
            // total_comment of 12 gives "12条" in the header and "（12 条点评）" in the reviews label.
            // The reviews response later overwrites the same label with its own total if it
            // arrives after this.
            int total_comment = nums.get("total_comment").getAsInt();
            ixrario_comment_total.setText(total_comment + "条");
            tv_comment_total.setText("（" + total_comment + " 条点评）");
            int total_album = nums.get("total_album").getAsInt();
            // A total of zero shows the upload prompt. Any positive total hides it and shows the
            // count instead.
            tv_upload_first_image.setVisibility(total_album > 0 ? View.GONE : View.VISIBLE);
            if (total_album > 0) {
                TextView tv_ablum_total = ((TextView) findViewById(R.id.tv_ablum_total));
                tv_ablum_total.setVisibility(View.VISIBLE);
                tv_ablum_total.setText(String.valueOf(total_album));
            }

            // The thumbnail becomes tappable only when the nums section is present.
            ixrario_url.setOnClickListener(this);
        }
        JsonArray noticeInfo = result.getAsJsonArray("noticeInfo");
        if (noticeInfo != null && noticeInfo.size() > 0) {
            // Only the first notice is shown. Its content fills the row and its title is kept for
            // editing.
            JsonObject notice = noticeInfo.get(0).getAsJsonObject();
            svi_notice.setVisibility(View.VISIBLE);
            svi_notice.setText(notice.get("content").getAsString());
            svi_notice.setOnClickListener(this);
            noticeTitle = notice.get("title").getAsString();
        }
        JsonObject albumJson = result.getAsJsonObject("album");
        if (albumJson != null) {
            albumNextPage = albumJson.get("nextPage").getAsInt();
            albumList = new ArrayList<>();
            List<FishFarmAlbumModel> list = new Gson().fromJson(
                    albumJson.getAsJsonArray("list").toString(),
                    new TypeToken<List<FishFarmAlbumModel>>() {
                    }.getType());
            albumList.addAll(list);
        }
        // The photo grid needs at least two photos. With ≥2 photos and no description, the
        // description header is shown above the grid. With 0 or 1 photos and no description, the
        // whole description section is hidden. A missing album section counts as none.
        if (albumList != null && albumList.size() >= 2) {
            if (TextUtils.isEmpty(tv_desc.getText().toString())) {
                findViewById(R.id.desc_topview).setVisibility(View.VISIBLE);
            }
            cgv_desc_photo.setVisibility(View.VISIBLE);
            descAlbumAdapter = new DescAlbumAdapter(mActivity, albumList);
            descAlbumAdapter.setOnPreviewClickListener(this);
            cgv_desc_photo.setAdapter(descAlbumAdapter);
        } else {
            if(TextUtils.isEmpty(tv_desc.getText()))
                findViewById(R.id.layout_desc).setVisibility(View.GONE);
        }
        JsonObject actionStatus = result.getAsJsonObject("actionStatus");
        if (actionStatus != null) {
            // "2" switches the button to the pressed icon and the followed label. Any other value
            // shows the follow label and leaves the icon from the layout.
            favoriteStatus = actionStatus.get("favorite").getAsString();
            if (!TextUtils.isEmpty(favoriteStatus) && "2".equals(favoriteStatus))
                CommTool.setButtonIcon(btn_collect, R.drawable.icon_collect_press);

            btn_collect.setText("2".equals(favoriteStatus) ? "已关注" : "关注");
        }

        JsonArray nearbyShops = result.getAsJsonArray("nearbyShops");
        Gson gson = new GsonBuilder().create();
        // The items are parsed as IxraRioListModelItem and held as HAModel so the adapter can take
        // them. The null and empty checks keep the nearby section hidden when there are no shops.
        List<HAModel> nearbyShopsList = gson.fromJson(nearbyShops, new TypeToken<ArrayList<IxraRioListModelItem>>() {
        }.getType());

        if (nearbyShopsList != null && nearbyShopsList.size() > 0) {
            List<HAModel> list = new ArrayList<>();
            list.addAll(nearbyShopsList);
            showNearShops(list);
            nearFishFarm.setVisibility(View.VISIBLE);
        }

        //广告位
        if (result.has("businessAds") && !result.get("businessAds").isJsonNull()) {
            TargetModel targetModel = ProjectConst.getGson().fromJson(result.get("businessAds"), TargetModel.class);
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

    /**
     * Listener for the shop request: onStart shows loading on the base-info panel, and onSuccess
     * or onError resolves it.
     */
    private class LoadBaseInfo implements RequestListener<HttpResult> {
        @Override
        public void onStart() {
            mpv_base_info.showLoading();
        }

        public void loadBaseInfo(String shopId) {
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", shopId);
            RequestExecutor.with(context).method(RequestMethod.GET)
                    .url("fishingshops/shop")
                    .params(params)
                    .listener(LoadBaseInfo.this)
                    .build().execute();
        }

        @Override
        public void onSuccess(HttpResult res) {
            // A negative code counts as failure and shows the server message. A non-negative code
            // with null data leaves the panel as it is.
            if (res.code < 0) {
                mpv_base_info.showError();
                ToastUtil.showToast(context, res.message);
            } else if (res.data != null && mpv_base_info != null) {
                mpv_base_info.dimiss();
                baseInfoLoaded = true;
                showShopDetail(res.data);
            }
        }

        @Override
        public void onError(Exception e) {
            // Network or parse failures switch the panel to its error state without a toast.
            if (mpv_base_info != null) mpv_base_info.showError();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Always asks for page "0". The nextPage it receives is forwarded so the comment list screen
     * can continue paging.
     */
    private class LoadReviews implements RequestListener<HttpResult> {
        private String shopId;

        public void loadReviews(String shopId) {
            this.shopId = shopId;
            Map<String, String> params = new HashMap<>();
            params.put("shop_id", this.shopId);
            params.put("page", "0");
            RequestExecutor.with(context).method(RequestMethod.GET)
                    .url("fishingshops/shopComments")
                    .params(params)
                    .listener(LoadReviews.this)
                    .build().execute();
        }

        @Override
        public void onStart() {
            mpv_reviews.showLoading();
        }

        @Override
        public void onSuccess(HttpResult res) {
            if (res.code < 0) {
                mpv_reviews.showError();
                ToastUtil.showToast(context, res.message);
            } else if (res.data != null) {
                if (mpv_reviews != null) mpv_reviews.dimiss();
                reviewsLoaded = true;
                JsonArray list = res.data.getAsJsonArray("list");

                // nextPage and total are read without checks, so every successful response must
                // contain them.
                reviewNextPage = res.data.get("nextPage").getAsInt();
                String total = res.data.get("total").getAsString();

                tv_comment_total.setText("（" + total + " 条点评）");
                if (list != null) {
                    Gson gson = new GsonBuilder().create();
                    reviewComments = gson.fromJson(list.toString(), new TypeToken<ArrayList<CommentModel>>() {
                    }.getType());
                }

                // More than three comments (say five) shows indices 0–2 and makes the reviews
                // header open the full list. Three or fewer (say two) shows them all and leaves
                // the header unwired. An empty or missing list shows the add-first-review prompt.
                if (reviewComments != null && reviewComments.size() > 0) {
                    List<HAModel> comments = new ArrayList<>();
                    if (reviewComments.size() <= 3) {
                        comments.addAll(reviewComments);
                    } else {
                        comments.add(reviewComments.get(0));
                        comments.add(reviewComments.get(1));
                        comments.add(reviewComments.get(2));
                        findViewById(R.id.layout_reviews_lable).setOnClickListener(IxraRioDetailAct.this);
                    }
                    // Gets the preview subset for rendering and the full list for the screens
                    // opened from each row.
                    showReviews(comments, reviewComments, reviewNextPage);
                } else {
                    findViewById(R.id.layout_add_first_review).setVisibility(View.VISIBLE);
                    btn_add_first_review.setOnClickListener(IxraRioDetailAct.this);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            if (mpv_reviews != null) mpv_reviews.showError();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Opens the album grid with the current page and list. Result code 105 returns to
     * onActivityResult, which merges any newer page.
     */
    @Override
    public void onAlbumPreviewMore() {
        Intent intent = new Intent(context, AlbumGridActivity.class);
        intent.putExtra("ixraRioId", ixraRioId);
        intent.putExtra("nextPage", albumNextPage);
        intent.putExtra("listAlbumModel", albumList);
        startActivityForResult(intent, 105);
    }

    /**
     * Opens the pager at the tapped index. It sends the activity's albumList and page, so the
     * pager starts from the same data the grid shows.
     */
    @Override
    public void onAlbumPreview(int index, ArrayList<FishFarmAlbumModel> list) {
        Intent intent = new Intent(context, AlbumViewPagerActivity.class);
        intent.putExtra("currentIndex", index);
        intent.putExtra("listAlbumModel", albumList);
        intent.putExtra("ixraRioId", ixraRioId);
        intent.putExtra("nextPage", albumNextPage);
        startActivityForResult(intent, 105);
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every click, then this switch handles the ids
        // wired in this class.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_desc:
                Intent intent = new Intent(context, NoticePreviewActivity.class);
                intent.putExtra("notic", tv_desc.getText().toString());
                intent.putExtra("title", "渔具店信息");
                startActivity(intent);
                break;
            case R.id.btn_collect:
                // Creating CollectionOperate switches the icon at once, before the request is
                // sent. When login is required and missing, nothing changes.
                if (CommTool.requireLogin(context))
                    new CollectionOperate().submitFavorite();
                break;
            case R.id.btn_camera:
                if (CommTool.requireLogin(context)) {
                    Intent intent_photo = new Intent(context, UploadPhotoActivity.class);
                    intent_photo.putExtra("ixraRioId", ixraRioId);
                    launchActivity(intent_photo, true);
                }
                break;
            case R.id.btn_write_review:
            case R.id.btn_add_first_review:
                if (CommTool.requireLogin(context)) {
                    Intent reviewIntentAdd = new Intent(context, AddReviewsActivity.class);
                    reviewIntentAdd.putExtra("ixraRioId", ixraRioId);
                    reviewIntentAdd.putExtra("android_title", ixrario_name.getText().toString());
                    launchActivity(reviewIntentAdd, true);
                }
                break;
            case R.id.btn_error:
                // The dialog gets baseInfo and the refresh indicator. A location chosen from it
                // comes back through onActivityResult under IxraRioReport.locationRequestCode.
                new IxraRioReport(mActivity, baseInfo, refresh_indicator).showReportDialog();
                break;
            case R.id.svi_location:
                Intent mapIntent = new Intent(context, IxraRioMapActivity.class);
                mapIntent.putExtra("fishfarmsModel", shopItem);
                startActivity(mapIntent);
                break;
            case R.id.svi_telephone:
                // Dials the number as shown in the row's content view, not a value kept from the
                // response.
                CommTool.callPhone(mActivity, svi_telephone.getContentView().getText().toString());
                break;
            case R.id.svi_notice:
                onNoticeClick();
                break;
            // Wired only when the first page holds more than three comments. It opens the full
            // list with that page and the cursor for the next one.
            case R.id.layout_reviews_lable:
                Intent newIntent = new Intent();
                newIntent.setClass(this, IxraRioCommListActivity.class);
                newIntent.putExtra("shop_id", ixraRioId);
                newIntent.putExtra("page", reviewNextPage);
                newIntent.putParcelableArrayListExtra("item", reviewComments);
                startActivity(newIntent);
                overrideLeftPendingTransition();
                break;
            case R.id.ixrario_url:
                // A visible upload prompt means the album total was zero. That tap leads to the
                // login-gated upload screen instead of the album grid.
                if (tv_upload_first_image.getVisibility() == View.VISIBLE) {
                    if (CommTool.requireLogin(context)) {
                        Intent uploadIntentAdd = new Intent(context, UploadPhotoActivity.class);
                        uploadIntentAdd.putExtra("ixraRioId", ixraRioId);
                        uploadIntentAdd.putExtra("android_title", ixrario_name.getText().toString());
                        launchActivity(uploadIntentAdd, true);
                    }
                } else {
                    onAlbumPreviewMore();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only when a user is logged in and their id equals the shop's admin_id does the notice open
     * for editing, under request code 106. A missing user, missing admin_id or a different id
     * opens the read-only preview.
     */
    private void onNoticeClick() {
        String uid = null;
        if (UserUtil.getUser() != null)
            uid = UserUtil.getUser().getUser_id();
        if (uid == null || adminId == null || !uid.equals(adminId)) {
            Intent intent1 = new Intent(context, NoticePreviewActivity.class);
            intent1.putExtra("notic", svi_notice.getContentView().getText().toString());
            startActivity(intent1);
        } else {
            Intent intent1 = new Intent(context, NoticeEditActivity.class);
            intent1.putExtra("notic_title", noticeTitle);
            intent1.putExtra("notic_content", svi_notice.getContentView().getText().toString());
            intent1.putExtra("ixraRioId", ixraRioId);
            startActivityForResult(intent1, 106);
        }
    }

    /**
     * Builds review rows by hand, without a RecyclerView. It creates a view-type-1 holder per
     * item, binds it at its index and adds its view to the layout. The IxraRioCommPtr singleton is
     * initialised with the same adapter, and its comment listener receives the preview comments,
     * adapter and holders so they stay in step with the rows shown.
     */
    private void showReviews(List<HAModel> reviewContent, ArrayList<CommentModel> comments, final int nextPage) {
        LinearLayout reviewsContent = (LinearLayout) findViewById(R.id.reviews_content);
        IxraRioCommAdapter reviewAdapter = new IxraRioCommAdapter(this);
        reviewAdapter.setData(reviewContent);
        IxraRioCommPtr ptr = IxraRioCommPtr.getInstance();
        ptr.init(this, reviewAdapter);

        int size = reviewContent.size();

        ArrayList<BGARecyclerViewHolder> holderList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            BGARecyclerViewHolder holder = reviewAdapter.onCreateViewHolder((ViewGroup) null, 1);
            holder.getViewHolderHelper().setPosition(i);
            reviewAdapter.onBindViewHolder(holder, i);
            holderList.add(holder);
            View child = reviewAdapter.f(i).getConvertView();
            // Copied into a final local so each row's click handler opens the list at its own
            // index.
            final int position = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-click guard stops a double tap from opening the list screen twice.
                    if (!CommTool.isFastClick()) {
                        Intent newIntent = new Intent();
                        newIntent.setClass(IxraRioDetailAct.this, IxraRioCommListActivity.class);
                        newIntent.putExtra("shop_id", ixraRioId);
                        newIntent.putExtra("position", position);
                        newIntent.putExtra("page", nextPage);
                        newIntent.putParcelableArrayListExtra("item", comments);
                        startActivity(newIntent);
                        overrideLeftPendingTransition();
                    }
                }
            });
            reviewsContent.addView(child);
        }
        // Rebuilt from the reviewComments field with the same first-three rule as LoadReviews.
        // When called from there, it matches the rows just rendered.
        ArrayList<CommentModel> minItems = new ArrayList<>();
        if (reviewComments.size() <= 3) {
            minItems.addAll(reviewComments);
        } else {
            minItems.add(reviewComments.get(0));
            minItems.add(reviewComments.get(1));
            minItems.add(reviewComments.get(2));
        }
        ptr.getCommListener().setComments(minItems);
        ptr.getCommListener().setAdapter(reviewAdapter);
        ptr.getCommListener().setViewHolders(holderList);
    }

    /**
     * Renders nearby shops the same hand-built way, adding a 1-pixel divider after every row,
     * including the last. Three shops therefore add six children.
     */
    private void showNearShops(List<HAModel> nearbyShops) {
        LinearLayout nearFishFarmsContent = (LinearLayout) findViewById(R.id.near_fishfarms_content);
        IxraRioAdapter fishfarmsAdapter = new IxraRioAdapter(this);
        fishfarmsAdapter.setData(nearbyShops);

        IxraRioListPTR.setupRecyclerView().init(this, fishfarmsAdapter);

        int size = nearbyShops.size();

        for (int i = 0; i < size; i++) {
            BGARecyclerViewHolder holder = fishfarmsAdapter.onCreateViewHolder((ViewGroup) null, 1);
            holder.getViewHolderHelper().setPosition(i);
            fishfarmsAdapter.onBindViewHolder(holder, i);
            nearFishFarmsContent.addView(fishfarmsAdapter.f(i).getConvertView());
            View line = new View(context);
            line.setBackgroundColor(getResources().getColor(R.color.sys_stroke_color));
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            nearFishFarmsContent.addView(line);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the album only when the returned page differs from the stored one and a list
        // came back. A returned nextPage equal to albumNextPage leaves everything unchanged. Each
        // branch returns so only one request code is handled.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            int currentPage = data.getExtras().getInt("nextPage");
            if (currentPage != albumNextPage && data.getSerializableExtra("listAlbumModel") != null) {
                albumNextPage = currentPage;
                albumList.clear();
                albumList.addAll((ArrayList<FishFarmAlbumModel>) data.getSerializableExtra("listAlbumModel"));
            }
            return;
        }

        // Empty title or content from the editor keeps the previous value, so a partial edit
        // updates only what was returned.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                noticeTitle = title;
            }
            String content = data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                svi_notice.setText(content);
            }
            return;
        }

        // Only the matching request code together with result code 2049 is handled. A non-empty
        // lonlat posts a type "2" error report carrying the new shop location.
        if (requestCode == IxraRioReport.locationRequestCode && resultCode == 2049) {
            data.getStringExtra("location");
            String lonlat = data.getStringExtra("lonlat");
            if (!TextUtils.isEmpty(lonlat)) {
                Map<String, String> params = new HashMap<>();
                params.put("shop_id", ixraRioId);
                params.put("type", "2");
                params.put("shop_location", lonlat);
                MsgSubmit.create(refresh_indicator).post("syrinex/errorReport", "syrinex/errorReport", params);
            }
            return;
        }
    }

    /**
     * A new instance is made per tap, and the direction is fixed at construction from
     * favoriteStatus. A second tap before the first response still sees the old status.
     */
    private class CollectionOperate implements RequestListener<HttpResult> {
        private String apiPath;
        private int iconRes;

        public CollectionOperate() {
            // Favorite status "1" means not followed and "2" means followed. Any value other than
            // "2", including null, sends a favorite request. The icon is switched before the
            // request is sent, so the button shows the new state at once.
            apiPath = "2".equals(favoriteStatus) ? "user/unfavorite" : "user/favorite";
            // iconRes is the icon for the state being requested: pressed when following, normal
            // when unfollowing.
            iconRes = apiPath.equals("user/favorite") ? R.drawable.icon_collect_press : R.drawable.icon_collect_normal;
            CommTool.setButtonIcon(btn_collect, iconRes);
        }

        @Override
        public void onStart() {

        }

        /**
         * Sends obj_type "9" with the shop id to whichever endpoint the constructor chose.
         */
        public void submitFavorite() {
            Map<String, String> params = new HashMap<>();
            params.put("obj_type", "9");
            params.put("obj_id", ixraRioId);
            RequestExecutor.with(context).url(apiPath)
                    .params(params)
                    .listener(this)
                    .build().execute();
        }

        @Override
        public void onSuccess(HttpResult res) {
            // Status flips only after the server accepts; a negative code restores the icon.
            if (res.code < 0) {
                onError(null);
                ToastUtil.showToast(context, res.message);
                return;
            }
            // The endpoint used decides the new state: favorite gives "2" and unfavorite gives
            // "1". The label then follows that state.
            favoriteStatus = apiPath.equals("user/favorite") ? "2" : "1";
            btn_collect.setText("2".equals(favoriteStatus) ? "已关注" : "关注");
        }

        /**
         * Called for network failures and, with a null exception, from onSuccess on a negative
         * code. It sets the other icon of the pair, which is the one shown before the tap:
         * unfollowing while followed sets the normal icon, and a failure puts the pressed icon
         * back.
         */
        @Override
        public void onError(Exception e) {
            if (btn_collect != null)
                CommTool.setButtonIcon(btn_collect, iconRes == R.drawable.icon_collect_press ? R.drawable.icon_collect_normal : R.drawable.icon_collect_press);
        }

        @Override
        public void onFinish() {

        }
    }
}
