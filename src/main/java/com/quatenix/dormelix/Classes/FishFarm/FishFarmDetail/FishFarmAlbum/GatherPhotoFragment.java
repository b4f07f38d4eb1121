/*
 * Lets the user pick photos for a fish farm album and queues their upload. onActivityCreated reads
 * the farm id and, when a stored failed upload is passed in, its image paths, then embeds a
 * SelectPhotosFragment seeded with them. Tapping the right-hand text button collects the
 * selection, schedules the upload one second later and leaves the page at once.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.tool.SelectPhotosFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 鱼场相册：采集照片单独的页面
 */
public class GatherPhotoFragment extends ProjectBaseFragment {
    public static final String className = GatherPhotoFragment.class.getName();
    private SelectPhotosFragment selectPhotosFragment;
    private String androidTitle;
    /**
     * Image category sent with every upload from this page.
     */
    private String category = "square";
    /**
     * Must be called before the right text button is tapped, or the android_title parameter is
     * sent as null.
     */
    public void setAndroidTitle(String androidTitle) {
        this.androidTitle = androidTitle;
    }

    /**
     * Only the farm id goes in here; a retry also needs a parcelable under failuredata in the
     * arguments, which this factory does not add.
     */
    public static GatherPhotoFragment newInstance(String fishfarmId) {
        GatherPhotoFragment fragment = new GatherPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fishfarmId", fishfarmId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传照片");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayBackCancelBtn();
        displayRightBtn1(View.GONE);
        displayRightBtn2(View.GONE);
        displayRightBtnText(View.VISIBLE);
        if (getArguments() != null) {
            fishfarmId = getArguments().getString("fishfarmId");
            // A failed record stores its image paths as a JSON array string, parsed back here into
            // the list the picker starts from.
            if(getArguments().getParcelable("failuredata")!=null){
                uploadTable=(UploadTable) getArguments().getParcelable("failuredata");
                imagePaths = JSON.parseObject(uploadTable.getImagePath(),new TypeReference<ArrayList<String>>(){});
            }
        }
        // With no failure data, imagePaths is still the empty list from its field initializer, so
        // the picker starts empty.
        selectPhotosFragment = SelectPhotosFragment.newInstance(imagePaths);
        FragmentTransaction transaction = beginTransaction();
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, but then the transaction is lost if the activity is restored.
        transaction.add(R.id.frame_content, selectPhotosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();
    }


    @Override
    public void onRightTextClick(final View v) {
        super.onRightTextClick(v);
        final ArrayList<String> selectedPaths = selectPhotosFragment.getSelectedPaths();
        if (selectedPaths.isEmpty()) {
            ToastUtil.show(getBaseActivity(), "请选择照片");
        } else {
            final HashMap<String, String> params = new HashMap<>();
            params.put("fishing_id", fishfarmId);
            params.put("location", ProjectConst.cityLocation);
            params.put("android_title", androidTitle);
            // The Handler is tied to the current thread's looper. The upload starts one second
            // after the tap, while backClick runs at once, so the page is already closing when the
            // upload begins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The pid comes from the failed record on a retry and is null for a fresh
                    // upload.
                    UploadExecutor.create(getBaseActivity(), fishfarmId, v)
                            .setFragmentClass(GatherPhotoFragment.class)
                            .setPid(uploadTable==null?null:uploadTable.getPid())
                            .setRequestMethod("fishing/addAlbum")
                            .setImageParams(new UploadImageParams(category, selectedPaths))
                            .putParams(params)
                            .setTagAndIndex(Type.ALBUM)
                            .startUpload();
                }
            }, 1000);

            backClick();
        }
    }

    /**
     * Set only when the arguments carry failure data; otherwise null.
     */
    private UploadTable uploadTable;
    private String fishfarmId;
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarm_gather_photo;
    }

    /**
     * Reports ALBUM, the same type passed to setTagAndIndex for the upload.
     */
    @Override
    public Type getUploadType() {
        return Type.ALBUM;
    }
}
