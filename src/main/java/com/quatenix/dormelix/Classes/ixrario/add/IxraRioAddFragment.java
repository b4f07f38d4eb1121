/*
 * Runs one form in two modes, chosen by the "tag" argument: adding a new shop, or reporting an
 * error on an existing one when the tag is "REPORT_ERROR". In add mode the form is validated and
 * its fields are packed into request params. Those params and the picked image go to an
 * UploadExecutor, and the screen closes. Leaving with unsaved input offers to store a draft, and a
 * draft passed back as "failuredata" refills the form. In report mode the form is prefilled from
 * the serialized model, the image is locked, and only changed fields are posted. The map and
 * photo-picker results write the shared fields lonLat, the region codes and imagePath, which both
 * submit paths read.
 */
package com.quatenix.dormelix.Classes.ixrario.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.common.util.Utility;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapLocationActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmShopDetailFragment;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import com.quatenix.dormelix.Classes.FishFarm.tool.CutImageFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 添加渔具店;
 */
public class IxraRioAddFragment extends ProjectBaseFragment implements CutImageFragment.CutImgInterface,
  ActivityBackListener {

  /**
   * Shows the chosen or cropped picture; clicking it opens the picker, except in report mode where
   * it is disabled.
   */
  @BindView(R.id.iv_yuju)
  ImageView iv_yuju;
  @BindView(R.id.iv_select_img)
  ImageView iv_select_img;
  @BindView(R.id.tv_update_pic)
  TextView tv_update_pic;
  @BindView(R.id.rg_role)
  RadioGroup rg_role;
  //渔具店
  @BindView(R.id.fshshop_add_title)
  EditText fishAddTitle;
  @BindView(R.id.fshshop_add_address)
  EditText fishAddAddress;
  @BindView(R.id.exact_address)
  EditText exact_address;
  @BindView(R.id.fshshop_add_tel)
  EditText fishAddTel;
  @BindView(R.id.tripphoto)
  EditText photoEditText;
  @BindView(R.id.ixrario_location)
  ImageView fishAddLocation;
  public static String className = IxraRioAddFragment.class.getName();
  /**
   * Key under which the image list is sent, both to the upload executor and to saved drafts.
   */
  public String imageKey = "user_shop";
  //图
  private String imagePath;
  /**
   * Request code given to the photo picker and matched in onActivityResult; it differs from 0x801,
   * which the map location screen uses.
   */
  private int pickRequestCode = 1945;
  /**
   * Set only when the arguments carry "failuredata"; its pid goes to the executor and it is handed
   * to DraftUtils.saveDraft.
   */
  private UploadTable failedUpload;
  /**
   * Stays "0" in this class; it is passed to both UploadExecutor.create and DraftUtils.saveDraft.
   */
  private String uploadId = "0";
  /**
   * Empty unless a "tag" argument is given; the value "REPORT_ERROR" switches title, validation,
   * back handling and submission.
   */
  private String entryTag = "";

  /**
   * Set when the location button is pressed, even if no fix exists and the map does not open; in
   * report mode it decides whether region codes are submitted.
   */
  public boolean locationClicked;
  public static Map<String, String> tempParams = new HashMap<>();

  /**
   * In report mode shopItem.baseInfo is read directly, so a model must be supplied whenever the
   * tag is "REPORT_ERROR".
   */
  public static IxraRioAddFragment newWithModel(String tag, IxraRioListModelItem baseModel) {
    IxraRioAddFragment fragment = new IxraRioAddFragment();
    Bundle args = new Bundle();
    args.putString("tag", tag);
    args.putSerializable("model", baseModel);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Without arguments entryTag stays "", so the fragment runs in add mode with an empty form.
   */
  public static IxraRioAddFragment newInstance() {
    IxraRioAddFragment fragment = new IxraRioAddFragment();
    return fragment;
  }

  @Override
  public void onDestroyView() {
    // Pairs with the registration in onCreate, so the activity stops routing back presses here
    // once the view is gone.
    getBaseActivity().removeActivityBackInterface(this);
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After registration the activity calls onActivityBack, which goes through backClick.
    getBaseActivity().setActivityBackInterface(this);
    if (getArguments() != null) {
      // Read here, before views exist, only to pick the title; onActivityCreated reads the
      // arguments again.
      entryTag = getArguments().getString("tag", "");
    }
    int titleId = R.string.ixrario_add_heder;
    if (entryTag.equals("REPORT_ERROR")) {
      titleId = R.string.edit_error_info;
    }
    setTitle_id(titleId);
    setIsUp(true);
    // Default location string is "longitude,latitude", e.g. longitude 120.1 and latitude 30.2 give
    // "120.1,30.2". The map result, the model's location or a draft can replace it later.
    if (ProjectConst.getBdLocation() != null) {
      lonLat = ProjectConst.getBdLocation().getLongitude() + "," + ProjectConst.getBdLocation().getLatitude();
    }
  }

  @Override
  protected int getContentLayout() {
    return R.layout.ixrario_add;
  }

  /**
   * Holds preset field values from the model (report mode) or from a draft; onActivityCreated
   * copies them into the views, and report mode compares edits against them.
   */
  public class FishFarmAdd {
    public String name = "";
    public String contact = "";
    public String telephone = "";
    public String address = "";
    public String desc = "";
    public String imagePath = "";
    public String location = "";
    public String detailAddress = "";
    public String userRole = "";
  }

  /**
   * Stays null in plain add mode with no draft, so the prefill block in onActivityCreated is
   * skipped.
   */
  private FishFarmAdd shopInfo;

  /**
   * "lon,lat" text sent as check_location in the duplicate check and as shop_location on submit.
   */
  private String lonLat;
  /**
   * Filled from the map result or a draft; fillRegionCodes fills any still-blank code from the
   * device location.
   */
  private String provinceCode = "";
  private String cityCode = "";
  private String areaCode = "";

  private IxraRioListModelItem shopItem;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    iv_yuju.setOnClickListener(this);
    iv_select_img.setOnClickListener(this);
    tv_update_pic.setOnClickListener(this);
    // All four clicks go to onClick, which dispatches by view id.
    fishAddLocation.setOnClickListener(this);
    // 显示返回按钮
    displayBackCancelBtn();
    // 显示右边文字按钮文字
    displayRightBtnText(View.VISIBLE);
    // 隐藏右边两个按钮
    displayRightBtn1(View.GONE);
    displayRightBtn2(View.GONE);

    // The right text button triggers onRightTextClick, which sends either the upload or the error
    // report.
    setRight_btn_text_bg("提交");
    
    if (getArguments() != null) {
      entryTag = getArguments().getString("tag", "");
      shopItem = (IxraRioListModelItem) getArguments().getSerializable("model");
      if (getArguments().getParcelable("failuredata") != null) {
        failedUpload = getArguments().getParcelable("failuredata");
        // Restores before the prefill block below, so the draft values reach the fields; in report
        // mode the model preset then replaces shopInfo.
        restoreDraft(failedUpload.getParams(), failedUpload.getImagePath());
      }
    }
    if (entryTag.equals("REPORT_ERROR")) {
      // 不能编辑图片
      findViewById(R.id.tv_update_pic).setClickable(false);
      findViewById(R.id.iv_select_img).setClickable(false);
      iv_yuju.setEnabled(false);

      setIsUp(false);
      // 预设值
      shopInfo = new FishFarmAdd();
      shopInfo.name = shopItem.baseInfo.name;
      shopInfo.telephone = shopItem.baseInfo.telephone;
      shopInfo.address = shopItem.baseInfo.address;
      // The model stores desc as HTML; it is turned into plain text so it can be compared with the
      // trimmed text box in onRightTextClick.
      shopInfo.desc = Html.fromHtml(shopItem.baseInfo.desc).toString();
      //存储加载默认值
      lonLat = shopItem.baseInfo.location;
      shopInfo.location = shopItem.baseInfo.location;

    } else {
      /**
       * 发送请求检测本店是否存在.
       * 检测之前必须有所填写.
       */
      fishAddTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (!v.hasFocus()) {
            checkShopName();
          }
        }
      });
      fishAddAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (!v.hasFocus()) {
            checkShopName();
          }
        }
      });
    }

    if (shopInfo != null) {
      fishAddTitle.setText(shopInfo.name);
      fishAddTel.setText(shopInfo.telephone);
      fishAddAddress.setText(shopInfo.address);
      photoEditText.setText(shopInfo.desc);
      exact_address.setText(shopInfo.detailAddress);
      // A restored image path is shown at once and the picker hints are swapped for the update
      // label, the same views onCutResult changes.
      if (!TextUtils.isEmpty(shopInfo.imagePath)) {
        imagePath = shopInfo.imagePath;
        Glide.with(this).load(imagePath).into(iv_yuju);
        findViewById(R.id.iv_select_img).setVisibility(View.GONE);
        findViewById(R.id.iv_select_tips).setVisibility(View.GONE);
        findViewById(R.id.tv_update_pic).setVisibility(View.VISIBLE);
      }
      if (!TextUtils.isEmpty(shopInfo.userRole)) {
        // 身份确定
        if ("1".equals(shopInfo.userRole)) {
          rg_role.check(R.id.rb_id_customer);
        } else {
          rg_role.check(R.id.rb_id_boss);
        }
      }

    }
  }

  /**
   * 检测底钓店铺是否已经存在.
   */
  private void checkShopName() {
    // Runs only when both title and address hold text and the call is not a fast repeat; moving
    // focus from one field to the other can fire both listeners close together.
    if (!CommTool.isFastClick() && fishAddAddress != null && !TextUtils.isEmpty(fishAddAddress.getText())
      && !TextUtils.isEmpty(fishAddTitle.getText())) {
      HashMap<String, String> params = new HashMap<>();
      params.put("name", fishAddTitle.getText().toString());
      params.put("check_location", lonLat); //经纬度
      RvModel.create(mApp, "app/syrinex/checkshopName")
        .params(params)
        .toObservable()
        .subscribe(new Action1<HttpResult>() {
          @Override
          public void call(HttpResult httpResult) {
            handleResult(httpResult);
          }

          public void handleResult(HttpResult result) {
            // Only result code 2 acts: the keyboard is hidden and a detail page is opened from
            // data.baseInfo. Other codes are ignored.
            if (result.code == 2) {
              CommTool.hideKeyboard(getBaseActivity());
              FishFarmShopDetailFragment fragment = FishFarmShopDetailFragment.newInstance("1", ProjectConst.getGson().fromJson(
                result.data.get("baseInfo").getAsJsonObject().toString(),FishFarmListModelItem.BaseInfoEntity.class));
              BaseOpen(FishFarmShopDetailFragment.TAG+"shop", fragment);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            handleError(throwable);
          }

          public void handleError(Throwable tr) {
            ToastUtil.show(mApp, R.string.network_error);
          }
        });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Map results are matched on request code before resultCode is checked, so they need only
    // non-null extras, not RESULT_OK.
    if (requestCode == 0x801) {
      if (data != null && data.getExtras() != null) {
        String location = data.getExtras().getString("location");
        lonLat = data.getExtras().getString("lonlat");
        String province = data.getExtras().getString("province");
        String city = data.getExtras().getString("city");
        String area = data.getExtras().getString("district");
        // The place names from the map are turned into codes through CityDBManager lookups,
        // replacing any codes taken from a draft.
        provinceCode = CityDBManager.getInstance(getBaseActivity()).getProvinceByName(province).getCode();
        cityCode = CityDBManager.getInstance(getBaseActivity()).getCityByName(city).getCode();
        areaCode = CityDBManager.getInstance(getBaseActivity()).getAreaByName(area).getCode();
        if (TextUtils.isEmpty(fishAddAddress.getText()) || !location.equals(fishAddAddress.getText().toString())) {
          fishAddAddress.setText(location);
          fishAddAddress.setEnabled(true);
          fishAddAddress.setSelection(location != null ? location.length() : 0);
        } else {
          fishAddAddress.setText(location);
          fishAddAddress.setEnabled(true);
          fishAddAddress.setSelection(location != null ? location.length() : 0);
        }
        // Focus moves to the detail address field and the location icon switches to its pressed
        // image.
        exact_address.requestFocus();
        fishAddLocation.setImageResource(R.drawable.ic_location_press);
      }
    } else if (resultCode == Activity.RESULT_OK) {
      if (requestCode == pickRequestCode) {
        // The first selected path goes to a CutImageFragment with a rectangular crop; the cropped
        // result returns through onCutResult.
        ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
        if (resultList != null && resultList.size() > 0) {
          FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
          CutImageFragment fragment = CutImageFragment.newInstance(resultList.get(0), CutImageFragment.TYPE_CUT);
          fragment.setRectCrop(true);
          // If a CutImageFragment is already registered under its tag, it is removed before the
          // new one built above is added.
          if (getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG) != null) {
            fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG));
          }
          fragment.setCallback(this);
          fragmentTransaction.add(R.id.common_full_content_id, fragment, CutImageFragment.TAG).addToBackStack(null);
          // This fragment is hidden and the cutter shown on the back stack;
          // commitAllowingStateLoss avoids the exception a plain commit throws after state is
          // saved.
          fragmentTransaction.show(fragment).hide(this).commitAllowingStateLoss();
        }
      }
    }
  }

  @Override
  public void onChangeSkin(int index) {

  }

  /**
   * The map opens only when a device fix exists; in report mode the current model is passed as a
   * one-item list under MODE_KEY.
   */
  public void openMapLocation() {
    if (ProjectConst.getBdLocation() == null) {
      ToastUtil.show(getBaseActivity(), "没有获取到定位信息");
    } else {
      fishAddAddress.requestFocus();
      Intent intent = new Intent(getBaseActivity(), FishFarmMapLocationActivity.class);
      //报错时传入当前店铺
      if (entryTag.equals("REPORT_ERROR")) {
        ArrayList<IxraRioListModelItem> models = new ArrayList<>();
        models.add(shopItem);
        intent.putExtra(FishFarmMapLocationActivity.MODE_KEY, models);
      }
      startActivityForResult(intent, 0x801);
      getBaseActivity().overrideLeftPendingTransition();
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.ixrario_location://底钓定位.
        openMapLocation();
        locationClicked = true;
        break;
      case R.id.iv_select_img:
      case R.id.tv_update_pic:
      case R.id.iv_yuju://图片
        // The picker is opened only when Utility.hasSdCard() reports a card; otherwise a toast is
        // shown.
        if (Utility.hasSdCard()) {
          openPhotoPicker();
        } else {
          ToastUtil.show(getActivity(), "亲，SD卡不存在，此功能不可用哦！");
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void onCutResult(int resultType, Bitmap bitmap, String s1) {
    if (!TextUtils.isEmpty(s1)) {
      // The crop is saved under the package data dir as md5 of the source path plus its extension,
      // e.g. "/x/a.jpg" becomes md5("/x/a.jpg") + ".jpg"; cropping the same source again reuses
      // that file name.
      imagePath = CommTool.getPackageDataPath() + File.separator + StringUtils.md5(s1) + s1.substring(s1.lastIndexOf("."));
      CommPicTool.saveBitmap(imagePath, bitmap);
      Glide.with(this).load(imagePath).centerCrop().into(iv_yuju);
      iv_select_img.setVisibility(View.GONE);
      findViewById(R.id.iv_select_tips).setVisibility(View.GONE);
      findViewById(R.id.tv_update_pic).setVisibility(View.VISIBLE);
    }
    // Recycling is done after saveBitmap wrote the file; Glide loads from imagePath, not from this
    // bitmap.
    if (bitmap != null) bitmap.recycle();
  }

  /**
   * 打开图片选择器
   */
  private void openPhotoPicker() {
    // The picker allows a single JPEG or PNG, from the gallery or the camera, at least 400 by 400
    // pixels.
    PhotoPickerIntent intent = new PhotoPickerIntent(getBaseActivity());
    intent.setSelectModel(SelectModel.SINGLE);
    intent.setShowCarema(true); // 是否显示拍照
    ImageConfig imageConfig = new ImageConfig();
    imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
    imageConfig.minHeight = 400;
    imageConfig.minWidth = 400;
    intent.setImageConfig(imageConfig);
    startActivityForResult(intent, pickRequestCode);
  }

  @Override
  public boolean onBackClick() {
    boolean res = true;

    if (entryTag.equals("REPORT_ERROR")) {
      res = super.onBackClick();
    } else {

      //是否有编辑内容
      boolean hasEdit = fishAddTitle != null ? (imagePath != null || !"".equals(
          fishAddTitle.getText().toString().trim()) || !"".equals(fishAddAddress.getText().toString().trim())
          || !"".equals(fishAddTel.getText().toString().trim()) || !"".equals(
        photoEditText.getText().toString().trim()) || !"".equals(
        exact_address.getText().toString().trim())) : false;

      if (hasEdit) {
        // Both dialog buttons close the screen; only OK stores a draft first, with the same params
        // the upload would send.
        AppDialogBuilder.with(getBaseActivity())
          .textDialog()
          .title("提示")
          .message("是否保存草稿？")
          .listener(new DialogListener() {
            @Override
            public void onOkClick() {
              ArrayList<String> images = null;
              if (imagePath != null) {
                images = new ArrayList<>();
                images.add(imagePath);
              }
              DraftUtils.saveDraft(failedUpload, uploadId, IxraRioAddFragment.class, buildSubmitParams(), images, imageKey,
                "syrinex/saveUserShop");

              closeActivity();
            }

            @Override
            public void onCancelClick() {
              closeActivity();
            }
          })
          .show();
      } else {
        closeActivity();
      }

    }
    return res;
  }

  @Override
  public void closeActivity() {
    // Calls the superclass backClick directly, because this class's backClick would run
    // onBackClick again and reopen the draft dialog.
    super.backClick();
    super.closeActivity();
  }

  @Override
  public void backClick() {
    // Report mode goes straight back; add mode runs onBackClick so the draft prompt can appear.
    if (entryTag.equals("REPORT_ERROR")) {
      super.backClick();
    } else {
      onBackClick();
    }

  }

  @Override
  public void onRightTextClick(View view) {
    //检测报错
    if (entryTag.equals("REPORT_ERROR")) {
      // Only fields whose trimmed text differs from the preset in shopInfo are put into the
      // report.
      if (validateForm()) {
        Map<String, String> data = new HashMap<>();
        if (!shopInfo.name.equals(fishAddTitle.getText().toString().trim())) {
          data.put("name", fishAddTitle.getText().toString().trim());
        }
        if (!shopInfo.telephone.equals(fishAddTel.getText().toString().trim())) {
          data.put("telephone", fishAddTel.getText().toString().trim());
        }
        if (!shopInfo.address.equals(fishAddAddress.getText().toString().trim())) {
          data.put("address", fishAddAddress.getText().toString().trim());
        }
        if (!TextUtils.equals(shopInfo.location, lonLat)) {
          data.put("shop_location", lonLat);
        }
        if (!shopInfo.desc.equals(photoEditText.getText().toString().trim())) {
          data.put("desc", photoEditText.getText().toString().trim());
        }
        if (!shopInfo.detailAddress.equals(exact_address.getText().toString().trim())) {
          data.put("detail_address", exact_address.getText().toString().trim());
        }
        int roleId = rg_role.getCheckedRadioButtonId();
        // The boss button maps to "2", customer to "1", and no selection to "". In report mode the
        // preset role is "", so any checked button counts as a change.
        String role = roleId == R.id.rb_id_boss ? "2" : (roleId == R.id.rb_id_customer ? "1" : "");
        if (!shopInfo.userRole.equals(role)) {
          if (roleId == R.id.rb_id_boss) {
            data.put("user_role", "2");
          } else {
            data.put("user_role", "1");
          }
        }
        // Region codes enter the report only if the location button was pressed; otherwise they
        // cannot make the diff non-empty.
        fillRegionCodes(data);
        if (data.isEmpty()) {
          //没有修改内容.
          ToastUtil.show(mApp, "您没有修改任何内容,请您先进行修改.");
          return;
        } else {
          // The shop id and type "3" are added after the emptiness check, so they never count as a
          // change.
          data.put("shop_id", shopItem.baseInfo.shop_id);//底钓店id.
          data.put("type", "3");
          MsgSubmit.create(indicator)
            .postWithListener("syrinex/errorReport", "syrinex/errorReport", data, new MsgSubmit.OnRequestListener() {

            @Override
            public void onSuccess(HttpTaskResult result) {
              // On success backClick runs, which in report mode calls the superclass backClick.
              backClick();
            }

            @Override
            public void onFailure() {

            }
          });
        }
      }
    } else {
      submitUpload(view);
    }

  }

  public void submitUpload(View view) {
    // Validation passes only with a non-empty imagePath in add mode, so the image list always
    // holds a real path.
    if (validateForm()) {
      ArrayList<String> uploadImages = new ArrayList<>();
      uploadImages.add(imagePath);

      final UploadExecutor executor = UploadExecutor.create(getBaseActivity(), uploadId, view)
        .setFragmentClass(IxraRioAddFragment.class)
        .setPid(failedUpload == null ? "" : failedUpload.getPid())
        .setRequestMethod("syrinex/saveUserShop")
        .setTagAndIndex(Type.ADD_IXRARIO)
        .setImageParams(new UploadImageParams(imageKey, uploadImages))
        .putParams(buildSubmitParams());

      // startUpload runs 1000 ms later on a main Handler, while closeActivity runs at once; the
      // executor keeps the activity and view it was created with.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          executor.startUpload();
        }
      }, 1000);
      closeActivity();
    }
  }

  @Override
  public Type getUploadType() {

    return Type.ADD_IXRARIO;
  }

  /**
   * 验证表单
   *
   * @return boolean
   */
  public boolean validateForm() {
    // Checks run in order and stop at the first failure, which shows its own toast; the image is
    // required only outside report mode.
    boolean ok = true;
    if (!entryTag.equals("REPORT_ERROR") && TextUtils.isEmpty(imagePath)) {
      ToastUtil.show(ProjectApplication.mContext, "图片不能为空！");
      ok = false;
    } else if ("".equals(fishAddTitle.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "名称不能为空！");
      ok = false;
    } else if ("".equals(fishAddAddress.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "位置不能为空！");
      ok = false;
    } else if ("".equals(exact_address.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "详细位置不能为空！");
      ok = false;
    } else if (TextUtils.isEmpty(fishAddTel.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "联系电话不能为空！");
      ok = false;
    } else if ("".equals(photoEditText.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "描述不能为空！");
      ok = false;
    }
    return ok;
  }

  /**
   * 生成上传参数
   */
  private HashMap<String, String> buildSubmitParams() {
    // Every field is always included; user_role falls back to "1" when neither button is checked.
    HashMap<String, String> params = new HashMap<>();
    params.put("name", fishAddTitle.getText().toString().trim());
    params.put("telephone", fishAddTel.getText().toString().trim());
    params.put("address", fishAddAddress.getText().toString().trim());
    params.put("desc", photoEditText.getText().toString().trim());
    params.put("shop_location", lonLat);
    // Region codes are filled in before the map is returned, possibly taking missing ones from the
    // device location.
    fillRegionCodes(params);
    params.put("detail_address", exact_address.getText().toString().trim());
    int roleId = rg_role.getCheckedRadioButtonId();
    if (roleId == R.id.rb_id_boss) {
      params.put("user_role", "2");
    } else {
      params.put("user_role", "1");
    }
    return params;
  }

  /**
   * 填入省市区编码, 为空时从百度定位结果补全.
   * 报错时只有点过定位才提交编码.
   */
  private void fillRegionCodes(Map<String, String> params) {
    // Only blank codes are filled from the device location names, so codes already set by the map
    // or a draft are kept.
    if (ProjectConst.getBdLocation() != null) {
      if (ProjectConst.getBdLocation().getProvince() != null && TextUtils.isEmpty(provinceCode)) {
        provinceCode = CityDBManager.getInstance(getBaseActivity()).getProvinceByName(ProjectConst.getBdLocation().getProvince()).getCode();
      }
      if (ProjectConst.getBdLocation().getCity() != null && TextUtils.isEmpty(cityCode)) {
        cityCode = CityDBManager.getInstance(getBaseActivity()).getCityByName(ProjectConst.getBdLocation().getCity()).getCode();
      }
      if (ProjectConst.getBdLocation().getDistrict() != null && TextUtils.isEmpty(areaCode)) {
        areaCode = CityDBManager.getInstance(getBaseActivity()).getAreaByName(ProjectConst.getBdLocation().getDistrict()).getCode();
      }
    }
    // Add mode always sends the codes; report mode sends them only after the location button was
    // pressed.
    if (entryTag.equals("REPORT_ERROR")) {
      if (locationClicked) {
        params.put("province_code", provinceCode);
        params.put("city_code", cityCode);
        params.put("area_code", areaCode);
      }
    } else {
      params.put("province_code", provinceCode);
      params.put("city_code", cityCode);
      params.put("area_code", areaCode);
    }
  }

  /**
   * 返回按钮监听.
   */
  @Override
  public boolean onActivityBack() {
    backClick();
    return false;
  }

  /**
   * The params JSON uses the same keys as buildSubmitParams; a missing key leaves that field,
   * lonLat or region code null.
   */
  private void restoreDraft(String paramsString, String imageInfo) {
    shopInfo = new FishFarmAdd();
    if (paramsString != null) {
      Map<String, String> data = JSON.parseObject(paramsString, new TypeReference<HashMap<String, String>>() {
      });
      shopInfo.name = data.get("name");
      shopInfo.telephone = data.get("telephone");
      shopInfo.address = data.get("address");
      shopInfo.desc = data.get("desc");
      shopInfo.contact = data.get("contact");
      lonLat = data.get("shop_location");
      shopInfo.detailAddress = data.get("detail_address");
      shopInfo.userRole = data.get("user_role");

      provinceCode = data.get("province_code");
      cityCode = data.get("city_code");
      areaCode = data.get("area_code");
    }

    if (imageInfo != null) {
      // The image info is a JSON array of paths, and only its first entry is restored.
      ArrayList<String> list = JSON.parseObject(imageInfo, new TypeReference<ArrayList<String>>() {
      });
      if (list != null && list.size() != 0) {
        shopInfo.imagePath = list.get(0);
      }
    }
  }
}
