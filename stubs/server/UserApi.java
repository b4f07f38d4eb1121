/*
 * Part of the stand-in for the app's backend (see ApiServer): SMS codes, registration and sign-in.
 * No SMS is sent: the code is printed and kept, and ApiServer.lastCode(mobile) reads it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

final class UserApi {
    private static final SecureRandom random = new SecureRandom();

    private UserApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/app/common/sendcode", call -> sendCode(store, call));
        routes.put("/app/common/checkcode", call -> codeMatches(store, call) ? Reply.ok(new JsonObject()) : Reply.fail(-1, "验证码错误"));
        routes.put("/app/register/checkmobile", call -> checkMobile(store, call));
        routes.put("/app/register/mobile", call -> registerMobile(store, call));
        routes.put("/app/oauth/quicktoken", call -> quickToken(store, call));
        routes.put("/app/oauth/token", call -> token(store, call));
        routes.put("/app/user/info", call -> info(store, call));
        routes.put("/app/user/userhome", call -> info(store, call));
        routes.put("/app/user/resetPasswordForMobile", call -> setPassword(store, call, store.find("users", "mobile", call.param("mobile"))));
        routes.put("/app/user/passwordModify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : setPassword(store, call, call.user));
        routes.put("/app/user/showThirdService", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : thirdServices(store, call.user));
        routes.put("/app/user/connectThirdService", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : connectThirdService(store, call));
        routes.put("/app/user/disconnectThirdService", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : disconnectThirdService(store, call));
        routes.put("/app/user/mobilemodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyMobile(store, call));
        routes.put("/h5/user/canceluserrule", call -> Reply.ok(store.setting("cancel_user_rule")));
        routes.put("/appv3/user/canceluser", call -> cancelUser(store, call));
        routes.put("/app/user/nickNameModifyNum", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : Reply.ok(nickNameChangesLeft(store, call.user)));
        routes.put("/app/user/nickNameModify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyNickName(store, call));
        routes.put("/app/user/gendermodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyGender(call));
        routes.put("/app/user/birthdaymodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyBirthday(call));
        routes.put("/app/user/avatarModify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyAvatar(call));
        routes.put("/app/user/locationSwitch", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : switchLocation(call));
    }

    /** The nearby-anglers location sharing: location_switch "2" on, "1" off, kept on the user. */
    private static Reply switchLocation(Call call) {
        call.user.addProperty("location_switch", call.param("location_switch"));
        return Reply.ok(new JsonObject());
    }

    /** The gender picked in the profile's list: 0 保密, 1 男, 2 女 (the profile's own order), kept with its text. */
    private static Reply modifyGender(Call call) {
        String[] texts = {"保密", "男", "女"};
        int gender = call.intParam("gender", -1);
        if (gender < 0 || gender >= texts.length) return Reply.fail(-1, "请选择性别");
        call.user.addProperty("gender", String.valueOf(gender));
        call.user.addProperty("gender_text", texts[gender]);
        return new Reply(1, "修改成功", new JsonObject());
    }

    /** A birthday (yyyy-MM-dd) not after today. */
    private static Reply modifyBirthday(Call call) {
        java.time.LocalDate birthday;
        try {
            birthday = java.time.LocalDate.parse(call.param("birthday"));
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.fail(-1, "请选择生日");
        }
        if (birthday.isAfter(java.time.LocalDate.now())) return Reply.fail(-1, "生日不能晚于今天");
        call.user.addProperty("birthday", birthday.toString());
        return new Reply(1, "修改成功", new JsonObject());
    }

    /** The avatar: the URL of an image the user uploaded (/app/common/uploadimage), kept on the user. */
    private static Reply modifyAvatar(Call call) {
        if (call.param("avatar").isEmpty()) return Reply.fail(-1, "请上传头像");
        call.user.addProperty("avatar", call.param("avatar"));
        return new Reply(1, "修改成功", new JsonObject());
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private static Reply sendCode(Store store, Call call) {
        String mobile = call.param("mobile");
        if (!validMobile(mobile)) return Reply.fail(-1, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.codes.put(mobile, code);
        System.out.println("[api stand-in] SMS code for " + mobile + " (" + call.param("type") + "): " + code);
        return Reply.ok(new JsonObject());
    }

    private static boolean codeMatches(Store store, Call call) {
        String sent = store.codes.get(call.param("mobile"));
        return sent != null && sent.equals(call.param("code"));
    }

    /** 1 when the number is free to register, -3 (asking the user to go on) when it is taken. */
    private static Reply checkMobile(Store store, Call call) {
        String mobile = call.param("mobile");
        if (!validMobile(mobile)) return Reply.fail(-1, "请输入正确的手机号");
        return store.find("users", "mobile", mobile) == null ? Reply.ok(new JsonObject()) : Reply.fail(-3, "该手机号已注册，继续将登录该账号");
    }

    private static Reply registerMobile(Store store, Call call) {
        String mobile = call.param("mobile"), name = call.param("user_name");
        if (!codeMatches(store, call)) return Reply.fail(-1, "验证码错误");
        if (store.find("users", "mobile", mobile) != null) return Reply.fail(-3, "该手机号已注册");
        if (name.isEmpty()) return Reply.fail(-1, "请输入昵称");
        if (store.find("users", "username", name) != null) return Reply.fail(-1, "昵称已被使用");
        JsonObject user = new JsonObject();
        user.addProperty("username", name);
        user.addProperty("mobile", mobile);
        user.addProperty("password", call.param("password"));
        user.addProperty("avatar", "");
        store.add("users", "user_id", user);
        store.codes.remove(mobile);
        return Reply.ok(store.signIn(user));
    }

    /** Sign-in with mobile and SMS code; an unknown number gets -1003 (go on to set a nickname). */
    private static Reply quickToken(Store store, Call call) {
        if (!codeMatches(store, call)) return Reply.fail(-1, "验证码错误");
        JsonObject user = store.find("users", "mobile", call.param("mobile"));
        if (user == null) return Reply.fail(-1003, "请设置昵称完成注册");
        store.codes.remove(call.param("mobile"));
        return Reply.ok(store.signIn(user));
    }

    /** Sign-in with mobile and code, or with user name (or mobile) and password. */
    private static Reply token(Store store, Call call) {
        if (!call.param("code").isEmpty()) return quickToken(store, call);
        String account = call.param("user_name");
        JsonObject user = store.find("users", "username", account);
        if (user == null) user = store.find("users", "mobile", account);
        if (user == null || call.param("password").isEmpty() || !call.param("password").equals(user.get("password").getAsString())) {
            return Reply.fail(-1, "账号或密码错误");
        }
        return Reply.ok(store.signIn(user));
    }

    private static int count(Store store, String collection, String key, String value, String userId) {
        return store.where(collection, r -> userId.equals(r.get("user_id").getAsString()) && value.equals(r.get(key).getAsString())).size();
    }

    /**
     * The signed-in user's profile with their level and counts worked out from the data: posts, what they published,
     * follows, fans, kept things, unused coupons,
     * unread messages and orders by state. Signed out (or a lost token) gives -1102, a forced logout.
     */
    private static Reply info(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        String userId = call.user.get("user_id").getAsString();
        JsonObject data = call.user.deepCopy();
        data.remove("password");
        data.addProperty("uid", userId);
        data.add("avatar_big", call.user.get("avatar")); // one image a user; the viewer shows it full size
        data.addProperty("threads", String.valueOf(store.where("threads", t -> userId.equals(t.get("user_id").getAsString())).size()));
        int publishs = 0; // what 我的发布's tabs list: posts, second-hand listings, ponds and shops
        for (String kind : new String[]{"threads", "secondhands", "ponds", "shops"}) publishs += store.where(kind, r -> r.has("user_id") && userId.equals(r.get("user_id").getAsString())).size();
        data.addProperty("publishs", String.valueOf(publishs));
        data.addProperty("follows", String.valueOf(ProfileApi.count(store, "user_id", userId)));
        data.addProperty("fans", String.valueOf(ProfileApi.count(store, "follow_uid", userId)));
        data.addProperty("favorites", String.valueOf(store.where("favorites", f -> userId.equals(f.get("user_id").getAsString())).size()));
        data.add("level", ProfileApi.level(store, userId));
        data.addProperty("coupon_num", String.valueOf(count(store, "user_coupons", "used", "0", userId)));
        data.addProperty("new_message", String.valueOf(store.where("messages", m -> userId.equals(m.get("user_id").getAsString())
                && "notice".equals(m.get("type").getAsString()) && m.get("is_read").getAsInt() == 0).size()));
        data.addProperty("new_active_message", String.valueOf(store.where("messages", m -> userId.equals(m.get("user_id").getAsString())
                && "active".equals(m.get("type").getAsString()) && m.get("is_read").getAsInt() == 0).size()));
        JsonObject order = new JsonObject();
        order.addProperty("wait_pay", count(store, "orders", "status", "wait_pay", userId));
        order.addProperty("wait_send_shiping", count(store, "orders", "status", "wait_send", userId));
        order.addProperty("wait_get_shiping", count(store, "orders", "status", "wait_receive", userId));
        order.addProperty("wait_comment", count(store, "orders", "status", "wait_comment", userId));
        data.add("order", order);
        JsonObject coins = store.find("coin_accounts", "user_id", userId);
        data.addProperty("coin", coins == null ? "0" : coins.get("coin").getAsString());
        return Reply.ok(data);
    }

    /** Cancels the signed-in account: the user and every token of theirs are dropped. */
    private static Reply cancelUser(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        String userId = call.user.get("user_id").getAsString();
        store.all("users").remove(call.user);
        store.tokens.values().removeIf(userId::equals);
        return Reply.ok(new JsonObject());
    }

    /** Sets the (encoded) password of the user whose mobile got the SMS code; the code is used up. */
    private static Reply setPassword(Store store, Call call, JsonObject user) {
        if (!codeMatches(store, call)) return Reply.fail(-1, "验证码错误");
        if (user == null || !call.param("mobile").equals(user.get("mobile").getAsString())) return Reply.fail(-1, "该手机号未注册");
        if (call.param("password").isEmpty()) return Reply.fail(-1, "请输入密码");
        user.addProperty("password", call.param("password"));
        store.codes.remove(call.param("mobile"));
        return Reply.ok(new JsonObject());
    }

    /**
     * Moves the signed-in user to a new mobile, which must have its SMS code; changing a bound
     * number (is_bind 0) also needs the old number's code.
     */
    private static Reply modifyMobile(Store store, Call call) {
        String mobile = call.param("mobile"), old = call.param("old_mobile");
        if (!"1".equals(call.param("is_bind"))) {
            String sent = store.codes.get(old);
            if (!old.equals(call.user.get("mobile").getAsString()) || sent == null || !sent.equals(call.param("old_code"))) {
                return Reply.fail(-1, "原手机号验证码错误");
            }
        }
        if (!codeMatches(store, call)) return Reply.fail(-1, "验证码错误");
        if (store.find("users", "mobile", mobile) != null) return Reply.fail(-3, "该手机号已注册");
        call.user.addProperty("mobile", mobile);
        store.codes.remove(mobile);
        store.codes.remove(old);
        return Reply.ok(new JsonObject());
    }

    /** {total}: the changes the user has left, the setting nickname_modify's times less those made. */
    private static JsonObject nickNameChangesLeft(Store store, JsonObject user) {
        int made = user.has("nick_name_changes") ? user.get("nick_name_changes").getAsInt() : 0;
        JsonObject data = new JsonObject();
        data.addProperty("total", Math.max(0, store.setting("nickname_modify").get("times").getAsInt() - made));
        return data;
    }

    /** Renames the signed-in user while changes are left and no other user holds the name. */
    private static Reply modifyNickName(Store store, Call call) {
        String name = call.param("nick_name").trim();
        if (nickNameChangesLeft(store, call.user).get("total").getAsInt() == 0) return Reply.fail(-1, "昵称修改次数已用完");
        if (name.isEmpty()) return Reply.fail(-1, "请输入昵称");
        JsonObject holder = store.find("users", "username", name);
        if (holder != null && holder != call.user) return Reply.fail(-1, "昵称已被使用");
        call.user.addProperty("username", name);
        int made = call.user.has("nick_name_changes") ? call.user.get("nick_name_changes").getAsInt() : 0;
        call.user.addProperty("nick_name_changes", made + 1);
        return new Reply(1, "修改成功", new JsonObject());
    }

    /** The third-party accounts a user can bind (type 2 WeChat, the one the account security page shows). */
    private static final String[][] THIRD_SERVICES = {{"2", "微信"}};

    /**
     * The user's third-party bindings (ThirdAppBindModel), one row a service: bound or not, and the binding's
     * connect_id (records {connect_id, user_id, type, open_id, union_id} in "third_connects"), which unbinding sends.
     */
    private static Reply thirdServices(Store store, JsonObject user) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (String[] service : THIRD_SERVICES) {
            JsonObject bound = thirdConnect(store, user.get("user_id").getAsString(), service[0]);
            JsonObject row = new JsonObject();
            row.addProperty("bind", bound != null);
            row.addProperty("name", service[1]);
            row.addProperty("type", Integer.parseInt(service[0]));
            row.addProperty("connect_id", bound == null ? 0 : bound.get("connect_id").getAsInt());
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static JsonObject thirdConnect(Store store, String userId, String type) {
        java.util.List<JsonObject> found = store.where("third_connects", c -> userId.equals(c.get("user_id").getAsString()) && type.equals(c.get("type").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Binds the third-party account (open_id, union_id) of the type to the user, unless another user holds it. */
    private static Reply connectThirdService(Store store, Call call) {
        String type = call.param("type"), openId = call.param("open_id");
        if (openId.isEmpty()) return Reply.fail(-1, "授权失败");
        String userId = call.user.get("user_id").getAsString();
        if (!store.where("third_connects", c -> type.equals(c.get("type").getAsString()) && openId.equals(c.get("open_id").getAsString())
                && !userId.equals(c.get("user_id").getAsString())).isEmpty()) return Reply.fail(-1, "该账号已绑定其他用户");
        if (thirdConnect(store, userId, type) != null) return Reply.fail(-1, "已绑定");
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("type", type);
        record.addProperty("open_id", openId);
        record.addProperty("union_id", call.param("union_id"));
        store.add("third_connects", "connect_id", record);
        return new Reply(1, "绑定成功", new JsonObject());
    }

    /** Removes the user's binding connect_id of the type. */
    private static Reply disconnectThirdService(Store store, Call call) {
        String userId = call.user.get("user_id").getAsString(), id = call.param("connect_id"), type = call.param("type");
        boolean removed = store.all("third_connects").removeIf(c -> id.equals(c.get("connect_id").getAsString())
                && userId.equals(c.get("user_id").getAsString()) && type.equals(c.get("type").getAsString()));
        return removed ? new Reply(1, "解绑成功", new JsonObject()) : Reply.fail(-1, "未绑定");
    }
}
