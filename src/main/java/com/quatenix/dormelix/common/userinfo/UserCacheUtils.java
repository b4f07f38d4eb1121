/*
 * Caches the current user as one JSON string under USER_KEY through CommonUtils. Reads are
 * synchronous, while writing and removal run through ThreadUtils callbacks whose failures are only
 * logged. A load right after an update or clear may therefore still see the old value. The class
 * also maps a gender code to an icon and checks the user id against configured admin ids.
 */
package com.quatenix.dormelix.common.userinfo;

import android.text.TextUtils;
import android.widget.ImageView;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.common.AdminUserConfigModel;

import utils.CustomCallBack;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ThreadUtils;

import java.util.List;

import config.AppConstants;

public class UserCacheUtils {
    public static final String USER_KEY = "user_share_info_new";

    private static String getCacheUserInfo() {
        return CommonUtils.getString(USER_KEY);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON fails to parse.
     */
    public static SysUser loadUserFromCache() {
        String json = getCacheUserInfo();
        if (!TextUtils.isEmpty(json)) {
            try {
                return GsonUtils.fromJson(SysUser.class, json);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A null user is ignored, so the existing cache is kept rather than cleared.
     */
    public static void updateUserCache(final SysUser sysUser) {
        if (sysUser == null) {
            return;
        }
        ThreadUtils.execute(new CustomCallBack<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                CommonUtils.putString(UserCacheUtils.USER_KEY, GsonUtils.getGson().toJson(sysUser));
                return null;
            }

            public void onSuccess(Void result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.error(t);
            }
        });
    }

    public static void clear() {
        ThreadUtils.execute(new CustomCallBack<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                // commit() writes synchronously, which is acceptable inside doInBackground.
                CommonUtils.getEditor().remove(UserCacheUtils.USER_KEY).commit();
                return null;
            }

            public void onSuccess(Void result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.error(t);
            }
        });
    }

    /**
     * A gender of 1 shows the man icon and 2 shows the woman icon. Any other value, such as 0,
     * clears the image.
     */
    public static void setGender(ImageView gender_iv, int gender) {
        switch (gender) {
            case 1:
                gender_iv.setImageResource(R.drawable.ic_mark_man);
                break;
            case 2:
                gender_iv.setImageResource(R.drawable.ic_mark_woman);
                break;
            default:
                gender_iv.setImageBitmap(null);
                break;
        }
    }

    /**
     * Returns true only when the current user id is non-empty and equals the uid of some entry in
     * adminer_uids. An empty admin list returns false.
     */
    public static boolean isAdminRole() {
        String deviceId = AppConstants.CONFIG_NAME;
        List<AdminUserConfigModel> data = AppInitConfig.getInitInfoModel().common.adminer_uids;
        if (!data.isEmpty()) {
            String uid = UserInfoHelper.getUser().getUser_id();
            if (!TextUtils.isEmpty(uid)) {
                for (int i = 0; i < data.size(); i++) {
                    if (uid.equals(data.get(i).uid)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
