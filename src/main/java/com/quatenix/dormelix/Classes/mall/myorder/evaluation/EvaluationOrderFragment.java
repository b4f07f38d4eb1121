/*
 * Screen for reviewing one purchased item. It takes a star rating, text and up to six photos, and
 * adds city codes when a location broadcast tagged with this class's name arrives. Its data comes
 * either from the order goods passed in or from a failed-upload record, which is restored into the
 * fields. Submitting posts the upload one second later and closes the page at once. Backing out
 * with any input present offers to save a draft with the same keys the commit uses.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.Classes.FishFarm.tool.SelectPhotosFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交评价
 */
public class EvaluationOrderFragment extends ProjectBaseFragment implements ActivityBackListener {
    /**
     * Used both as the location start tag and as the flag the receiver matches, so only location
     * results requested by this screen are accepted.
     */
    public static final String TAG = EvaluationOrderFragment.class.getName();

    @BindView(R.id.product_img)
    SimpleDraweeView product_img;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.evaluat_rl_layout)
    RelativeLayout evaluat_rl_layout;
    /**
     * Also stored in saved drafts, so a draft carries the endpoint it will be committed to.
     */
    private String commitUrl = "app/comment/addgoodscomment";

    private String orderGoodsId;
    private String thumbUrl;
    private String goodsId;
    private String goodsName;
    /**
     * Handed to SelectPhotosFragment.newInstance, so any restore must replace this list before the
     * photo fragment is created.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String imageFieldName = "goods_comment";
    private SelectPhotosFragment photosFragment;
    private String draftId = null;

    /**
     * Non-null only when the screen was opened from a failed upload; its pid is reused on commit
     * and it is passed to DraftUtils when saving.
     */
    private UploadTable uploadTable; // 上传失败的数据

    private OrderGoodsList orderGoods;

    /**
     * Stays null until the receiver gets a matching broadcast, and the commit adds location codes
     * only once it is set.
     */
    private BDLocation location;
    private LocationStateReceiver locationReceiver = new LocationStateReceiver();

    @Override
    protected int getContentLayout() {
        return R.layout.mall_myorder_evaluation;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public boolean onBackClick() {
        // Routes the back button through the draft prompt and returns true.
        backClick();
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCustomTitle("评价晒单");
        displayRightBtn1(View.INVISIBLE);
        getBaseActivity().setActivityBackInterface(this);

        // With no arguments, the goods fields stay null and the commit sends those null values.
        if (getArguments() != null) {

            // A failed-upload record takes priority. Its saved params overwrite the order goods id
            // read from "fishfarmId" whenever the record holds params.
            if (getArguments().getParcelable("failuredata") != null) {// 从失败列表点击过来的
                orderGoodsId = getArguments().getString("fishfarmId");
                uploadTable = getArguments().getParcelable("failuredata");
                restoreDraft(uploadTable.getParams(), uploadTable.getImagePath());
            } else {

                orderGoods = (OrderGoodsList) getArguments().getSerializable("KeyOrderGoodsList");
                if (orderGoods != null) {
                    orderGoodsId = orderGoods.order_goods_id;
                    goodsId = orderGoods.goods_id;
                    goodsName = orderGoods.goods_name;
                    thumbUrl = orderGoods.thumb;
                    if (thumbUrl != null) {
                        Uri uri = Uri.parse(thumbUrl);
                        product_img.setImageURI(uri);
                    }
                }
            }
        }

        // Created after the restore so that restored image paths seed the picker, which is capped
        // at six photos.
        photosFragment = SelectPhotosFragment.newInstance(imagePaths);
        photosFragment.setMaxPhotos(6);
        beginTransaction().add(R.id.fl_add_photo_content, photosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();

        // 开启百度定位
        ProjectApplication.startLocation(TAG);
        // Must match the action of the broadcast that carries location results, or the receiver
        // never fires.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAIDU_LOCATION_ACTION_FLAG");

        // Registration errors are only logged, so the screen still works without a location and
        // city codes are simply left out.
        try {
            ProjectApplication.mContext.registerReceiver(locationReceiver, filter);
        } catch (Exception e) {
            DLog.e(TAG, e);
        }

        // Height is Const.readTimeout minus 90dp converted to pixels for the current screen
        // density.
        ViewGroup.LayoutParams params = evaluat_rl_layout.getLayoutParams();
        params.height = Const.readTimeout - DensityUtil.dip2px(getBaseActivity(), 90);
        evaluat_rl_layout.setLayoutParams(params);
    }

    @OnClick(R.id.btn_evaluate_commit)
    public void onCommitClick(final View view) {
        // 提交评价
        if (ratingBar.getRating() == 0) {
            ToastUtil.show(getBaseActivity(), "请打分");
        } else {
            String content = et_content.getText().toString().trim();
            final HashMap<String, String> params = new HashMap<>();
            params.put("order_goods_id", orderGoodsId);
            params.put("goods_id", goodsId);
            params.put("thumb_url", thumbUrl);
            params.put("goods_name", goodsName);
            params.put("content", content);
            // The server score is twice the star value; 3.5 stars becomes "7.0". restoreDraft
            // halves it back.
            params.put("score", String.valueOf(ratingBar.getRating() * 2));
            params.put("anonym", "2");
            // Province, city and area codes come from the local city database, looked up by the
            // located city and district names.
            if (location != null) {
                CityItem cityItem = CityDBManager.getInstance(getBaseActivity()).getCityByName(location.getCity());
                params.put("province_code", cityItem.getpCode());
                params.put("city_code", cityItem.getCode());
                params.put("city_name", cityItem.getShort_name());
                params.put("area_code", CityDBManager.getInstance(getBaseActivity()).getAreaByName(location.getDistrict()).getCode());
            }
            // The upload is posted one second later while closePage runs right away, so it starts
            // after the page has begun closing. The tapped view is still passed to the executor.
            Handler handler = new Handler();
            Runnable _UpdateReceivableRunnable = new Runnable() {

                @Override
                public void run() {
                    UploadExecutor.create(getBaseActivity(), orderGoodsId, view)
                            .setFragmentClass(EvaluationOrderFragment.class) // 传此次的类,以便上传失败时恢复界面
                            .setPid(uploadTable == null ? null : uploadTable.getPid())
                            .setClient(ClientTypeEnum.MALL)
                            .setTagAndIndex(Type.SHOP_REVIEW)
                            .setRequestMethod(commitUrl)
                            .setImageParams(new UploadImageParams(imageFieldName, photosFragment.getSelectedPaths()))
                            .putParams(params)
                            .startUpload();
                }
            };
            // Posted to the Handler of the thread that runs the click, which on Android is the
            // main thread.
            handler.postDelayed(_UpdateReceivableRunnable, 1000);
            closePage();
        }
    }

    @Override
    public Type getUploadType() {
        return Type.SHOP_REVIEW;
    }

    @Override
    public void onStop() {
        // Stops location updates whenever the screen stops, even if no fix was received yet.
        super.onStop();
        // 关闭百度定位
        ProjectApplication.stopLocation();
    }

    @Override
    public void onDestroyView() {
        // Exceptions are swallowed because registration may have failed earlier, so the receiver
        // may not be registered.
        super.onDestroyView();
        try {
            ProjectApplication.mContext.unregisterReceiver(locationReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * The score is saved doubled, so "7.0" restores 3.5 stars. Goods id, name, order goods id and
     * thumbnail are all reloaded from the saved params, and the thumbnail is shown again. Saved
     * image paths replace imagePaths.
     */
    private void restoreDraft(String params, String imagePath) {
        if (params != null) { // 草稿
            HashMap<String, String> hashMap = JSON.parseObject(params, new TypeReference<HashMap<String, String>>() {
            });
            et_content.setText(hashMap.get("content"));
            float rating = Float.parseFloat(hashMap.get("score")) / 2;// 分数按评分的两倍保存
            ratingBar.setRating(rating);
            goodsId = hashMap.get("goods_id");
            goodsName = hashMap.get("goods_name");
            orderGoodsId = hashMap.get("order_goods_id");
            thumbUrl = hashMap.get("thumb_url");
            if (thumbUrl != null) {
                Uri uri = Uri.parse(thumbUrl);
                product_img.setImageURI(uri);// 加载地址
            }
        }

        if (imagePath != null) {
            imagePaths = JSON.parseObject(imagePath, new TypeReference<ArrayList<String>>() {
            });
        }
    }

    /**
     * 关闭页面
     */
    public void closePage() {
        super.backClick();
    }

    // 是否保存草稿
    @Override
    public void backClick() {
        // Returns without doing anything if the views or the photo picker are not set up yet.
        if (et_content == null || photosFragment == null) {
            return;
        }

        final String content = et_content.getText().toString().trim();
        final ArrayList<String> paths = photosFragment.getSelectedPaths();
        float rating = ratingBar.getRating();
        // Closes without asking only when the text is blank, no photos are chosen and the rating
        // is zero; any single input brings up the save-draft dialog.
        if ("".equals(content) && paths.isEmpty() && rating == 0F) {
            closePage();
        } else {
            AppDialogBuilder
                    .with(getBaseActivity())
                    .textDialog()
                    .title("温馨提示")
                    .message("是否保存草稿?")
                    .listener(new DialogListener() {
                        @Override
                        public void onOkClick() {
                            // Same keys and score doubling as the commit, but without anonym and
                            // the location codes, so restoreDraft can read them back.
                            HashMap<String, String> textParams = new HashMap<>();
                            textParams.put("score", String.valueOf(ratingBar.getRating() * 2));
                            textParams.put("content", content);
                            textParams.put("thumb_url", thumbUrl);
                            textParams.put("goods_id", goodsId);
                            textParams.put("goods_name", goodsName);
                            textParams.put("order_goods_id", orderGoodsId);
                            // The photo paths captured before the dialog opened are saved,
                            // together with the image field name and the commit URL.
                            DraftUtils.saveDraft(uploadTable, orderGoodsId, EvaluationOrderFragment.class, textParams, paths, imageFieldName, commitUrl);
                            closePage();
                        }

                        @Override
                        public void onCancelClick() {
                            // Declining the draft still closes the page and discards the input.
                            closePage();
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onActivityBack() {
        // Shows the same draft prompt as the back button, but returns false here, where
        // onBackClick returns true.
        backClick();
        return false;
    }

    /**
     * Stores the first matching location it receives and stops location updates, so later
     * broadcasts are only caught if location is started again.
     */
    private class LocationStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("LOCATION_FLAG");
            if (TAG.equals(flag)) {
                location = intent.getParcelableExtra("LOCATION_ALL");
                ProjectApplication.stopLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the back-interface registration made in onActivityCreated.
        getBaseActivity().removeActivityBackInterface(this);
    }
}
