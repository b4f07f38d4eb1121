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
        routes.put("/app/user/mobilemodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyMobile(store, call));
        routes.put("/h5/user/canceluserrule", call -> Reply.ok(store.setting("cancel_user_rule")));
        routes.put("/appv3/user/canceluser", call -> cancelUser(store, call));
        routes.put("/app/user/nickNameModifyNum", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : Reply.ok(nickNameChangesLeft(store, call.user)));
        routes.put("/app/user/showThirdService", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : thirdServices(store, call.user));
        routes.put("/app/user/nickNameModify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyNickName(store, call));
        routes.put("/app/user/gendermodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyGender(call));
        routes.put("/app/user/birthdaymodify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyBirthday(call));
        routes.put("/app/user/avatarModify", call -> call.user == null ? Reply.fail(-1102, "登录已失效，请重新登录") : modifyAvatar(call));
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

    /** The third-party account the app binds (WeChat, type 2): bound when the user holds a third_binds record of that type. */
    private static Reply thirdServices(Store store, JsonObject user) {
        String userId = user.get("user_id").getAsString();
        List<JsonObject> binds = store.where("third_binds", r -> userId.equals(r.get("user_id").getAsString()) && r.get("type").getAsInt() == 2);
        JsonObject wechat = new JsonObject();
        wechat.addProperty("type", 2);
        wechat.addProperty("name", "微信");
        wechat.addProperty("bind", !binds.isEmpty());
        wechat.addProperty("connect_id", binds.isEmpty() ? 0 : binds.get(0).get("connect_id").getAsInt());
        JsonArray list = new JsonArray();
        list.add(wechat);
        return Reply.ok(list);
    }

    private static int count(Store store, String collection, String key, String value, String userId) {
        return store.where(collection, r -> userId.equals(r.get("user_id").getAsString()) && value.equals(r.get(key).getAsString())).size();
    }

    /**
     * The signed-in user's profile with counts worked out from the data: posts, unused coupons,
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
        data.addProperty("coupon_num", String.valueOf(count(store, "user_coupons", "used", "0", userId)));
        data.addProperty("new_message", String.valueOf(store.where("messages", m -> userId.equals(m.get("user_id").getAsString())
                && "notice".equals(m.get("type").getAsString()) && m.get("is_read").getAsInt() == 0).size()));
        data.addProperty("new_active_message", String.valueOf(store.where("messages", m -> userId.equals(m.get("user_id").getAsString())
                && "active".equals(m.get("type").getAsString()) && m.get("is_read").getAsInt() == 0).size()));
        JsonObject order = new JsonObject();
        order.addProperty("wait_pay", count(store, "orders", "status", "wait_pay", userId));
        order.addProperty("wait_send_shiping", count(store, "orders", "status", "paid", userId));
        order.addProperty("wait_get_shiping", count(store, "orders", "status", "shipped", userId));
        order.addProperty("wait_comment", count(store, "orders", "status", "received", userId));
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
}
