// Backend stand-in: the old API's member actions: whether an ID may sign up (isaccount, with the national ID's
// check digit), sign-up (insertresumenew, checked against the code sent to the phone or e-mail), verification codes
// (mobileconfirmed, emailconfirmed: sent to the outbox table, or checked when a code comes back; DoubleCheck;
// checkIsValid), the contact a forgotten password goes to, password and name changes, linking a Facebook, Google
// or LINE id, the manage counts, push flags, chat option, FCM token, sign-out, the token refresh, the app version,
// and the member's suggestions and their upload.
package stubserver.v5;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import stubserver.Call;
import stubserver.Resumes;
import stubserver.State;

final class V5Member {
    static final String OUTBOX = "outbox";
    static final String CODES = "verifyCodes";
    static final String SUGGESTIONS = "suggestions";
    static final String PUSH_FLAGS = "pushFlags";
    static final String DEVICES = "devices";
    static final int CODE_SECONDS = 300;
    /** The app version the store holds unless appSettings has a storeVersion (ChkAppVerData: 0 up to date, 2 an update exists). */
    static final String STORE_VERSION = "5.9.22.2";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final State state;

    V5Member(V5Api api, State state) {
        this.state = state;
        api.on("isaccount", this::idStatus);
        api.on("insertresumenew", this::register);
        api.on("mobileconfirmed", call -> confirm(call, "mobile"));
        api.on("emailconfirmed", call -> confirm(call, "email"));
        api.on("DoubleCheck", this::confirmState);
        api.on("checkIsValid", this::checkIsValid);
        api.on("contactmethod", this::contactMethod);
        api.on("updatePass", this::updatePass);
        api.on("updatename", this::updateName);
        api.on("UpdateAccount", this::link);
        api.on("RemoveFB", this::unlink);
        api.on("getManageStatus", this::manageStatus);
        api.on("getpushflag", this::pushFlags);
        api.on("insertpushflag", this::savePushFlags);
        api.on("GetChatOption", this::chatOption);
        api.on("updatechatoption", this::enableChat);
        api.on("InsertFCM", this::insertFcm);
        api.on("logout", this::logout);
        api.on("login/refreshtoken", this::refreshToken);
        api.on("20112", this::appVersion);
        api.on("suggestreply", this::suggest);
        api.on("20141", this::suggestUpload);
    }

    static JsonObject status(String status, String message, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("statusSuccess", success);
        return o;
    }

    static JsonObject ok(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("message", message);
        return o;
    }

    /** A Taiwan national ID: a letter, 1 or 2, eight digits, the last a check digit. */
    static boolean isTaiwanId(String id) {
        if (id == null || !id.matches("[A-Z][12][0-9]{8}")) return false;
        String letters = "ABCDEFGHJKLMNPQRSTUVXYWZIO";
        int n = letters.indexOf(id.charAt(0)) + 10;
        int sum = n / 10 + (n % 10) * 9;
        for (int i = 1; i < 9; i++) sum += (id.charAt(i) - '0') * (9 - i);
        sum += id.charAt(9) - '0';
        return sum % 10 == 0;
    }

    /** statusSuccess marks an ID that can't be used (taken, or a malformed national ID). */
    private JsonObject idStatus(V5Call call) {
        String id = call.get("userID").trim().toUpperCase();
        boolean taiwan = isTaiwanId(id);
        String problem = null;
        if (id.isEmpty()) problem = "請輸入身分證字號";
        else if (id.matches("[A-Z][12][0-9]{8}") && !taiwan) problem = "身分證字號格式錯誤";
        else if (state.accountByLogin(id) != null) problem = "此身分證字號已註冊";
        JsonObject o = status(problem == null ? "0" : "1", problem == null ? "" : problem, problem != null);
        o.addProperty("taiwanID", taiwan);
        return o;
    }

    private String sendCode(String target, String kind) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.delete(CODES, State.where("target", target));
        JsonObject c = new JsonObject();
        c.addProperty("target", target);
        c.addProperty("code", code);
        c.addProperty("expires", System.currentTimeMillis() + CODE_SECONDS * 1000L);
        state.insert(CODES, c);
        JsonObject message = new JsonObject();
        message.addProperty("to", target);
        message.addProperty("kind", kind);
        message.addProperty("text", "您的驗證碼：" + code);
        message.addProperty("code", code);
        state.insert(OUTBOX, message);
        return code;
    }

    /** True when code is the live code last sent to target (it is used up). */
    private boolean codeMatches(String target, String code) {
        return codeMatches(target, code, true);
    }

    private boolean codeMatches(String target, String code, boolean useUp) {
        JsonObject c = state.find(CODES, State.where("target", target));
        if (c == null || code.isEmpty() || !code.equals(State.str(c, "code"))
                || c.get("expires").getAsLong() < System.currentTimeMillis()) {
            return false;
        }
        if (useUp) state.delete(CODES, State.where("target", target));
        return true;
    }

    /** Without a code: sends one to the phone (or e-mail). With one: checks it and marks the member's contact. */
    private JsonObject confirm(V5Call call, String kind) {
        synchronized (state) {
            String target = call.get(kind).trim();
            JsonObject out = new JsonObject();
            if (target.isEmpty()) return ok(false, kind.equals("mobile") ? "請輸入手機號碼" : "請輸入電子郵件");
            if (call.get("code").isEmpty()) {
                sendCode(target, kind);
                out = ok(true, "驗證碼已寄出");
                out.addProperty("limitTime", CODE_SECONDS);
                return out;
            }
            if (!codeMatches(target, call.get("code"))) return ok(false, "驗證碼錯誤或已過期");
            JsonObject member = call.member();
            if (member != null) {
                member.addProperty(kind.equals("mobile") ? "phone" : "email", target);
                member.addProperty(kind + "Confirmed", true);
            }
            out = ok(true, "驗證成功");
            out.addProperty("strWord", target);
            return out;
        }
    }

    private JsonObject confirmState(V5Call call) {
        JsonObject m = call.member();
        JsonObject o = new JsonObject();
        o.addProperty("email", State.str(m, "email"));
        o.addProperty("emailConfirmed", m != null && State.flag(m, "emailConfirmed"));
        o.addProperty("mobile", State.str(m, "phone"));
        o.addProperty("mobileConfirmed", m != null && State.flag(m, "mobileConfirmed"));
        return o;
    }

    /** With confirmValue: is it the code sent to value. kind 4: is value a name. Else: is value a phone or e-mail no member uses. */
    private JsonObject checkIsValid(V5Call call) {
        String value = call.get("value").trim();
        boolean ok;
        String message;
        synchronized (state) {
            if (call.pairs.containsKey("confirmValue")) {
                ok = codeMatches(value, call.get("confirmValue"), false); // kept for the sign-up that brings it back
                message = ok ? "驗證成功" : "驗證碼錯誤或已過期";
            } else if (call.get("kind").equals("4")) { // a name: letters of 2 to 30, no digits or symbols
                ok = value.matches("[\\p{L} ]{2,30}");
                message = ok ? "" : "請輸入正確的姓名";
            } else if (!value.matches("09[0-9]{8}") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                ok = false;
                message = "格式錯誤";
            } else {
                ok = state.accountByLogin(value) == null;
                message = ok ? "" : "已被其他會員使用";
            }
        }
        JsonObject result = ok(ok, message);
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? 1 : 0);
        o.add("result", result);
        return o;
    }

    /** Signs up a member; the phone (verifyType 1) or e-mail (2) must bring back the code sent to it. */
    private JsonObject register(V5Call call) {
        synchronized (state) {
            String id = call.get("userID").trim().toUpperCase();
            String mobile = call.get("mobile").trim();
            String email = call.get("email").trim();
            String verified = call.get("verifyType").equals("2") ? email : mobile;
            JsonObject out = new JsonObject();
            String problem = null;
            if (id.isEmpty() || call.get("name").isBlank()) problem = "請填寫身分證字號與姓名";
            else if (call.get("userPwd").length() < 6) problem = "密碼至少 6 個字元";
            else if (state.accountByLogin(id) != null || (!mobile.isEmpty() && state.accountByLogin(mobile) != null)
                    || (!email.isEmpty() && state.accountByLogin(email) != null)) {
                problem = "此帳號已註冊";
            } else if (!codeMatches(verified, call.get("verifyCode"))) problem = "驗證碼錯誤或已過期";
            if (problem != null) {
                out.addProperty("status", false);
                out.addProperty("message", problem);
                return out;
            }
            JsonObject a = new JsonObject();
            a.addProperty("account", id);
            a.addProperty("password", call.get("userPwd"));
            a.addProperty("name", call.get("name").trim());
            a.addProperty("gender", call.get("sex"));
            a.addProperty("birthday", call.get("birthday"));
            a.addProperty("phone", mobile);
            a.addProperty("email", email);
            a.addProperty("nation", call.get("nation"));
            a.addProperty("livingCity", call.get("livingCity"));
            a.addProperty(call.get("verifyType").equals("2") ? "emailConfirmed" : "mobileConfirmed", true);
            a.addProperty("registered", Resumes.now());
            state.addAccount(a);
            out.addProperty("status", true);
            out.addProperty("message", "註冊成功");
            out.add("result", V5Account.userData(a));
            return out;
        }
    }

    /** Where a forgotten password can go: the member's e-mail and phone (the app hides part of them). */
    private JsonObject contactMethod(V5Call call) {
        JsonObject a = state.accountByLogin(call.get("verifyId").trim());
        JsonObject o = new JsonObject();
        o.addProperty("email", a == null ? "" : State.str(a, "email"));
        o.addProperty("mobile", a == null ? "" : State.str(a, "phone"));
        return o;
    }

    private JsonObject updatePass(V5Call call) {
        synchronized (state) {
            JsonObject a = call.member();
            if (a == null || !V5Account.passwordMatches(a, call.get("oldPwd"))) return ok(false, "原密碼錯誤");
            if (call.get("newPwd").length() < 6) return ok(false, "新密碼至少 6 個字元");
            a.addProperty("password", call.get("newPwd"));
            a.remove("interimPassword");
            return ok(true, "密碼已更新");
        }
    }

    private JsonObject updateName(V5Call call) {
        JsonObject a = call.member();
        if (a == null) return ok(false, "請先登入");
        if (call.get("name").isBlank()) return ok(false, "請輸入姓名");
        a.addProperty("name", call.get("name").trim());
        return ok(true, "已更新");
    }

    private static String siteField(String site) {
        switch (site) {
            case "2": case "google": return "googleid";
            case "3": case "line": return "lineid";
            default: return "fbid";
        }
    }

    /** Links a social id to the account whose id and password are given. */
    private JsonObject link(V5Call call) {
        synchronized (state) {
            JsonObject a = state.accountByLogin(call.get("userID"));
            if (!V5Account.passwordMatches(a, call.get("userPwd"))) return ok(false, "帳號或密碼錯誤");
            String field = siteField(call.get("site"));
            String id = call.get("socialId");
            if (id.isEmpty()) return ok(false, "沒有社群帳號");
            JsonObject other = state.find(State.ACCOUNTS, State.where(field, id));
            if (other != null && other != a) return ok(false, "此社群帳號已綁定其他會員");
            a.addProperty(field, id);
            return ok(true, "已綁定");
        }
    }

    /** kind 0 Facebook, 2 Google, 3 LINE. */
    private JsonObject unlink(V5Call call) {
        JsonObject a = call.member();
        if (a == null) return ok(false, "請先登入");
        String field = call.get("kind").equals("2") ? "googleid" : call.get("kind").equals("3") ? "lineid" : "fbid";
        if (State.str(a, field).isEmpty()) return ok(false, "尚未綁定");
        a.remove(field);
        return ok(true, "已解除綁定");
    }

    private JsonObject manageStatus(V5Call call) {
        JsonObject a = call.member();
        String talentNo = State.str(a, "talentNo");
        JsonObject o = new JsonObject();
        o.addProperty("bindingFB", String.valueOf(!State.str(a, "fbid").isEmpty()));
        o.addProperty("companyCount", state.all("blockedCompanies", State.where("talentNo", talentNo)).size());
        o.addProperty("emailValid", String.valueOf(a != null && a.has("emailConfirmed")));
        o.addProperty("mobileValid", String.valueOf(a != null && a.has("mobileConfirmed")));
        JsonObject trades = state.find("blockedTrades", State.where("talentNo", talentNo));
        o.addProperty("tradeCount", trades == null || State.str(trades, "tradeBlock").isEmpty() ? 0
                : State.str(trades, "tradeBlock").split(",").length);
        return o;
    }

    private static final String[] PUSH_KINDS = {"AT", "CV", "IV", "MP", "NP", "OB"};

    /** The member's push flags on this device (all on until set), as a one-item list. */
    private com.google.gson.JsonArray pushFlags(V5Call call) {
        JsonObject saved = state.find(PUSH_FLAGS, r -> State.str(r, "deviceid").equals(call.get("deviceid"))
                && State.str(r, "userID").equals(call.get("userID")));
        JsonObject o = new JsonObject();
        for (String k : PUSH_KINDS) o.addProperty(k, saved == null ? "1" : State.str(saved, k));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(o);
        return list;
    }

    private JsonObject savePushFlags(V5Call call) {
        synchronized (state) {
            state.delete(PUSH_FLAGS, r -> State.str(r, "deviceid").equals(call.get("deviceid"))
                    && State.str(r, "userID").equals(call.get("userID")));
            JsonObject f = new JsonObject();
            f.addProperty("userID", call.get("userID"));
            f.addProperty("deviceid", call.get("deviceid"));
            for (String k : PUSH_KINDS) f.addProperty(k, call.get(k).isEmpty() ? "1" : call.get(k));
            state.insert(PUSH_FLAGS, f);
        }
        return status("1", "已儲存", true);
    }

    /** status true: the member has turned chat off. */
    private JsonObject chatOption(V5Call call) {
        JsonObject a = call.member();
        JsonObject o = new JsonObject();
        o.addProperty("status", a != null && State.flag(a, "chatDisabled"));
        return o;
    }

    private JsonObject enableChat(V5Call call) {
        JsonObject a = call.member();
        if (a != null) a.addProperty("chatDisabled", false);
        JsonObject o = new JsonObject();
        o.addProperty("status", a != null);
        return o;
    }

    private JsonObject insertFcm(V5Call call) {
        synchronized (state) {
            state.delete(DEVICES, State.where("deviceid", call.get("deviceid")));
            JsonObject d = new JsonObject();
            d.addProperty("userID", call.get("userID"));
            d.addProperty("deviceid", call.get("deviceid"));
            d.addProperty("tokenId", call.get("tokenId"));
            state.insert(DEVICES, d);
        }
        return status("1", "success", true);
    }

    /** The device stops getting the member's pushes. */
    private JsonObject logout(V5Call call) {
        int removed = state.delete(DEVICES, State.where("deviceid", call.get("deviceid")));
        return status(removed > 0 ? "1" : "0", removed > 0 ? "已登出" : "此裝置沒有登入", removed > 0);
    }

    /** A new apiEx token for the member's refresh token (code 0), else code 1. */
    private JsonObject refreshToken(V5Call call) {
        synchronized (state) {
            JsonObject a = state.accountByToken(call.get("refreshToken"));
            JsonObject o = new JsonObject();
            if (a == null || !State.str(a, "talentNo").equals(call.get("talentNo"))) {
                o.addProperty("code", 1);
                o.addProperty("message", "refresh token is not valid");
                return o;
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", state.issueToken(a));
            token.addProperty("refresh_token", state.issueToken(a, State.REFRESH_SECONDS));
            token.addProperty("token_type", "Bearer");
            token.addProperty("expires_in", State.ACCESS_SECONDS);
            o.addProperty("code", 0);
            o.addProperty("message", "success");
            o.add("token", token);
            return o;
        }
    }

    /** 1: the app's version is the store's; 2: the store holds a newer one. */
    private JsonObject appVersion(V5Call call) {
        JsonObject o = new JsonObject();
        JsonObject store = state.find(V5Account.APP_SETTINGS, State.where("settingId", "storeVersion"));
        o.addProperty("status", newer(store == null ? STORE_VERSION : State.str(store, "value"), call.get("appVersion")) ? 2 : 0);
        o.addProperty("store", "https://play.google.com/store/apps/details?id=dorvovia.app1111");
        return o;
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? V5Account.intOf(x[i]) : 0, q = i < y.length ? V5Account.intOf(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private JsonObject suggest(V5Call call) {
        if (call.get("question").isBlank()) return ok(false, "請輸入內容");
        JsonObject s = new JsonObject();
        call.pairs.forEach((k, v) -> {
            if (!k.equals("ditto") && !k.equals("accessToken")) s.addProperty(k, v);
        });
        state.insert(SUGGESTIONS, s);
        return ok(true, "感謝您的意見");
    }

    private JsonObject suggestUpload(V5Call call) {
        JsonObject o = new JsonObject();
        Call.Part file = null;
        for (Call.Part p : call.http.parts()) {
            if ("file".equals(p.name)) file = p;
        }
        o.addProperty("success", file != null && file.data.length > 0);
        o.addProperty("filename", file == null ? "" : State.newToken(6) + "-" + file.fileName);
        if (file != null) {
            JsonObject f = new JsonObject();
            f.addProperty("filename", State.str(o, "filename"));
            f.addProperty("bytes", file.data.length);
            state.insert("uploads", f);
        }
        return o;
    }
}
