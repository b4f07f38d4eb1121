/*
 * Runs the write-a-review screen for one fishing spot, where the user gives a star rating, types
 * text and attaches photos through a child SelectPhotosFragment. onRightTextClick checks the
 * input, hands the request to UploadExecutor one second later and closes the page straight away. A
 * location fix arrives by broadcast after startLocation, and the receiver is registered in
 * onActivityCreated and unregistered in onDestroyView. Back presses from the activity go through
 * backClick, which offers to save a draft through DraftUtils. A draft passed back in as the
 * "failuredata" argument is restored before the photo fragment is created, because its image paths
 * feed that fragment.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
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
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class FishFarmReviewFragment extends ProjectBaseFragment implements ActivityBackListener {
    /**
     * Passed to startLocation and compared with the broadcast's LOCATION_FLAG extra, so the
     * receiver only accepts fixes requested under this tag.
     */
    public static String TAG = FishFarmReviewFragment.class.getName();
    @BindView(R.id.et_content)
    EditText et_content;
    private String fishfarmId;
    /**
     * Set only by restoreDraft. Otherwise it is still null when handed to
     * SelectPhotosFragment.newInstance.
     */
    private ArrayList<String> imagePaths;
    /**
     * Last fix delivered by the receiver. While it is null, the submission and the draft both
     * leave out the city, area and street keys.
     */
    private BDLocation location;
    private LocationStateReceiver locationReceiver = new LocationStateReceiver();
    private String androidTitle;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private SelectPhotosFragment photosFragment;
    /**
     * The same crop mode goes into UploadImageParams and DraftUtils.saveDraft, so a saved draft
     * uploads its images the same way.
     */
    private String cropType = "square";
    private String locationText = null;
    /**
     * Non-null only when the screen was reopened from a draft. It supplies the pid for
     * UploadExecutor and is handed to DraftUtils.saveDraft.
     */
    private UploadTable uploadTable;

    class ScoreChangeListener implements RatingBar.OnRatingBarChangeListener {
        ScoreChangeListener() {
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            FishFarmReviewFragment.this.showScore(rating);
        }
    }

    class ParamsTypeReference extends TypeReference<HashMap<String, String>> {
        ParamsTypeReference() {
        }
    }

    class PathsTypeReference extends TypeReference<ArrayList<String>> {
        PathsTypeReference() {
        }
    }

    /**
     * Holds the content and photo paths read when the dialog was opened. Cancel closes without
     * saving, and OK saves the draft and then closes.
     */
    class SaveDraftListener extends DialogListener {
        final String content;
        final ArrayList<String> paths;

        SaveDraftListener(String content, ArrayList<String> paths) {
            this.content = content;
            this.paths = paths;
        }

        @Override
        public void onCancelClick() {
            FishFarmReviewFragment.this.closePage();
        }

        @Override
        public void onOkClick() {
            HashMap<String, String> map = new HashMap<>();
            map.put("fishing_id", FishFarmReviewFragment.this.fishfarmId);
            // The rating is stored doubled, as in a submission. restoreDraft halves it again, so 4
            // stars saves "8.0" and restores as 4.0.
            map.put("score", String.valueOf(FishFarmReviewFragment.this.ratingBar.getRating() * 2.0f));
            map.put("content", this.content);
            map.put("android_title", FishFarmReviewFragment.this.androidTitle);
            map.put("location", FishFarmReviewFragment.this.locationText);
            if (FishFarmReviewFragment.this.location != null) {
                CityItem mCityItem = CityDBManager.getInstance(FishFarmReviewFragment.this.getBaseActivity()).getCityByName(FishFarmReviewFragment.this.location.getCity());
                map.put("city_code", mCityItem.getCode());
                map.put("city_name", mCityItem.getShort_name());
                map.put("area_code", CityDBManager.getInstance(FishFarmReviewFragment.this.getBaseActivity()).getAreaByName(FishFarmReviewFragment.this.location.getDistrict()).getCode());
                map.put("street_id", FishFarmReviewFragment.this.location.getStreetNumber());
            }
            // Stores the same request method that a submission uses, so the draft can be sent
            // later as the same kind of request.
            DraftUtils.saveDraft(FishFarmReviewFragment.this.uploadTable, FishFarmReviewFragment.this.fishfarmId, FishFarmReviewFragment.class, map, this.paths, FishFarmReviewFragment.this.cropType, "fishing/addComment");
            FishFarmReviewFragment.this.closePage();
        }
    }

    private class LocationStateReceiver extends BroadcastReceiver {
        private LocationStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("LOCATION_FLAG");
            // Other location requests use the same broadcast action. Only those tagged with this
            // fragment's TAG are taken.
            if (FishFarmReviewFragment.TAG.equals(flag)) {
                FishFarmReviewFragment.this.location = (BDLocation) intent.getParcelableExtra("LOCATION_ALL");
                // Locating stops after the first matching fix, so later fixes do not replace it.
                ProjectApplication.stopLocation();
            }
        }
    }

    public void setAndroidTitle(String androidTitle) {
        this.androidTitle = androidTitle;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_detail_review;
    }

    /**
     * Only the id is put here. onActivityCreated also reads a "failuredata" parcelable, which this
     * factory never sets.
     */
    public static FishFarmReviewFragment newInstance(String fishfarmId) {
        FishFarmReviewFragment fragment = new FishFarmReviewFragment();
        Bundle args = new Bundle();
        args.putString("fishfarmId", fishfarmId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitle("写点评");
        displayRightBtn1(4);
        displayRightBtnText(0);
        getBaseActivity().setActivityBackInterface(this);
        if (getArguments() != null) {
            this.fishfarmId = getArguments().getString("fishfarmId");
            // The draft is restored before photosFragment is built below, so that its image paths
            // reach SelectPhotosFragment.newInstance.
            if (getArguments().getParcelable("failuredata") != null) {
                this.uploadTable = (UploadTable) getArguments().getParcelable("failuredata");
                restoreDraft(this.uploadTable.getParams(), this.uploadTable.getImagePath());
            }
        }
        // Shows the label for the initial or restored rating before the listener takes over
        // updating it.
        showScore(this.ratingBar.getRating());
        this.ratingBar.setOnRatingBarChangeListener(new ScoreChangeListener());
        this.photosFragment = SelectPhotosFragment.newInstance(this.imagePaths);
        FragmentTransaction transaction = beginTransaction();
        // commitAllowingStateLoss lets the child fragment be added even after the activity state
        // has been saved, instead of throwing.
        transaction.add(R.id.fl_add_photo_content, this.photosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();
        ProjectApplication.startLocation(TAG);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAIDU_LOCATION_ACTION_FLAG");
        // A failed registration is only logged. The review can still be written, just without a
        // location.
        try {
            ProjectApplication.mContext.registerReceiver(this.locationReceiver, filter);
        } catch (Exception e) {
            DLog.logException(TAG, e);
        }
    }

    @Override
    public void onRightTextClick(final View view) {
        super.onRightTextClick(view);
        if (this.ratingBar.getRating() == 0.0f) {
            ToastUtil.showToast(getBaseActivity(), "请为星级打分");
            return;
        }
        String content = this.et_content.getText().toString().trim();
        // The length is measured after trimming, so 20 spaces count as 0 characters and are
        // rejected.
        if (content.length() < 15) {
            ToastUtil.showToast(getBaseActivity(), "请填写点评，至少15字");
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("fishing_id", this.fishfarmId);
        map.put("content", content);
        // stars are sent as a score out of ten
        map.put("score", String.valueOf(this.ratingBar.getRating() * 2.0f));
        map.put("location", this.locationText);
        if (this.location != null) {
            CityItem mCityItem = CityDBManager.getInstance(getBaseActivity()).getCityByName(this.location.getCity());
            map.put("city_code", mCityItem.getCode());
            map.put("city_name", mCityItem.getShort_name());
            map.put("area_code", CityDBManager.getInstance(getBaseActivity()).getAreaByName(this.location.getDistrict()).getCode());
            map.put("street_id", this.location.getStreetNumber());
        }
        map.put("android_title", this.androidTitle);
        // The upload is started 1000 ms later on this thread's Handler, while closePage runs at
        // once. The Runnable keeps the map and reads the selected photo paths when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pid is null for a new review and the draft's pid when resubmitting a draft.
                UploadExecutor.create(FishFarmReviewFragment.this.getBaseActivity(), FishFarmReviewFragment.this.fishfarmId, view).setFragmentClass(FishFarmReviewFragment.class).setPid(FishFarmReviewFragment.this.uploadTable == null ? null : FishFarmReviewFragment.this.uploadTable.getPid()).setTagAndIndex(Type.REVIEW).setRequestMethod("fishing/addComment").setImageParams(new UploadImageParams(FishFarmReviewFragment.this.cropType, FishFarmReviewFragment.this.photosFragment.getSelectedPaths())).putParams(map).startUpload();
            }
        }, 1000L);
        closePage();
    }

    @Override
    public Type getUploadType() {
        return Type.REVIEW;
    }

    private void showScore(float rating) {
        // The rating is doubled before truncating, so 3.5 stars shows "7分", matching the score
        // sent to the server.
        this.tvScore.setText(((int) (rating * 2.0f)) + "分");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops locating whenever the screen stops, in case no matching fix has arrived yet.
        ProjectApplication.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws if the receiver is not registered, for example when
        // registration failed in onActivityCreated, so the exception is caught.
        try {
            ProjectApplication.mContext.unregisterReceiver(this.locationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * params is the JSON form of the map saved by SaveDraftListener and must contain a numeric
     * "score". imgs is a JSON array of image paths.
     */
    private void restoreDraft(String params, String imgs) {
        if (params != null) {
            HashMap<String, String> map = JSON.parseObject(params, new ParamsTypeReference());
            this.et_content.setText((CharSequence) map.get("content"));
            this.ratingBar.setRating(Float.parseFloat(map.get("score")) / 2.0f);
        }
        if (imgs != null) {
            this.imagePaths = JSON.parseObject(imgs, new PathsTypeReference());
        }
    }

    @Override
    public void backClick() {
        // If the views or the photo fragment are not set up yet, a back press does nothing.
        if (this.et_content != null && this.photosFragment != null) {
            String content = this.et_content.getText().toString().trim();
            ArrayList<String> paths = this.photosFragment.getSelectedPaths();
            float rating = this.ratingBar.getRating();
            // With no text, no photos and no rating, the page closes without asking. Any one of
            // them brings up the save-draft dialog.
            if ("".equals(content) && paths.isEmpty() && rating == 0.0f) {
                closePage();
            } else {
                AppDialogBuilder.with(getBaseActivity()).textDialog().title("温馨提示").message("是否保存草稿?").listener(new SaveDraftListener(content, paths)).show();
            }
        }
    }

    /**
     * Calls the base backClick directly, skipping the override, so closing does not reopen the
     * draft dialog.
     */
    public void closePage() {
        super.backClick();
    }

    @Override
    public boolean onActivityBack() {
        // Sends activity back presses through the same draft check as the on-screen back button.
        backClick();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setActivityBackInterface registration made in onActivityCreated.
        getBaseActivity().removeActivityBackInterface(this);
    }
}
