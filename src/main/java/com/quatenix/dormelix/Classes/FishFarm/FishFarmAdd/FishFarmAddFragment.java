/*
 * Runs a form for adding a fishing spot or, when the "tag" argument is "REPORT_ERROR", for
 * reporting corrections to an existing spot. Starting values come from the spot passed as "model"
 * or from a stored upload's JSON via fillFromJson. Either source is first placed in a FishFarmAdd
 * holder and then copied into the views. Type, fish-kind and charge pickers open other fragments
 * and send their choices back through event-bus @Subscribe handlers, which store them and set
 * change flags; the map screen and the photo picker with cropper report back through
 * onActivityResult and onCutResult. On submit, report mode sends only fields that differ from the
 * holder to "fishing/errorReport"; add mode builds the full parameter set and hands it with the
 * image to UploadExecutor. Backing out of a non-empty add form offers to save a draft.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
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
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapLocationActivity;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmShopDetailFragment;
import com.quatenix.dormelix.Classes.FishFarm.tool.CityDBManager;
import com.quatenix.dormelix.Classes.FishFarm.tool.CutImageFragment;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Registers itself as the activity's back listener in onCreate and removes it in onDestroyView and
 * exitPage. It receives the cropped image through onCutResult.
 */
public class FishFarmAddFragment extends ProjectBaseFragment implements CutImageFragment.CutImgInterface,ActivityBackListener
{
    /**
     * Set only when the arguments carry "failuredata". It supplies the pid to UploadExecutor and
     * is passed to DraftUtils.saveDraft, where it is null for a fresh form.
     */
    private UploadTable uploadTable;
    public static String TAG = FishFarmAddFragment.class.getName();
    public static Map<String,String> TAG_MAP = new HashMap<>();
    @BindView(R.id.fish_add_title_id)
    EditText fishAddTitle;
    @BindView(R.id.fish_add_address_id)
    EditText fishAddAddress;
    @BindView(R.id.exact_address)
    EditText exact_address ;
    @BindView(R.id.fish_add_location)
    ImageView fishAddLocation;
    @BindView(R.id.fish_add_type_id)
    LinearLayout fishAddTypeId;
    @BindView(R.id.fish_add_type)
    TextView fishAddType;
    @BindView(R.id.fish_add_charge_id)
    LinearLayout fishAddChargeId;
    @BindView(R.id.fish_add_kind_id)
    LinearLayout fishAddKindId;
    @BindView(R.id.fish_add_kind)
    TextView fishAddKind;
    @BindView(R.id.fish_add_charge)
    TextView fishAddCharge;
    @BindView(R.id.photo_edit_text)
    EditText photoEditText;
    @BindView(R.id.fish_add_tel_id)
    EditText fishAddTel;
    @BindView(R.id.iv_diaochang)
    ImageView iv_diaochang;
    @BindView(R.id.iv_select_img)
    ImageView ivSelectImg;
    /**
     * Key under which the image paths are sent, both for the upload and for the saved draft.
     */
    public String uploadKey = "user_fishing";
    /**
     * Request code for the photo picker, matched in onActivityResult to tell its result from the
     * map result (2049).
     */
    private int photoRequestCode = 1945;
    /**
     * Fish groups whose Fish items carry the isChecked flags. Null until the kind picker opens or
     * a selection event or restore fills it.
     */
    private ArrayList<FishTypeModel> fishTypes;
    /**
     * Fishing-type choices with their isChecked flags. Loaded lazily and reused, so earlier ticks
     * are kept when the picker reopens.
     */
    private ArrayList<DialogItem> fishingTypeItems;
    /**
     * Chosen charge, set only by onEventSelectCharges. Add mode refuses to submit while it is
     * null.
     */
    ChargesModel charges;
    /**
     * Local path of the cropped photo. It stays null until a crop is saved or a restored upload
     * supplies one.
     */
    private String imagePath;
    /**
     * Draft identifier passed to saveDraft and UploadExecutor. It is not reassigned in this class.
     */
    private String draftId = "0";
    /**
     * Location as "longitude,latitude", for example "120.15,30.28". It starts from the device
     * location in onCreate and is overwritten by a map pick, by the corrected spot's stored
     * location, or by restored params.
     */
    private String lonLat;
    @BindView(R.id.rg_role)
    RadioGroup rg_role;

    /**
     *编辑类型 tag 为空表示新增 ，否则是编辑纠错
     */
    private String tag = "";
    /**
     * Baseline values. In report mode, onRightTextClick compares each field against them to decide
     * what to send. In both modes they fill the views once.
     */
    private FishFarmAdd farmAdd;
    /**
     * Region codes stay empty until a map pick, a restore or the fillRegionCodes fallback sets
     * them.
     */
    private String provinceCode = "";
    private String cityCode ="";
    private String areaCode ="" ;
    /**
     * Field defaults are "" so the equals comparisons in onRightTextClick have a non-null receiver
     * when the values are set from baseInfo.
     */
    public class FishFarmAdd {
        public String name = "";
        public String contact = "";
        public String telephone = "";
        public String price = "";
        public String address = "";
        public String desc = "";
        public String imagePath = "";
        public String fishingLocation = "";
        public String detailAddress = "";
        public String userRole = ""; //"1"客户 ,"2"老板
    }
    /**
     * Spot being corrected, read from the "model" argument. Report mode dereferences it, so that
     * mode needs it to be non-null.
     */
    private FishFarmListModelItem farmItem;

    @Override
    public void onDestroyView()
    {
        // Unregistered before the view goes away, so back presses no longer reach a fragment
        // without views.
        getBaseActivity().removeActivityBackInterface(this);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With this registration, hardware back goes to onActivityBack and from there to backClick
        // with its draft prompt.
        getBaseActivity().setActivityBackInterface(this);
        if(getArguments() != null)
        {
            // Read this early so the title can be chosen before any view exists; onActivityCreated
            // reads it again.
            tag = getArguments().getString("tag","");
        }
        setTitle_id(tag.equals("REPORT_ERROR") ? R.string.edit_error_info :R.string.fish_add_heder);
        setIsUp(true);
        // Default location for a new spot; lonLat stays null when no location is known.
        if(ProjectConst.getLocation() != null){
            lonLat = ProjectConst.getLocation().getLongitude() + "," + ProjectConst.getLocation().getLatitude();
        }
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.fishfarm_add_fragment;
    }

    /**
     * With no arguments, tag stays "" and the fragment runs in add mode.
     */
    public static FishFarmAddFragment newInstance()
    {
        return new FishFarmAddFragment();
    }

    /**
     * Passes the mode tag and the spot to correct; both are read back from the arguments in
     * onCreate and onActivityCreated.
     */
    public static FishFarmAddFragment newInstance(String tag,FishFarmListModelItem farmItem)
    {
        FishFarmAddFragment fragment = new FishFarmAddFragment();
        Bundle arg = new Bundle();
        arg.putString("tag",tag);
        arg.putSerializable("model",farmItem);
        fragment.setArguments(arg);

        return fragment;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Needed before any picker opens so that the @Subscribe handlers below get the selections.
        CommTool.registerEventBus(this);
        fishAddChargeId.setOnClickListener(this);
        fishAddKindId.setOnClickListener(this);
        fishAddTypeId.setOnClickListener(this);
        fishAddLocation.setOnClickListener(this);
        // This layout field is declared further down the class; binding happens before this method
        // runs, so the declaration order does not matter.
        fish_add_address_layout.setOnClickListener(this);
        ivSelectImg.setOnClickListener(this);
        iv_diaochang.setOnClickListener(this);
        displayBackCancelBtn();
        displayRightBtnText(View.VISIBLE);
        displayRightBtn1(View.GONE);
        displayRightBtn2(View.GONE);
        setRight_btn_text_bg("提交");

        if(getArguments() != null)
        {
            tag = getArguments().getString("tag","");
            farmItem = (FishFarmListModelItem)getArguments().getSerializable("model");
            // A stored upload restores the form. Its params JSON and image-path JSON go through
            // fillFromJson, which creates farmAdd, and the views are filled from farmAdd further
            // down.
            if(getArguments().getParcelable("failuredata") != null)
            {
                uploadTable = getArguments().getParcelable("failuredata");
                fillFromJson(uploadTable.getParams(),uploadTable.getImagePath());
            }
        }

        // In report mode the photo cannot be changed and the form is filled from
        // farmItem.baseInfo.
        if(tag.equals("REPORT_ERROR"))
        {
            findViewById(R.id.tv_update_pic).setClickable(false);
            findViewById(R.id.iv_select_img).setClickable(false);
            iv_diaochang.setClickable(false);
            setIsUp(false);
            FishFarmListModelItem.BaseInfoEntity baseInfo = farmItem.baseInfo;
            farmAdd = new FishFarmAdd();
            farmAdd.name = baseInfo.name;
            farmAdd.telephone = baseInfo.telephone;
            farmAdd.address = baseInfo.address;
            // The stored description is HTML; it is turned into plain text so that it matches what
            // the text box shows when onRightTextClick compares the two.
            farmAdd.desc = Html.fromHtml(baseInfo.desc).toString();
            farmAdd.price = baseInfo.price;
            // Keeps lonLat equal to the stored location, so an untouched location adds no
            // fishing_location entry to the report.
            lonLat = baseInfo.location;
            farmAdd.fishingLocation = baseInfo.location;
            //fishing_type
            if(baseInfo.fishing_type != null && !"".equals(baseInfo.fishing_type))
            {
                ArrayList<DialogItem> cacheTypeItems = loadFishingTypeItems();
                List<String> fishingArray = Arrays.asList(baseInfo.fishing_type.split(","));
                for(DialogItem item : cacheTypeItems)
                {
                    if(fishingArray.contains(item.id))
                    {
                        item.isChecked = true;
                    }
                }
                FishFarmTypeFragment.FishFarmType type = new FishFarmTypeFragment.FishFarmType();
                type.items = cacheTypeItems;
                onEventFishFarmType(type);
            }
            //fishs
            if(baseInfo.fishs != null && !"".equals(baseInfo.fishs))
            {
                List<String> fishArray = Arrays.asList(baseInfo.fishs.split(","));
                ArrayList<FishTypeModel> cacheFishs = loadFishTypes();
                for(FishTypeModel model : cacheFishs != null ? cacheFishs : new ArrayList<FishTypeModel>())
                {
                    if(model.getListFish() != null)
                    {
                        for(Fish fish : model.getListFish())
                        {
                            if(fishArray.contains(fish.getFish_id()))
                            {
                                fish.isChecked = true;
                            }
                        }
                    }
                }
                // The handler stores the groups, shows the ticked names and sets fishChanged.
                onEventFishTypeSel(cacheFishs);
            }

        }
        else
        {
            // In add mode only, leaving the name or the address box checks whether a spot with
            // that name already exists.
            fishAddTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!v.hasFocus()) {
                        checkFishingName();
                    }
                }
            });
            fishAddAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!v.hasFocus()) {
                        checkFishingName();
                    }
                }
            });
        }
        // farmAdd is non-null only in report mode or after a restore. In report mode detailAddress
        // and imagePath stay "", so the photo block is skipped.
        if(farmAdd != null){
            fishAddTitle.setText(farmAdd.name);
            fishAddTel.setText(farmAdd.telephone);
            fishAddCharge.setText(farmAdd.price);
            fishAddAddress.setText(farmAdd.address);
            photoEditText.setText(farmAdd.desc);
            exact_address.setText(farmAdd.detailAddress);
            if(!TextUtils.isEmpty(farmAdd.imagePath))
            {
                this.imagePath = farmAdd.imagePath;
                Glide.with(this).load(imagePath).centerCrop().into(iv_diaochang);
                findViewById(R.id.iv_select_img).setVisibility(View.GONE);
                findViewById(R.id.iv_select_tips).setVisibility(View.GONE);
                findViewById(R.id.tv_update_pic).setVisibility(View.VISIBLE);
            }
            // "1" selects the customer button; any other non-empty value selects the boss button.
            if(!TextUtils.isEmpty(farmAdd.userRole)){
                if("1".equals(farmAdd.userRole)){
                    rg_role.check(R.id.rb_id_customer);
                }else{
                    rg_role.check(R.id.rb_id_boss);
                }
            }
        }
    }

    /**
     * 检查钓点名称是否已存在，存在则打开已有钓点的详情
     */
    private void checkFishingName()
    {
        // Runs only with network access and with both name and address filled in. Otherwise
        // nothing is sent.
        if(CommTool.isNetworkAvailable(getBaseActivity()) && fishAddAddress != null && !TextUtils.isEmpty(fishAddAddress.getText())
                && !TextUtils.isEmpty(fishAddTitle.getText()))
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("name",fishAddTitle.getText().toString());
            // Sends the current lonLat, which may be null when no location has been obtained.
            params.put("check_location",lonLat);
            RvModel.create(mApp,"app/fishing/checkfishingname").setParams(params).request().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    HttpResult result = (HttpResult) o;
                    // Code 2 means the name is taken. The existing spot's baseInfo is parsed from
                    // the response and its detail page is opened over this form.
                    if(result.code == 2)
                    {
                        CommTool.hideKeyboard(FishFarmAddFragment.this.getBaseActivity());
                        FishFarmShopDetailFragment fragment = FishFarmShopDetailFragment.newInstance("1",
                                ProjectConst.getGson().fromJson(result.data.get("baseInfo").getAsJsonObject().toString(),
                                        FishFarmListModelItem.BaseInfoEntity.class));
                        FishFarmAddFragment.this.BaseOpen(FishFarmShopDetailFragment.TAG + "farm", fragment);
                    }
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    // A failed request only shows a network-error toast; the form is left as it
                    // is.
                    ToastUtil.showResource(FishFarmAddFragment.this.mApp, R.string.network_error);
                }
            });
        }
    }

    @Override
    public void onChangeSkin(int skinId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Map result from openMapLocation. It is handled whatever the result code is, and the
        // early return keeps it out of the photo branch.
        if(requestCode == 2049)
        {
            if((data != null) && (data.getExtras() != null))
            {
                String address = data.getExtras().getString("location");
                lonLat = data.getExtras().getString("lonlat");
                String province = data.getExtras().getString("province");
                String city = data.getExtras().getString("city");
                String area = data.getExtras().getString("district");
                // Region codes are looked up by the names the map returned. They take precedence
                // over the device-location fallback in fillRegionCodes.
                provinceCode = CityDBManager.getInstance(getBaseActivity()).getProvinceByName(province).getCode();
                cityCode = CityDBManager.getInstance(getBaseActivity()).getCityByName(city).getCode();
                areaCode = CityDBManager.getInstance(getBaseActivity()).getAreaByName(area).getCode();
                if(!TextUtils.isEmpty(fishAddAddress.getText()) && address.equals(fishAddAddress.getText().toString()))
                {
                    fishAddAddress.setText(address);
                    fishAddAddress.setEnabled(true);
                    // Puts the cursor after the address text; a null address places it at 0.
                    fishAddAddress.setSelection(address == null?0:address.length());
                }
                else
                {
                    fishAddAddress.setText(address);
                    fishAddAddress.setEnabled(true);
                    fishAddAddress.setSelection(address == null?0:address.length());
                }
                // Moves focus to the detail-address box and switches the pin icon to its pressed
                // image to show that a location was picked.
                exact_address.requestFocus();
                fishAddLocation.setImageResource(R.drawable.ic_location_press);

            }
            return ;
        }
        // Photo result: only an OK result is used, and only its first path, since the picker is in
        // single-select mode.
        if (resultCode == Activity.RESULT_OK && requestCode == photoRequestCode)
        {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0){

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                CutImageFragment fragment = CutImageFragment.newInstance(paths.get(0),CutImageFragment.TYPE_CUT);
                fragment.setRectCrop(true);
                // An existing crop fragment with this tag is removed and replaced by the new one,
                // and the callback is set on the new one.
                if(getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG) != null){
                    fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG));
                }
                fragment.setCallback(this);
                fragmentTransaction.add(R.id.common_fragment_content, fragment, CutImageFragment.TAG).addToBackStack(null);
                // Shows the cropper and hides this form until the crop ends.
                // commitAllowingStateLoss avoids an exception when state has already been saved.
                fragmentTransaction.show(fragment).hide(this).commitAllowingStateLoss();
            }
        }
    }

    public void openMapLocation()
    {
        // The map screen opens only when a device location is known; otherwise a toast is shown.
        if(ProjectConst.getLocation() == null)
        {
            ToastUtil.showMessage(getBaseActivity(),"没有获取到定位信息");
        }
        else
        {
            fishAddAddress.requestFocus();
            Intent intent = new Intent(getBaseActivity(), FishFarmMapLocationActivity.class);
            // In report mode the map screen receives the spot being corrected under MODE_KEY.
            if(tag.equals("REPORT_ERROR"))
            {
                ArrayList<FishFarmListModelItem> farmItems = new ArrayList<>();
                farmItems.add(farmItem);
                intent.putExtra(FishFarmMapLocationActivity.MODE_KEY, farmItems);
            }
            // The result comes back to onActivityResult under request code 2049.
            startActivityForResult(intent, 2049);
            getBaseActivity().overrideLeftPendingTransition();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.fish_add_address_id:
            case R.id.fish_add_location:
                openMapLocation();
                // Set as soon as the map is opened, even if no location comes back. In report mode
                // this flag decides whether region codes are sent.
                locationChanged = true;
                break;
            case R.id.fish_add_type_id:

                // Loads the type list only when none is held, so ticks from an earlier visit
                // survive.
                if((fishingTypeItems == null) || (fishingTypeItems.size() == 0))
                {
                    fishingTypeItems = loadFishingTypeItems();

                }
                BaseOpen(FishFarmTypeFragment.TAG,FishFarmTypeFragment.newInstance("选择钓点类型",fishingTypeItems));
                break;
            case R.id.fish_add_charge_id:
            {
                // Passes the current charge, possibly null, so the picker can show it.
                FishChargesFragment fishChargesFragment = FishChargesFragment.newInstance(charges);
                BaseOpen(FishChargesFragment.TAG, fishChargesFragment);
                break;
            }
            case R.id.fish_add_kind_id:
                // Loaded once and then reused, which keeps the fish ticks between visits.
                if(fishTypes == null)
                {
                    fishTypes = loadFishTypes();
                }
                BaseOpen(FishTypeSelectFragment.CLASS_NAME,FishTypeSelectFragment.newInstance(fishTypes));
                break;
            case R.id.iv_diaochang:
            case R.id.iv_select_img:
            case R.id.tv_update_pic:
            {
                // The photo picker is opened only when an SD card is present.
                if(Utility.hasSdCard())
                {
                    openPhotoPicker();

                }
                else
                {
                    ToastUtil.showMessage(getActivity(),"亲，SD卡不存在，此功能不可用哦！");
                }
                break;
            }
        }
    }
    @Override
    public void onCutResult(int type,Bitmap bitmap, String name) {
        if(!TextUtils.isEmpty(name)){

            // The cache file name is the MD5 of the cropped name plus that name's extension; for
            // example "a.jpg" becomes md5("a.jpg") + ".jpg".
            imagePath = CommTool.getPicCachePath()+ File.separator+ StringUtils.md5(name)+name.substring(name.lastIndexOf("."));
            CommPicTool.saveBitmap(imagePath,bitmap);
            Glide.with(this).load(imagePath).centerCrop().into(iv_diaochang);
            findViewById(R.id.iv_select_img).setVisibility(View.GONE);
            findViewById(R.id.iv_select_tips).setVisibility(View.GONE);
            findViewById(R.id.tv_update_pic).setVisibility(View.VISIBLE);
        }
        // The bitmap is freed once written, because the preview reloads the image from the saved
        // file.
        if(bitmap != null){
            bitmap.recycle();
        }
    }
    /**
     * Single selection, camera allowed, JPEG or PNG only, and at least 400×400 pixels. The result
     * arrives under photoRequestCode.
     */
    private void openPhotoPicker(){
        PhotoPickerIntent intent = new PhotoPickerIntent(getBaseActivity());
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        ImageConfig config = new ImageConfig();
        config.mimeType = new String[]{"image/jpeg","image/png"};
        config.minHeight = 400;
        config.minWidth = 400;
        intent.setImageConfig(config);
        startActivityForResult(intent, photoRequestCode);
    }
    @Override
    public void backClick() {
        boolean have = false;
        if(tag.equals("REPORT_ERROR"))
        {
            super.backClick();
            return ;
        }
        // The null check covers a call made when the views are not bound.
        if(fishAddTitle != null && (imagePath != null ||
        !"".equals(fishAddTitle.getText().toString().trim()) || !"".equals(fishAddAddress.getText().toString().trim())
                || !"".equals(fishAddType.getText().toString().trim()) || !"".equals(fishAddCharge.getText().toString().trim())
                || !"".equals(fishAddKind.getText().toString().trim()) || !"".equals(fishAddTel.getText().toString().trim())
                || !"".equals(photoEditText.getText().toString().trim()) || !"".equals(exact_address.getText().toString().trim()))){

            have = true;
        }

        if(have){
            AppDialogBuilder.with(getBaseActivity()).textDialog().title("提示").message("是否保存草稿？").listener(new DialogListener() {
                @Override
                public void onOkClick() {
                    ArrayList<String> paths = null;
                    if(imagePath != null){
                        paths = new ArrayList<String>();
                        paths.add(imagePath);
                    }
                    // Both dialog buttons leave the page. OK first saves the current params and
                    // photo path as a draft for "fishing/saveFishing".
                    DraftUtils.saveDraft(uploadTable,draftId, FishFarmAddFragment.class,buildSubmitParams(),paths,uploadKey,"fishing/saveFishing");
                    exitPage();
                }

                @Override
                public void onCancelClick() {
                    exitPage();

                }
            }).show();
        }else {
            super.backClick();
        }
    }

    /**
     * Leaves through the base back handling, then drops the back-listener registration so later
     * back presses skip this fragment.
     */
    public void exitPage(){
        super.backClick();
        getBaseActivity().removeActivityBackInterface(this);
    }

    @Override
    public void onRightTextClick(View v)
    {
        // Report mode sends only the fields that differ from farmAdd, compared after trimming the
        // text.
        if(tag.equals("REPORT_ERROR"))
        {
            if(!validateInput())
            {
                return;
            }
            Map<String,String> params = new HashMap<>();
            if(!farmAdd.name.equals(fishAddTitle.getText().toString().trim())){
                params.put("name",fishAddTitle.getText().toString().trim());
            }
            if(!farmAdd.telephone.equals(fishAddTel.getText().toString().trim())){
                params.put("telephone",fishAddTel.getText().toString().trim());
            }
            if(!farmAdd.address.equals(fishAddAddress.getText().toString().trim())){
                params.put("address",fishAddAddress.getText().toString().trim());
            }
            if(!farmAdd.fishingLocation.equals(lonLat)){
                params.put("fishing_location",lonLat);
            }
            if(!farmAdd.desc.equals(photoEditText.getText().toString().trim())){
                params.put("desc",photoEditText.getText().toString().trim());
            }
            // chargeChanged is set only by onEventSelectCharges. When charges is null, the typed
            // price is sent with price_type "0".
            if(chargeChanged){
                if(charges != null){
                    params.put("price",charges.getPrice());
                    params.put("price_type",charges.getType());
                }else{
                    params.put("price_type","0");
                    params.put("price",fishAddCharge.getText().toString().trim());
                }
            }
            // Joins the ticked type ids with commas: ids "1" and "4" give "1,4". With nothing
            // ticked the value is null.
            if((fishingTypeItems != null) && typeChanged)
            {
                StringBuilder fragBuilder = new StringBuilder();
                for(DialogItem item : fishingTypeItems)
                {
                    if(item.isChecked)
                    {
                        fragBuilder.append(item.id);
                        fragBuilder.append(",");
                    }
                }

                String fishingTypes = fragBuilder.toString();
                fishingTypes = ("".equals(fishingTypes)) ? null : fishingTypes.substring(0, fishingTypes.lastIndexOf(","));
                params.put("fishing_type", fishingTypes);
            }
            {
                // Fish ids are sent only when at least one fish is ticked and the fish picker
                // reported a change, so clearing every fish sends nothing.
                List<Fish> checkedFish = collectCheckedFish(fishTypes);

                if (checkedFish.size() != 0 && fishChanged) {
                    StringBuilder fishBuilder = new StringBuilder();
                    for (Fish fish : checkedFish) {
                        if (fish.isChecked) {
                            fishBuilder.append(fish.getFish_id());
                            fishBuilder.append(",");
                        }
                    }
                    String fishs = fishBuilder.toString();
                    fishs = (!"".equals(fishs)) ? fishs.substring(0, fishs.lastIndexOf(",")) : null;
                    params.put("fishs", fishs);
                }
            }
            if(!farmAdd.detailAddress.equals(exact_address.getText().toString().trim())){
                params.put("detail_address",exact_address.getText().toString().trim());
            }
            // Maps the checked button to "2" for boss, "1" for customer and "" for none. When this
            // differs from the original, any value other than boss is sent as "1".
            int checkedId = rg_role.getCheckedRadioButtonId();
            if(!farmAdd.userRole.equals(checkedId == R.id.rb_id_boss ? "2" : checkedId == R.id.rb_id_customer ? "1" : ""))
            {
                if(checkedId == R.id.rb_id_boss){
                    params.put("user_role","2");
                }else{
                    params.put("user_role","1");
                }
            }
            // Region codes are added only when locationChanged is set.
            fillRegionCodes(params);
            // An empty map means nothing changed. The check runs before fishing_id and type are
            // added, so those two never count as edits.
            if(params.size() == 0)
            {
                ToastUtil.showMessage(mApp,"您没有修改任何内容,请您先进行修改.");
                return ;
            }
            params.put("fishing_id",farmItem.baseInfo.fishing_id);
            // A fixed type value "3" goes with every correction report.
            params.put("type","3");
            MsgSubmit.create(this.indicator).postWithListener("fishing/errorReport", "fishing/errorReport", params, new MsgSubmit.OnRequestListener()
            {
                @Override
                public void onSuccess(HttpTaskResult result)
                {
                    // On success, backClick runs; in report mode it simply leaves the page.
                    backClick();
                }

                @Override
                public void onFailure()
                {

                }
            });
            return ;
        }
        // Add mode: validate, then upload the full parameter set.
        submitUpload(v);
    }
    @BindView(R.id.fish_add_address_layout)
    LinearLayout fish_add_address_layout;
    @BindView(R.id.linearLayoutEdit)
    LinearLayout linearLayoutEdit;

    /**
     * Change flags set by the picker handlers and by tapping the location controls. fillFromJson
     * clears the type, fish and charge flags after restoring, so restored values do not count as
     * edits.
     */
    public boolean locationChanged;
    public boolean typeChanged;
    public boolean fishChanged;
    public boolean chargeChanged;

    /**
     * 填充省份,城市,地区的代码
     */
    private void fillRegionCodes(Map<String,String> params)
    {
        // Fills only the codes that are still empty from the device location, so codes from a map
        // pick or a restore are kept.
        if(ProjectConst.getLocation() != null)
        {
            if((ProjectConst.getLocation().getProvince() != null) && TextUtils.isEmpty(this.provinceCode)){
                this.provinceCode = CityDBManager.getInstance(getBaseActivity()).getProvinceByName(ProjectConst.getLocation().getProvince()).getCode();
            }
            if((ProjectConst.getLocation().getCity() != null) && TextUtils.isEmpty(this.cityCode)){
                cityCode = CityDBManager.getInstance(getBaseActivity()).getCityByName(ProjectConst.getLocation().getCity()).getCode();
            }
            if((ProjectConst.getLocation().getDistrict() != null) && TextUtils.isEmpty(this.areaCode)){
                areaCode = CityDBManager.getInstance(getBaseActivity()).getAreaByName(ProjectConst.getLocation().getDistrict()).getCode();
            }
        }
        // Report mode adds the codes only after a location tap; add mode always adds them, even
        // when they are empty.
        if(tag.equals("REPORT_ERROR"))
        {
            if(locationChanged)
            {
                params.put("province_code",this.provinceCode);
                params.put("city_code",this.cityCode);
                params.put("area_code",this.areaCode);
            }
        }
        else
        {
            params.put("province_code",this.provinceCode);
            params.put("city_code",this.cityCode);
            params.put("area_code",this.areaCode);
        }
    }
    /**
     * Validates, builds the executor with the photo, params and the pid of a stored upload, starts
     * it after 1000 ms and leaves the page at once.
     */
    public void submitUpload(View v){
        if(!validateInput())return;

        ArrayList<String> paths = new ArrayList<>();
        // validateInput has already rejected an empty imagePath in add mode, so the list holds a
        // real path.
        paths.add(imagePath);
        final UploadExecutor executor = UploadExecutor.create(getBaseActivity(),draftId,v)
        .setFragmentClass(FishFarmAddFragment.class)
                .setPid((uploadTable == null)?"":uploadTable.getPid())
        .setRequestMethod("fishing/saveFishing")
        .setTagAndIndex(Type.ADD_POND)
        .setImageParams(new UploadImageParams(uploadKey, paths))
        .putParams(buildSubmitParams());

        // The Handler is bound to the calling thread's looper, so the upload is started on that
        // thread after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executor.startUpload();
            }
        },1000);
        exitPage();
    }

    @Override
    public Type getUploadType() {
        return Type.ADD_POND;
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The image and
     * charge checks apply only in add mode. A phone number is required when the type label
     * contains any of three listed type names.
     */
    public boolean validateInput(){
        if ( !tag.equals("REPORT_ERROR") && TextUtils.isEmpty(imagePath)){
            ToastUtil.showMessage(ProjectApplication.mContext,"图片不能为空！");
        }else if ("".equals(fishAddTitle.getText().toString().trim())){
            ToastUtil.showMessage(ProjectApplication.mContext,"钓点名称不能为空！");
        }else if ("".equals(fishAddAddress.getText().toString().trim())){
            ToastUtil.showMessage(ProjectApplication.mContext,"钓点位置不能为空！");
        }else if ("".equals(exact_address.getText().toString().trim())){
            ToastUtil.showMessage(ProjectApplication.mContext,"详细地址不能为空！");
        }else {

            String typeS = fishAddType.getText().toString().trim();
            if (TextUtils.isEmpty(typeS)){
                ToastUtil.showMessage(ProjectApplication.mContext,"钓点类型不能为空！");
            }else if (charges == null && !tag.equals("REPORT_ERROR") ){
                ToastUtil.showMessage(ProjectApplication.mContext,"收费类型不能为空！");
            }else if((typeS.indexOf("黑坑") != -1 || typeS.indexOf("斤塘") != -1 || typeS.indexOf("农家乐") != -1 )&& TextUtils.isEmpty(fishAddTel.getText().toString().trim())){
                ToastUtil.showMessage(ProjectApplication.mContext,"联系电话不能为空！");
            }else if ("".equals(photoEditText.getText().toString().trim())){
                ToastUtil.showMessage(ProjectApplication.mContext,"描述不能为空！");
            }else {
                return true;
            }
        }
        return false;
    }



    /**
     * Builds the full add-mode set. fishing_type is added only when type items were loaded, fishs
     * only when a fish is ticked, and user_role falls back to "1" when no boss is chosen.
     */
    private HashMap<String,String> buildSubmitParams(){

        HashMap<String,String> params = new HashMap<>();
        params.put("name",fishAddTitle.getText().toString().trim());
        params.put("telephone",fishAddTel.getText().toString().trim());
        if(charges != null){
            params.put("price_id",charges.getPriceId());
            params.put("price",charges.getPrice());
            params.put("price_type",charges.getType());
        }

        StringBuilder fragBuilder = new StringBuilder();
        if(fishingTypeItems != null)
        {
            for(DialogItem item : fishingTypeItems)
            {
                if(item.isChecked)
                {
                    fragBuilder.append(item.id);
                    fragBuilder.append(",");
                }
            }

            String addFishingType = fragBuilder.toString();
            addFishingType = ("".equals(addFishingType))?null:addFishingType.substring(0, addFishingType.lastIndexOf(","));
            params.put("fishing_type",addFishingType);
        }

        List<Fish> checkedFish = collectCheckedFish(fishTypes);

        if(checkedFish.size() != 0)
        {
            StringBuilder fishBuilder = new StringBuilder();
            for(Fish fish : checkedFish)
            {
                if(fish.isChecked)
                {
                    fishBuilder.append(fish.getFish_id());
                    fishBuilder.append(",");
                }
            }
            String fishs = fishBuilder.toString();
            fishs = (!"".equals(fishs))?fishs.substring(0, fishs.lastIndexOf(",")):null;
            params.put("fishs",fishs);
        }
        params.put("address", fishAddAddress.getText().toString().trim());
        params.put("desc",photoEditText.getText().toString().trim());
        params.put("fishing_location",lonLat);
        fillRegionCodes(params);
        params.put("detail_address",exact_address.getText().toString().trim());
        int checkedId = rg_role.getCheckedRadioButtonId();
        if(checkedId == R.id.rb_id_boss){
            params.put("user_role","2");
        }else{
            params.put("user_role","1");
        }

        return params;
    }

    @Override
    public boolean onActivityBack() {
        backClick();
        return false;
    }

    /**
     * Builds a fresh, unticked list from the values of the first filt_type group in the data
     * config. It returns an empty list when that config is absent.
     */
    public ArrayList<DialogItem> loadFishingTypeItems()
    {
        ArrayList<DialogItem> result = new ArrayList<>();
        List<DataConfigModel.FishingEntity.FiltTypeEntity.ValueEntity> items = ProjectConst.dataConfig.fishing.filt_type != null ? ProjectConst.dataConfig.fishing.filt_type.get(0).value : null;
        if(items != null)
        {
            for(DataConfigModel.FishingEntity.FiltTypeEntity.ValueEntity type : items)
            {
                DialogItem item = new DialogItem();
                item.id = type.id;
                item.name = type.name;
                result.add(item);
            }
        }
        return result;
    }
    @Subscribe
    public void onEventFishFarmType(FishFarmTypeFragment.FishFarmType model)
    {
        this.fishingTypeItems = model.items;
        StringBuilder builder = new StringBuilder();

        for(DialogItem item : this.fishingTypeItems)
        {
            if(item.isChecked)
            {
                builder.append(item.name);
                builder.append(",");
            }
        }

        String tempTypes = builder.toString();
        this.fishAddType.setText(("".equals(tempTypes)) ? "" : tempTypes.substring(0, tempTypes.lastIndexOf(",")));
        typeChanged = true;
    }
    @Subscribe
    public void onEventFishTypeSel(ArrayList<FishTypeModel> fishTypes)
    {
        this.fishTypes = fishTypes;
        List<Fish> fish = collectCheckedFish(fishTypes);
        StringBuffer fishBuffer = new StringBuffer();
        for(int i = 0, size = fish.size(); i < size; i++)
        {
            fishBuffer.append(fish.get(i).getName()+",");
        }
        String kindText = fishBuffer.toString();
        fishAddKind.setText(("".equals(kindText)) ? "" : kindText.substring(0, kindText.lastIndexOf(",")));
        fishChanged = true;
    }



    @Subscribe
    public void onEventSelectCharges(ChargesModel model)
    {
        CommTool.hideKeyboard(getBaseActivity());
        this.charges = model;
        this.fishAddCharge.setText(charges.getPrice());
        chargeChanged = true;
    }


    /**
     * Gathers the ticked fish across all groups. It returns an empty list for null input or groups
     * with no fish.
     */
    private ArrayList<Fish> collectCheckedFish(ArrayList<FishTypeModel> fishTypeModels)
    {
        ArrayList<Fish> fishs = new ArrayList<Fish>();
        if(fishTypeModels != null)
        {
            for(FishTypeModel model : fishTypeModels)
            {
                if(model.getListFish() != null)
                {
                    for(Fish fish : model.getListFish())
                    {
                        if(fish.isChecked)
                        {
                            fishs.add(fish);
                        }
                    }
                }
            }
        }
        return fishs;
    }
    /**
     * Returns null for a null or empty array. Groups with an empty "data" string are skipped;
     * otherwise "data" is parsed as a JSON array of Fish.
     */
    public static ArrayList<FishTypeModel> parseFishTypes(JSONArray fishTypeArray){
        ArrayList<FishTypeModel> types = null;
        if(fishTypeArray == null || fishTypeArray.size() == 0){
            return null;
        }
        if(fishTypeArray != null && fishTypeArray.size() != 0)
        {
            FishTypeModel fishTypeModel;
            types = new ArrayList<FishTypeModel>();
            JSONObject jsonObject;
            for(int i=0,size=fishTypeArray.size();i<size;i++){
                jsonObject = fishTypeArray.getJSONObject(i);
                fishTypeModel = new FishTypeModel();
                fishTypeModel.setName(jsonObject.getString("name"));
                String data = jsonObject.getString("data");
                if(data == null || "".equals(data)){
                    continue;
                }
                ArrayList<Fish> fishs = JSON.parseObject(data,new TypeReference<ArrayList<Fish>>(){});
                fishTypeModel.setListFish(fishs);
                types.add(fishTypeModel);
            }

        }
        return types;
    }

    /**
     * Each call parses the config again, so the returned fish start unticked and ticks from an
     * earlier list are not carried over.
     */
    public static ArrayList<FishTypeModel> loadFishTypes()
    {
        return parseFishTypes(FishFarmConfig.getInstance().getFishes());
    }

    /**
     * Restores the form from saved params. Selections are replayed through the event handlers, and
     * their change flags are then cleared. The image path is the first entry of a JSON string
     * array.
     */
    private void fillFromJson(String fishAddSting,String imagePathSting)
    {
        farmAdd = new FishFarmAdd();
        if(fishAddSting != null){
            HashMap<String,String> map = JSON.parseObject(fishAddSting,new TypeReference<HashMap<String,String>>(){});

            farmAdd.name = map.get("name");
            farmAdd.telephone = map.get("telephone");
            farmAdd.address = map.get("address");
            farmAdd.desc = map.get("desc");
            farmAdd.price = map.get("price");
            farmAdd.contact = map.get("contact");
            this.lonLat = map.get("fishing_location");
            farmAdd.detailAddress = map.get("detail_address");
            farmAdd.userRole = map.get("user_role");
            provinceCode = map.get("province_code");
            cityCode = map.get("city_code");
            areaCode = map.get("area_code");

            if(map.get("fishing_type") != null)
            {
                ArrayList<DialogItem> cacheTypeItems = loadFishingTypeItems();
                List<String> fishingArray = Arrays.asList(map.get("fishing_type").split(","));
                for(DialogItem item : cacheTypeItems)
                {
                    if(fishingArray.contains(item.id))
                    {
                        item.isChecked = true;
                    }
                }
                FishFarmTypeFragment.FishFarmType type = new FishFarmTypeFragment.FishFarmType();
                type.items = cacheTypeItems;
                onEventFishFarmType(type);
                typeChanged = false;
            }
            if(map.get("fishs") != null)
            {
                List<String> fishArray = Arrays.asList(map.get("fishs").split(","));
                ArrayList<FishTypeModel> cacheFishs = loadFishTypes();
                for(FishTypeModel model : cacheFishs)
                {
                    if(model.getListFish() != null)
                    {
                        for(Fish fish : model.getListFish())
                        {
                            if(fishArray.contains(fish.getFish_id()))
                            {
                                fish.isChecked = true;
                            }
                        }
                    }
                }
                onEventFishTypeSel(cacheFishs);
                fishChanged = false;
            }
            // A charge is rebuilt only when both price and price_type were saved.
            if(map.get("price") != null &&  map.get("price_type") != null)
            {
                charges = new ChargesModel();
                charges.setPriceId(map.get("price_id"));
                charges.setPrice(map.get("price"));
                charges.setType(map.get("price_type"));
                onEventSelectCharges(charges);
                chargeChanged = false;
            }
        }
        if(imagePathSting != null)
        {
            ArrayList<String> pathlist  = JSON.parseObject(imagePathSting,new TypeReference<ArrayList<String>>(){});
            if(pathlist != null && pathlist.size() != 0)
            {
                farmAdd.imagePath = pathlist.get(0);
            }
        }
    }
    @Subscribe
    public void onEventCloseFish(FishEventTarget target) {
        if(target.getTarget() == EventTargetEnum.CLOSE_FISH_SHOP){
            try {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
                if(fm.getBackStackEntryCount()>1){
                    fm.popBackStackImmediate();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
