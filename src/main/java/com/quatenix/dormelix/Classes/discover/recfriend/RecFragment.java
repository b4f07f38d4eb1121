/*
 * Builds the recommendation landing page from one request to "app/recommend/allTypeUsers". The
 * "recommends" array in the response feeds an image banner. The "users" object feeds up to four
 * labelled sections of user rows, which are appended to layout_content. Each section label jumps
 * to the matching RecFriendAct tab, and each row opens that user's profile. Each row's follow
 * button sends a second request that changes the follow relation, then updates the button image
 * and the model's relation field. The page request is kept in rvModel so onDestroyView can cancel
 * it.
 */
package com.quatenix.dormelix.Classes.discover.recfriend;

import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.SimpleImageBanner;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.Classes.discover.model.TuiJainDiaoYouModel;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestListener;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RecFragment extends ProjectBaseFragment {

    /**
     * These three views are assigned by RecFragment_ViewBinding from the content layout, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.imageBanner)
    SimpleImageBanner imageBanner;
    @BindView(R.id.indicator_banner)
    RoundCornerIndicaor indicator_banner;

    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    /**
     * Holds the latest page request so onDestroyView can cancel it. It stays null until pageReload
     * first runs and is replaced on each reload.
     */
    private RvModel   rvModel = null;



    @Override
    protected int getContentLayout() {
        return R.layout.discover_rec_fragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The first load goes through pageReload, so the initial load and a retry use the same
        // request path.
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // onStart and onFinish are left empty; only onSuccess and onFailure change the page state.
        rvModel = RvModel.create(getBaseActivity(), "app/recommend/allTypeUsers") .setRequestListener(new RequestListener<HttpResult>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult result) {

                // A response counts as content only when code is above zero and data is present. A
                // code of 0 or below, or null data, shows the error state and toasts the server
                // message when that message is not empty.
                if(result.code>0 && result.data!=null){
                    setPageStatus(MultiStateView.ViewState.CONTENT);
                    renderContent(result.data);
                }else{
                    setPageStatus(MultiStateView.ViewState.ERROR);
                    if(!TextUtils.isEmpty(result.message)){
                        ToastUtil.show(getBaseActivity(),result.message);
                    }
                }

            }
            @Override
            public void onFailure(Exception e) {
                // A failed request only switches to the error state, with no toast.
                setPageStatus(MultiStateView.ViewState.ERROR);
            }

            @Override
            public void onStart() {

            }

        });
        rvModel.request();
    }

    private void renderContent(JsonObject datas){
        //判断轮播图
        if(!datas.has("recommends")){
            findViewById(R.id.layout_banner).setVisibility(View.GONE);
        }else{
            JsonArray banners = null;
            JsonElement jsonElement = datas.get("recommends");
            if(jsonElement!=null && !jsonElement.isJsonNull()){
                banners = jsonElement.getAsJsonArray();
            }

            if(banners == null || banners.size()==0){
                findViewById(R.id.layout_banner).setVisibility(View.GONE);
            }else{

                // The array is turned back into a JSON string and parsed with the shared project
                // Gson into an ArrayList of BannerModel; the TypeReference supplies that generic
                // list type.
                final List<BannerModel> bannerModels = ProjectConst.getGson().fromJson(banners.toString(),new TypeReference<ArrayList<BannerModel>>(){
                }.getType());

                imageBanner.setSource(bannerModels).startScroll();
                imageBanner.setOnItemClickL(new BaseBanner.OnItemClickL(){

                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same bannerModels list given to setSource, so a tap
                        // maps to the banner shown. Its objInfo target, target value and title
                        // become a CommLinkModel that FishCommLinkUtil handles.
                        BannerModel model = bannerModels.get(position);
                        CommLinkModel commLinkModel = new CommLinkModel(model.objInfo.target,model.objInfo.target_val,model.objInfo.title);
                        FishCommLinkUtil.getInstance(getActivity()).bannerClick(commLinkModel);
                    }
                });

                // The indicator is tied to the banner's own ViewPager and given the item count, so
                // three banners give three indicator positions.
                indicator_banner.setViewPager(imageBanner.getViewPager(),bannerModels.size());
            }
        }


        // Sections are added in a fixed order, and only for lists that are neither null nor empty.
        // The number passed to addLabel is the tab index opened on tap. It matches RecFriendAct's
        // titles array, where index 0 is this page: yuhuos goes to tab 1, skills to 2, stars to 3
        // and signs to 4.
        if(datas.has("users")){
            TuiJainDiaoYouModel tjdyModel = ProjectConst.getGson().fromJson(datas.get("users").getAsJsonObject().toString(),TuiJainDiaoYouModel.class);
            if (tjdyModel.yuhuos!=null&&!tjdyModel.yuhuos.isEmpty()){
                addLabel("渔获达人推荐",1);
                addExpertItems(tjdyModel.yuhuos);
            }

            if (tjdyModel.skills!=null&&!tjdyModel.skills.isEmpty()){
                addLabel("技巧能手推荐",2);
                addUserItems(tjdyModel.skills);
            }

            if (tjdyModel.stars!=null&&!tjdyModel.stars.isEmpty()){
                addLabel("明星钓友推荐",3);
                addUserItems(tjdyModel.stars);
            }

            if (tjdyModel.signs!=null&&!tjdyModel.signs.isEmpty()){
                addLabel("签约钓手推荐",4);
                addExpertItems(tjdyModel.signs);
            }
        }
    }

    private void addLabel(String name,int index){
        // Inflating against layout_content without attaching gives the label layout params suited
        // to that parent; the view itself is added at the end of this method.
        View layout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.discover_rec_lable,layout_content,false);
        TextView tv = (TextView) layout.findViewById(R.id.tv_lable_name);
        tv.setText(name);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // throttleFirst lets the first tap through and drops further taps within the next 500 ms,
        // so a quick double tap switches tabs once.
        RxView.clicks(layout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                onLabelClick(aVoid);
            }

            public void onLabelClick(Void aVoid) {
                FragmentActivity act = getActivity();
                // The tab switch happens only when the host is a RecFriendAct; in any other
                // activity the tap does nothing.
                if (act instanceof RecFriendAct){
                    ((RecFriendAct)act).switchTab(index);
                }
            }
        });
        // The label is added only when layout_content has been bound.
        if (layout_content!=null){
            layout_content.addView(layout);
        }
    }

    //渔获达人推荐   ||  签约钓手推荐 Items
    private void addExpertItems(List<DiaoYouModel> diaoYouModelList){
        // Every row is preceded by a divider, so the first row of a section is also separated from
        // its label. The row shows the avatar, gender mark, name, level and the model's desc text.
        for (final DiaoYouModel diaoyouModel : diaoYouModelList) {
            addDivider();
            View layout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.discover_rec_item_yuhuodaren,layout_content,false);

            SimpleDraweeView avatarImage = (SimpleDraweeView) layout.findViewById(R.id.avatar_image);
            ImageView iv_gender_mark = (ImageView) layout.findViewById(R.id.iv_gender_mark);
            TextView uname_label = (TextView) layout.findViewById(R.id.uname_label);
            TextView level_image = (TextView) layout.findViewById(R.id.level_image);
            TextView tv_desc = (TextView) layout.findViewById(R.id.tv_desc);
            final SimpleDraweeView followButton = (SimpleDraweeView) layout.findViewById(R.id.user_follow_btn);

            UserUtil.setGenderMark(iv_gender_mark,diaoyouModel.userInfo.gender);
            avatarImage.setImageURI(Uri.parse(diaoyouModel.userInfo.avatar));
            uname_label.setText(diaoyouModel.userInfo.username);
            // The level is shown with a "Lv." prefix, so level 5 reads "Lv.5".
            level_image.setText("Lv." + diaoyouModel.userInfo.level);
            tv_desc.setText(diaoyouModel.desc);


            bindFollowButton(followButton,diaoyouModel);
            bindItemClick(layout,diaoyouModel);
            layout_content.addView(layout);
        }
    }

    //明星钓友推荐   ||  技巧能手推荐  带详细数据
    private void addUserItems(List<DiaoYouModel> diaoYouModelList){
        // Same row flow as addExpertItems, but it uses the detailed layout and shows the follows,
        // fans and threads counts from nums in place of desc.
        for (final DiaoYouModel diaoyouModel : diaoYouModelList) {
            addDivider();
            View layout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.discover_fishing_recmmend_item,layout_content,false);

            SimpleDraweeView avatarImage = (SimpleDraweeView) layout.findViewById(R.id.avatar_image);
            ImageView iv_gender_mark = (ImageView) layout.findViewById(R.id.iv_gender_mark);
            TextView uname_label = (TextView) layout.findViewById(R.id.uname_label);
            TextView level_image = (TextView) layout.findViewById(R.id.level_image);
            TextView focus_num_id = (TextView) layout.findViewById(R.id.focus_num_id);
            TextView fans_num_id = (TextView) layout.findViewById(R.id.fans_num_id);
            TextView threads_num_id = (TextView) layout.findViewById(R.id.threads_num_id);
            final SimpleDraweeView followButton = (SimpleDraweeView) layout.findViewById(R.id.user_follow_btn);

            UserUtil.setGenderMark(iv_gender_mark,diaoyouModel.userInfo.gender);
            avatarImage.setImageURI(Uri.parse(diaoyouModel.userInfo.avatar));
            uname_label.setText(diaoyouModel.userInfo.username);
            level_image.setText("Lv." + diaoyouModel.userInfo.level);
            focus_num_id.setText(String.valueOf(diaoyouModel.nums.follows));
            fans_num_id.setText(String.valueOf(diaoyouModel.nums.fans));
            threads_num_id.setText(String.valueOf(diaoyouModel.nums.threads));
            bindFollowButton(followButton,diaoyouModel);
            bindItemClick(layout,diaoyouModel);
            layout_content.addView(layout);
        }
    }

    private void bindFollowButton(final SimpleDraweeView button, final DiaoYouModel diaoyouModel){
        //按关系状态显示关注按钮
        switch (diaoyouModel.relation){
            case 0:
                button.setVisibility(View.GONE);
                break;
            case 1:
                button.setImageURI(Uri.parse("res://drawable/2130837984"));
                break;
            case 2:
            case 3:
                button.setImageURI(Uri.parse("res://drawable/2130837987"));
                break;
            default:
                break;
        }
        //点击关注
        RxView.clicks(button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                onClicked(aVoid);
            }

            public void onClicked(Void aVoid) {
                onFollowClick(button,diaoyouModel);
            }
        });
    }

    private void bindItemClick(View itemView,final DiaoYouModel diaoyouModel){
        // A tap anywhere on the row opens UserInfoActivity for the row's uid, also throttled to
        // one tap per 500 ms.
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                onItemClicked(aVoid);
            }

            public void onItemClicked(Void aVoid) {
                UserInfoActivity.start(getActivity(),diaoyouModel.userInfo.uid);
            }
        });
    }

    private void addDivider(){
        View divider = LayoutInflater.from(getBaseActivity()).inflate(R.layout.horizontal_divider_line,layout_content,false);
        // Inflating against layout_content is what gives getLayoutParams a value here. Those
        // params are copied into LinearLayout.LayoutParams so the margins can be set.
        LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(divider.getLayoutParams());
        // Both side margins are 10dp, converted to pixels for the current screen density.
        lp.setMargins(DensityUtil.dip2px(getBaseActivity(),10.0F),0,DensityUtil.dip2px(getBaseActivity(),10.0F),0);
        divider.setLayoutParams(lp);
        layout_content.addView(divider);
    }

    private void onFollowClick(final SimpleDraweeView button,final DiaoYouModel diaoyouModel) {
        final HashMap<String, String> params = new HashMap<>();
        // The same params map, holding only follow_uid, serves both the follow and the unfollow
        // request.
        params.put("follow_uid", diaoyouModel.userInfo.uid);
        // A relation of 1 sends the follow request at once. Any other relation first opens a
        // two-item list dialog. Only position 0 sends the unfollow request, and position 1 sends
        // nothing.
        if(diaoyouModel.relation!=1){

            List<String> items = new ArrayList<>();
            items.add("取消关注");
            items.add("取消");

            AppDialogBuilder.with(getActivity()).listDialog()
                    .listString(items)
                    .listener(new DialogListener() {
                        @Override
                        public void onItemClick(DialogItem item, int position) {
                            if(position==0){
                                requestRelation(button,diaoyouModel,"relation/unfollow",params);
                            }
                        }
                    }).show();
        }else{
            requestRelation(button,diaoyouModel,"relation/follow",params);
        }
    }

    private void requestRelation(final SimpleDraweeView button,final DiaoYouModel diaoyouModel,String url, Map<String, String> params) {

        // The progress dialog cannot be cancelled, so it blocks further taps until the request
        // ends. Each result path below dismisses it with a success or failure message.
        final CustomProgressDialog dialog = CustomProgressDialog.with(getActivity());
        dialog.setMessage("正在处理 ...");
        dialog.setCancelable(false);
        dialog.show();

        // Creating the request with this fragment ties it to the fragment. Success and error are
        // handled by the two Action1 callbacks.
        RvModel.create(this,url).setParams(params).toObservable().subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                onResult(httpResult);
            }

            public void onResult(HttpResult httpResult) {

                // When code is above zero, the relation returned by the server picks the image.
                // Values 1 and 2 or 3 reuse the drawables from bindFollowButton. Any other value,
                // such as 0, gets a third drawable, so here the button is never hidden.
                if(httpResult.code>0){
                    JsonElement relationJsonElement = httpResult.data.get("relation");
                    int relation = relationJsonElement.getAsInt();
                    if(relation==1){
                        button.setImageURI(Uri.parse("res://drawable/2130837984"));
                    }else if(relation==2 || relation==3){
                        button.setImageURI(Uri.parse("res://drawable/2130837987"));
                    }else{
                        button.setImageURI(Uri.parse("res://drawable/2130837985"));
                    }
                    // Storing the new relation makes the next tap choose the matching path. For
                    // example, a follow that returns 2 means the next tap opens the unfollow
                    // dialog.
                    diaoyouModel.relation = relation;
                    dialog.dismissWithSuccess(httpResult.message);
                }else{
                    dialog.dismissWithFailure(httpResult.message);
                }
            }
        },new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                // Any thrown error closes the dialog with a fixed failure message in place of a
                // server message.
                dialog.dismissWithFailure("操作失败!");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rvModel is null when no page request was ever built; otherwise its pending request is
        // cancelled once the view is gone.
        if(rvModel!=null){
            rvModel.cancel();
        }
    }
}
