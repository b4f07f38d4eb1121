/*
 * Lets the user write a star-rated review with photos for one shop, then hands it to
 * UploadExecutor, or saves it as a draft when leaving with unsaved input. onActivityCreated reads
 * the shop id and any failed upload passed back in the arguments, and restores that upload's text,
 * rating and image paths. It then embeds a photo picker and starts a location request whose result
 * arrives through a broadcast receiver. Submitting checks the rating and text length and builds a
 * parameter map with a doubled score and location fields. It schedules the upload one second later
 * and leaves the screen at once. Activity back presses go through backClick, which offers the
 * draft dialog; exit skips that dialog.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import city.CityItem;
import com.quatenix.dormelix.Classes.FishFarm.tool.SelectPhotosFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class IxraRioReviewFragment extends ProjectBaseFragment implements ActivityBackListener {
    /**
     * Location broadcasts are received app-wide. Only one whose LOCATION_FLAG equals this class's
     * name is used: it stores the BDLocation and stops location updates.
     */
    private class LocationStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("LOCATION_FLAG");
            if(IxraRioReviewFragment.className.equals(flag)) {
                IxraRioReviewFragment.this.bdLocation = intent.getParcelableExtra("LOCATION_ALL");
                ProjectApplication.stopLocation();
            }
        }
    }

    @BindView(R.id.et_content) EditText et_content;
    /**
     * Null until a matching broadcast arrives. While it is null, the submit and the draft leave
     * out city, area and street fields.
     */
    private BDLocation bdLocation;
    /**
     * Business type for the images. It goes both to UploadImageParams on submit and to saveDraft,
     * so the two use the same value.
     */
    private String bizType;
    /**
     * Serves as the flag for location requests and the receiver's match, and as the log tag. It is
     * set once in the static block.
     */
    public static String className;
    /**
     * Set only when the arguments carry a failed upload. Its pid goes to the upload, and the table
     * itself goes to saveDraft.
     */
    private UploadTable uploadTable;
    private String locationInfo;
    private LocationStateReceiver locationReceiver;
    /**
     * Image paths restored from a failed upload and given to the photo picker; null for a fresh
     * review.
     */
    private ArrayList<String> imagePaths;
    @BindView(R.id.ratingBar) RatingBar ratingBar;
    private String shopId;
    @BindView(R.id.tv_score) TextView tvScore;
    private String androidTitle;
    /**
     * Null until onActivityCreated creates it, which backClick checks for.
     */
    private SelectPhotosFragment photosFragment;

    static {
        IxraRioReviewFragment.className = IxraRioReviewFragment.class.getName();
    }

    public IxraRioReviewFragment() {
        super();
        // The receiver is created once here, so the instance registered in onActivityCreated is
        // the same one unregistered in onDestroyView.
        this.bizType = "shop_comment";
        this.locationInfo = null;
        this.locationReceiver = new LocationStateReceiver();
    }

    public void setAndroidTitle(String androidTitle) {
        this.androidTitle = androidTitle;
    }

    /**
     * Stores the shop id under fishfarmId, the key onActivityCreated reads it back from.
     */
    public static IxraRioReviewFragment newInstance(String StringId) {
        IxraRioReviewFragment fragment = new IxraRioReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fishfarmId", StringId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCustomTitle("写点评");
        this.displayRightBtn1(4);
        this.displayRightBtnText(0);
        // Routes the activity's back press to onActivityBack; onDestroy removes this again.
        this.getBaseActivity().setActivityBackInterface(this);
        this.et_content.setHint("请写下对渔具店的评价");
        if(this.getArguments() != null) {
            this.shopId = this.getArguments().getString("fishfarmId");
            // a failed upload is handed back to be edited again
            if(this.getArguments().getParcelable("failuredata") != null) {
                this.uploadTable = this.getArguments().getParcelable("failuredata");
                // This must run before the picker is created below, because it fills the
                // imagePaths that the picker receives.
                this.restoreDraft(this.uploadTable.getParams(), this.uploadTable.getImagePath());
            }
        }

        // Shows the score for the starting rating once, then keeps it in step with every change.
        this.showScore(this.ratingBar.getRating());
        this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                IxraRioReviewFragment.this.showScore(rating);
            }
        });
        this.photosFragment = SelectPhotosFragment.newInstance(this.imagePaths);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of the add not being kept in that saved state.
        this.beginTransaction().add(R.id.fl_add_photo_content, this.photosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();
        // The class name is the flag the receiver matches, so results tagged for other requesters
        // are ignored.
        ProjectApplication.startLocation(IxraRioReviewFragment.className);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAIDU_LOCATION_ACTION_FLAG");

        // A registration failure is only logged. The review can still be sent, just without the
        // location fields.
        try {
            ProjectApplication.mContext.registerReceiver(this.locationReceiver, filter);
        }
        catch(Exception exception) {
            DLog.error(IxraRioReviewFragment.className, exception);
        }
    }

    @Override
    public void onRightTextClick(final View view) {
        super.onRightTextClick(view);
        // A rating of zero stars blocks the submit.
        if(((double)this.ratingBar.getRating()) == 0) {
            ToastUtil.show(this.getBaseActivity(), "请为星级打分");
        }
        else {
            String content = this.et_content.getText().toString().trim();
            // The trimmed text needs at least 15 characters; for example, 14 characters after
            // trimming are refused.
            if(content.length() < 15) {
                ToastUtil.show(this.getBaseActivity(), "请填写点评，至少15字");
            }
            else {
                HashMap params = new HashMap();
                params.put("shop_id", this.shopId);
                params.put("content", content);
                // the server expects the score on a 10-point scale
                params.put("score", String.valueOf(this.ratingBar.getRating() * 2.0F));
                params.put("location", this.locationInfo);
                if(this.bdLocation != null) {
                    // City and area codes come from the local city database, matched by the city
                    // and district names in the location.
                    CityItem item = CityDBManager.getInstance(this.getBaseActivity()).getCityByName(this.bdLocation.getCity());
                    params.put("city_code", item.getCode());
                    params.put("city_name", item.getShort_name());
                    params.put("area_code", CityDBManager.getInstance(this.getBaseActivity()).getAreaByName(this.bdLocation.getDistrict()).getCode());
                    params.put("street_id", this.bdLocation.getStreetNumber());
                }

                params.put("android_title", this.androidTitle);
                // The upload runs one second later on a Handler for the current thread, while
                // exit() below leaves the screen at once. The Runnable reads the picker's
                // selection and uploadTable when it fires, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A retry passes the pid of the failed upload; a fresh review passes null.
                        UploadExecutor.create(IxraRioReviewFragment.this.getBaseActivity(), IxraRioReviewFragment.this.shopId, view).setFragmentClass(IxraRioReviewFragment.class).setPid((IxraRioReviewFragment.this.uploadTable == null ? null : IxraRioReviewFragment.this.uploadTable.getPid())).setTagAndIndex(Type.REVIEW).setRequestMethod("syrinex/addShopComment").setImageParams(new UploadImageParams(IxraRioReviewFragment.this.bizType, IxraRioReviewFragment.this.photosFragment.getSelectedPaths())).putParams(params).startUpload();
                    }
                }, 1000);
                this.exit();
            }
        }
    }

    @Override
    public Type getUploadType() {
        return Type.REVIEW;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_review;
    }

    private void showScore(float rating) {
        // The rating is doubled before the fraction is cut off, so 3.5 stars shows as 7, matching what is sent.
        this.tvScore.setText(((int)(rating * 2.0F)) + "分");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location on every stop, so leaving before a fix arrives does not leave updates
        // running.
        ProjectApplication.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and printed here.
            ProjectApplication.mContext.unregisterReceiver(this.locationReceiver);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Either JSON argument may be null and is then skipped. The score is stored doubled, so a
     * stored "7.0" restores as 3.5 stars.
     */
    private void restoreDraft(String paramsJson, String imagePathJson) {
        if(paramsJson != null) {
            HashMap map = JSON.parseObject(paramsJson, new TypeReference<HashMap<String, String>>() {
            });
            this.et_content.setText(((CharSequence)map.get("content")));
            this.ratingBar.setRating(Float.parseFloat((String)map.get("score")) / 2.0F);
        }

        if(imagePathJson != null) {
            this.imagePaths = JSON.parseObject(imagePathJson, new TypeReference<ArrayList<String>>() {
            });
        }
    }

    @Override
    public void backClick() {
        if((this.et_content) != null && (this.photosFragment) != null) {
            final String content = this.et_content.getText().toString().trim();
            final ArrayList selectedPaths = this.photosFragment.getSelectedPaths();
            float score = this.ratingBar.getRating();
            if("".equals(content) && selectedPaths.isEmpty() && ((double)score) == 0) {
                this.exit();
            }
            else {
                AppDialogBuilder.with(this.getBaseActivity()).textDialog().title("温馨提示").message("是否保存草稿?").listener(new DialogListener() {
                    @Override
                    public void onCancelClick() {
                        IxraRioReviewFragment.this.exit();
                    }

                    @Override
                    public void onOkClick() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("shop_id", IxraRioReviewFragment.this.shopId);
                        // The draft keeps the same fields as a submit, including the doubled score
                        // that restoreDraft halves again.
                        map.put("score", String.valueOf(IxraRioReviewFragment.this.ratingBar.getRating() * 2.0F));
                        map.put("content", content);
                        map.put("android_title", IxraRioReviewFragment.this.androidTitle);
                        map.put("location", IxraRioReviewFragment.this.locationInfo);
                        if(IxraRioReviewFragment.this.bdLocation != null) {
                            CityItem item = CityDBManager.getInstance(IxraRioReviewFragment.this.getBaseActivity()).getCityByName(IxraRioReviewFragment.this.bdLocation.getCity());
                            map.put("city_code", item.getCode());
                            map.put("city_name", item.getShort_name());
                            map.put("area_code", CityDBManager.getInstance(IxraRioReviewFragment.this.getBaseActivity()).getAreaByName(IxraRioReviewFragment.this.bdLocation.getDistrict()).getCode());
                            map.put("street_id", IxraRioReviewFragment.this.bdLocation.getStreetNumber());
                        }

                        // saveDraft gets the failed upload table if there is one, the fragment
                        // class, the business type and the same request path a submit uses.
                        DraftUtils.saveDraft(IxraRioReviewFragment.this.uploadTable, IxraRioReviewFragment.this.shopId, IxraRioReviewFragment.class, map, selectedPaths, IxraRioReviewFragment.this.bizType, "syrinex/addShopComment");
                        IxraRioReviewFragment.this.exit();
                    }
                }).show();
            }
        }
    }

    /**
     * Leaves through the base backClick, skipping the draft check in the override.
     */
    public void exit() {
        super.backClick();
    }

    @Override
    public boolean onActivityBack() {
        this.backClick();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the activity's back handling, so later back presses no longer
        // reach it.
        this.getBaseActivity().removeActivityBackInterface(this);
    }

}
