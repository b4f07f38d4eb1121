/*
 * Shows the current user's QR card in two steps. initView first fills the name, avatar and gender
 * mark from the locally held user. loadQrCode then fetches the server's data and overwrites the
 * avatar, location and QR image wherever the response has them. Both steps write to the same
 * views, so a server value replaces the local one when present, and a failed or empty request
 * leaves the local values on screen. The @BindView fields must already be injected when initView
 * runs, because it uses them directly.
 */
package com.quatenix.dormelix.Classes.Mine.share;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MyQrCodeFragment extends ProjectBaseFragment {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.user_avatar)
    SimpleDraweeView user_avatar;
    @BindView(R.id.iv_gender_mark)
    ImageView iv_gender_mark;
    @BindView(R.id.my_qrcode)
    ImageView my_qrcode;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myqrcode;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle(getResources().getString(R.string.mine_my_qrcode));
        displayRightBtn1(View.GONE);
        tv_user_name.setText(ProjectApplication.getCurrentUser().username);
        // Cleared because the location comes only from the QR request, so it stays empty if that
        // request fails or returns no city or area.
        tv_location.setText("");
        String avatar = ProjectApplication.getCurrentUser().getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            user_avatar.setImageURI(Uri.parse(avatar));
        }
        //设置性别标记
        String gender = ProjectApplication.getCurrentUser().getGender();
        // A missing gender hides the mark, "2" swaps in the woman icon, and any other value keeps
        // whatever drawable the layout gives the mark.
        if (TextUtils.isEmpty(gender)) {
            iv_gender_mark.setVisibility(View.GONE);
        } else {
            if ("2".equals(gender)) {
                iv_gender_mark.setImageResource(R.drawable.ic_mark_woman);
            }
        }
        //获取用户二维码
        loadQrCode();
    }

    private void loadQrCode() {
        RequestExecutor
                .with(getBaseActivity())
                .url("user/myQRCode")
                .method(RequestMethod.GET)
                .listener(new RequestListener<HttpResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.data != null) {
                            // Read as a string-to-string map, so each value is a String or null,
                            // which the CharSequence and String casts below rely on.
                            Map<String, Object> data = ProjectConst.getGson().fromJson(result.data.toString(), new TypeToken<HashMap<String, String>>() {
                            }.getType());
                            if (!TextUtils.isEmpty((CharSequence) data.get("avatar"))) {
                                user_avatar.setImageURI(Uri.parse((String) data.get("avatar")));
                            }
                            // Joins city and area with one space: city "X" and area "Y" give "X
                            // Y", and with neither present the location text is set to empty.
                            StringBuilder strB = new StringBuilder();
                            if (!TextUtils.isEmpty((CharSequence) data.get("city_name"))) {
                                strB.append((String) data.get("city_name"));
                            }
                            if (!TextUtils.isEmpty((CharSequence) data.get("area_name"))) {
                                strB.append(" ");
                                strB.append((String) data.get("area_name"));
                            }
                            tv_location.setText(strB.toString());
                            String s = (String) data.get("qr_code");
                            if (!TextUtils.isEmpty((CharSequence) data.get("qr_code"))) {
                                my_qrcode.setImageURI(Uri.parse(s));
                            }
                        }
                    }

                    // Errors are ignored, leaving the values that initView set.
                    @Override
                    public void onFailure(Exception e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build()
                .execute();
    }
}
