/*
 * Keeps the logged-in SysUser cached in memory and on disk. saveUser turns it into Gson JSON,
 * encrypts it to hex with DESUtil, and writes the result both to a file and to a shared
 * preference. getUser loads the user lazily: it reads the file, falls back to the preference, and
 * then decodes the string either as a legacy serialized User (client version up to 220, converted
 * and saved again) or as encrypted JSON. Both methods are synchronized on the class and share the
 * cached user. There are also an admin check against the fish farm config and a gender icon
 * helper.
 */
package com.quatenix.dormelix.Classes.Login.user;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DESUtil;
import com.quatenix.common.util.FileUtil;
import com.quatenix.common.util.SerializableUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;

import java.io.File;

public class UserUtil {

    /**
     * Null until saveUser runs or getUser loads successfully. A failed load leaves it null, so the
     * next getUser tries again.
     */
    private static SysUser currentUser = null;

    /**
     * If serialization or encryption throws, both stored copies are overwritten with an empty
     * string, but the in-memory user is still replaced.
     */
    public static synchronized void saveUser(SysUser user) {

        String json;
        try {
            String temp = ProjectConst.getGson().toJson(user);

            DESUtil desUtil = new DESUtil();
            json = desUtil.encryptToHex(temp);
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }

        saveUserJson(json);
        currentUser = user;
    }

    /**
     * Write errors are logged. A failure in the file write does not skip the preference write,
     * because each has its own try block.
     */
    private static void saveUserJson(String json) {
        try {
            FileUtil.writeBytes(json.getBytes(), new File(CommTool.getUserDataPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SharePreferenceUtils.putString2("user_share_info", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file copy takes priority; the preference is read only when the file yields null or an
     * empty string.
     */
    private static String readUserJson() {
        String userStr = FileUtil.readFile(CommTool.getUserDataPath());
        if (TextUtils.isEmpty(userStr)) {
            userStr = SharePreferenceUtils.getString("user_share_info");
        }
        return userStr;
    }

    /**
     * Only the first successful call reads storage; later calls return the cached object until
     * saveUser replaces it.
     */
    public static synchronized SysUser getUser() {
        if (currentUser == null) {

            String json = readUserJson();

            try {
                // Builds with version code 220 or lower treat the stored string as a serialized
                // legacy User object.
                if (Const.clientVersionCode <= 220) {

                    User oldFormatUser = (User) SerializableUtil.deserialize(json);
                    if (oldFormatUser != null) {

                        currentUser = new SysUser();
                        currentUser.setUser_id(oldFormatUser.getUser_id());
                        currentUser.setAvatar(oldFormatUser.getAvatar());
                        currentUser.setUser_id(oldFormatUser.getUser_id());

                        SysUser.UserLevel userLevel = new SysUser.UserLevel();
                        userLevel.currLevel = Integer.valueOf(oldFormatUser.getLevel());
                        currentUser.setLevel(userLevel);
                        currentUser.username = oldFormatUser.getNick_name();

                        currentUser.setEmail(oldFormatUser.getEmail());
                        currentUser.setCoin(oldFormatUser.getCoin());
                        currentUser.setGender(oldFormatUser.getGender());
                        currentUser.setInfo_complete(oldFormatUser.getInfo_complete());
                        currentUser.setToken_secret(oldFormatUser.getToken_secret());
                        currentUser.setToken(oldFormatUser.getToken());

                        // Stores the converted user again in the encrypted JSON format. Because
                        // the lock is reentrant, this nested synchronized call does not block.
                        saveUser(currentUser);
                    }

                } else {
                    DESUtil desUtil = new DESUtil();
                    String decrypted = desUtil.decryptFromHex(json);
                    currentUser = ProjectConst.getGson().fromJson(decrypted, SysUser.class);
                }
            } catch (Exception e) {
                // Any failure in either branch above, such as a non-numeric legacy level in
                // Integer.valueOf or a failed decryption, ends in one more attempt to decrypt the
                // string as JSON. If that also fails, the cached user stays null.
                try {
                    DESUtil desUtil = new DESUtil();
                    String decrypted = desUtil.decryptFromHex(json);
                    currentUser = ProjectConst.getGson().fromJson(decrypted, SysUser.class);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        return currentUser;
    }

    /**
     * The config must parse to an object with a "thread_admin_user" array of objects that each
     * have a "uid". For example, [{"uid":"42"}] returns true for the user with id "42". Null
     * entries are skipped, and a missing array or a missing user gives false.
     */
    public static boolean isThreadAdmin() {
        JSONObject jsonObject = (JSONObject) JSON.parse(FishFarmConfig.getInstance().queryConfig);

        if (jsonObject != null) {
            JSONArray pris = jsonObject.getJSONArray("thread_admin_user");
            if (pris == null || UserInfoHelper.getUser() == null)
                return false;
            String uid = UserInfoHelper.getUser().getUser_id();

            for (int i = 0, size = pris.size(); i < size; i++) {
                JSONObject obj = pris.getJSONObject(i);
                String str = obj == null ? null : obj.getString("uid");
                if (str != null && str.equals(uid))
                    return true;
            }
        }

        return false;
    }

    /**
     * 1 shows the man mark, 2 the woman mark, and any other value clears the image.
     */
    public static void setGenderMark(ImageView markView, int gender) {

        switch (gender) {
            case 1: {
                markView.setImageResource(R.drawable.ic_mark_man);
                break;
            }
            case 2: {
                markView.setImageResource(R.drawable.ic_mark_woman);
                break;
            }
            default: {
                markView.setImageBitmap(null);
                break;
            }
        }

    }
}
