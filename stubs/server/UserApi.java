/*
 * Part of the stand-in for the app's backend (see ApiServer): SMS codes, registration and sign-in.
 * No SMS is sent: the code is printed and kept, and ApiServer.lastCode(mobile) reads it.
 */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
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
}
