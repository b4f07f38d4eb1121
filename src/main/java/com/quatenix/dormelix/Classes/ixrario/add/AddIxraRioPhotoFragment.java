/*
 * Lets the user pick photos for a shop album and queues their upload. onActivityCreated reads the
 * shop id and, when a failed upload record is passed in, restores its image list before embedding
 * a SelectPhotosFragment seeded with those paths. Tapping the right-hand text button checks the
 * selection, builds the request parameters and schedules an UploadExecutor run one second later,
 * while closing the screen at once.
 */
package com.quatenix.dormelix.Classes.ixrario.add;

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
 * Description:
 */
public class AddIxraRioPhotoFragment extends ProjectBaseFragment {
	public static final String className = AddIxraRioPhotoFragment.class.getName();

	private SelectPhotosFragment selectPhotosFragment;
	/**
	 * Stays empty on a fresh screen, so the picker opens with nothing selected; it is replaced
	 * only when failure data is present.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Non-null only when reopening a failed upload; its pid is then passed to setPid on
	 * resubmission, otherwise null is passed.
	 */
	private UploadTable uploadTable;
	private String uploadFolder = "user_shop"; //图片上传的目录
	private String fishFarmId;//鱼店id
	private String androidTitle;

	public void setAndroidTitle(String androidTitle) {
		this.androidTitle = androidTitle;
	}

	public static AddIxraRioPhotoFragment newInstance(String fishfarmId) {
		AddIxraRioPhotoFragment fragment = new AddIxraRioPhotoFragment();
		Bundle args = new Bundle();
		args.putString("fishfarmId", fishfarmId);
		fragment.setArguments(args);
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
			fishFarmId = getArguments().getString("fishfarmId");
			// newInstance puts only fishfarmId, so this branch runs only when a caller also
			// supplies a failuredata parcelable.
			if (getArguments().getParcelable("failuredata") != null) { //失败数据
				uploadTable = getArguments().getParcelable("failuredata");
				// The record's image path field holds a JSON array of strings; for example,
				// ["a.jpg","b.jpg"] becomes a two-item list.
				imagePaths = JSON.parseObject(uploadTable.getImagePath(), new TypeReference<ArrayList<String>>() {});
			}
		}
		selectPhotosFragment = SelectPhotosFragment.newInstance(imagePaths);
		FragmentTransaction transaction = beginTransaction();
		transaction.add(R.id.frame_content, selectPhotosFragment, SelectPhotosFragment.TAG).commitAllowingStateLoss();
	}

	@Override
	public void onRightTextClick(final View view) {
		super.onRightTextClick(view);
		// The submitted paths come from the picker's current selection, not from imagePaths, so
		// photos the user removed are dropped.
		final ArrayList<String> paths = selectPhotosFragment.getSelectedPaths();
		if (paths.isEmpty()) {
			ToastUtil.showToast(getBaseActivity(), "请选择照片");
			return;
		}
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("shop_id", fishFarmId);
		// androidTitle stays null unless setAndroidTitle was called; HashMap accepts the null
		// value.
		params.put("location", ProjectConst.cityLocation);  //所在地
		params.put("android_title", androidTitle);


		// The Handler posts to the current thread's looper, and backClick below runs first, so the
		// upload starts about one second after the screen has been asked to close.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UploadExecutor.create(getBaseActivity(), fishFarmId, view)
						.setFragmentClass(AddIxraRioPhotoFragment.class)
						.setPid(uploadTable == null ? null : uploadTable.getPid())
						.setRequestMethod("syrinex/addShopAlbum")
						.setImageParams(new UploadImageParams(uploadFolder, paths))
						.putParams(params)
						.setTagAndIndex(Type.ALBUM)
						.startUpload();
			}
		}, 1000L);
		backClick();
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fishfarm_gather_photo;
	}

	/**
	 * Matches the ALBUM tag given to the upload above.
	 */
	@Override
	public Type getUploadType() {
		return Type.ALBUM;
	}
}
