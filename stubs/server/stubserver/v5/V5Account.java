// Backend stand-in: the V5 account actions: sign-in with account and password (Login) or with a Facebook, Google
// or LINE id (fbLogin), answered as the app's UserData with fresh tokens for both web APIs (tokenJson for apiEx,
// ncTokenJson for mobileNetCoreApi); the login check behind refreshSalt; the app settings (appSetting: 999 the
// tester accounts, others from the appSettings table).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

import stubserver.State;

final class V5Account {
    static final String APP_SETTINGS = "appSettings";

    private final State state;

    V5Account(V5Api api, State state) {
        this.state = state;
        api.on("Login", this::login);
        api.on("fbLogin", this::thirdPartyLogin);
        api.on("refreshSalt", this::refreshSalt);
        api.on("appSetting", this::appSetting);
    }

    static boolean passwordMatches(JsonObject account, String password) {
        return account != null && !password.isEmpty() && (password.equals(State.str(account, "password"))
                || password.equals(State.str(account, "interimPassword")));
    }

    private JsonObject login(V5Call call) {
        synchronized (state) {
            JsonObject account = state.accountByLogin(call.get("userId", "userID"));
            if (!passwordMatches(account, call.get("userPwd"))) return failed("帳號或密碼錯誤");
            return signedIn(account, call);
        }
    }

    /** Signs in the account linked to the Facebook, Google or LINE id sent. */
    private JsonObject thirdPartyLogin(V5Call call) {
        synchronized (state) {
            for (String kind : new String[]{"fbid", "googleid", "lineid"}) {
                String id = call.get(kind);
                if (id.isEmpty() || id.equals("null")) continue;
                JsonObject account = state.find(State.ACCOUNTS, State.where(kind, id));
                return account == null ? failed("此帳號尚未綁定會員") : signedIn(account, call);
            }
            return failed("沒有登入資料");
        }
    }

    static JsonObject failed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("loginSuccess", false);
        o.addProperty("name", message);
        return o;
    }

    /** The account as UserData, with new tokens; the device the app sent is kept with the account. */
    private JsonObject signedIn(JsonObject account, V5Call call) {
        if (!call.get("deviceid").isEmpty()) account.addProperty("deviceid", call.get("deviceid"));
        if (!call.get("model").isEmpty()) account.addProperty("model", call.get("model"));
        JsonObject o = userData(account);
        String access = state.issueToken(account);
        String nc = state.issueToken(account);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", access);
        result.addProperty("refresh_token", state.issueToken(account, State.REFRESH_SECONDS));
        result.addProperty("token_type", "Bearer");
        result.addProperty("expires_in", State.ACCESS_SECONDS);
        JsonObject token = new JsonObject();
        token.addProperty("status", 1);
        token.add("result", result);
        JsonObject ncData = new JsonObject();
        ncData.addProperty("access_token", nc);
        ncData.addProperty("refresh_token", state.issueToken(account, State.REFRESH_SECONDS));
        JsonObject ncToken = new JsonObject();
        ncToken.addProperty("status", 1);
        ncToken.add("data", ncData);
        o.addProperty("loginSuccess", true);
        o.addProperty("accessToken", access);
        o.addProperty("ncAccessToken", nc);
        o.addProperty("tokenJson", token.toString());
        o.addProperty("ncTokenJson", ncToken.toString());
        o.addProperty("getTokenTime", System.currentTimeMillis());
        return o;
    }

    /** The account's own fields under the names of UserData. */
    static JsonObject userData(JsonObject account) {
        JsonObject o = new JsonObject();
        o.addProperty("talentNo", State.str(account, "talentNo"));
        o.addProperty("guidNo", State.str(account, "guid"));
        o.addProperty("userID", State.str(account, "account").isEmpty() ? State.str(account, "email")
                : State.str(account, "account"));
        o.addProperty("name", State.str(account, "name"));
        o.addProperty("email", State.str(account, "email"));
        o.addProperty("mobilePhone", State.str(account, "phone"));
        o.addProperty("sex", intOf(State.str(account, "gender")));
        o.addProperty("age", age(State.str(account, "birthday")));
        o.addProperty("loginGuid", State.str(account, "guid"));
        o.addProperty("fbid", State.str(account, "fbid"));
        o.addProperty("photoUrl", State.str(account, "photoUrl"));
        o.addProperty("googleid", State.str(account, "googleid"));
        o.addProperty("lineid", State.str(account, "lineid"));
        o.addProperty("fbLinkedStatus", !State.str(account, "fbid").isEmpty());
        o.addProperty("GLinkedStatus", !State.str(account, "googleid").isEmpty());
        o.addProperty("lineLinkedStatus", !State.str(account, "lineid").isEmpty());
        o.addProperty("partTimeJobVip", State.flag(account, "partTimeJobVip"));
        return o;
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.replace('/', '-')), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The login check of a member: when it was made and the guid that names it. */
    private JsonObject refreshSalt(V5Call call) {
        JsonObject account = state.accountByTalentNo(call.get("CheckNo"));
        JsonObject o = new JsonObject();
        o.addProperty("dateFail", account == null ? LocalDate.now().toString() : "");
        o.addProperty("loginGuid", account == null ? "" : State.str(account, "guid"));
        return o;
    }

    private JsonObject appSetting(V5Call call) {
        String id = call.get("data");
        JsonObject o = new JsonObject();
        if (id.equals("999")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : state.all(State.ACCOUNTS, r -> State.flag(r, "tester"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("account", State.str(a, "account"));
                list.add(entry);
            }
            JsonObject testers = new JsonObject();
            testers.add("accountList", list);
            o.addProperty("result", testers.toString());
        } else {
            JsonObject setting = state.find(APP_SETTINGS, State.where("settingId", id));
            o.addProperty("result", setting == null ? "" : State.str(setting, "value"));
        }
        return o;
    }
}
