// Backend stand-in: V6 account endpoints: sign-in with account and password (tokens), the temporary password of a
// forgotten one (kept in the outbox table as the message that carries it) and the password change, the header's
// sign-in check, the under-age notice and the member's photo.
package stubserver.v6;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Base64;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

final class V6Account extends Routes {
    static final String OUTBOX = "outbox";

    private final State state;

    V6Account(State state) {
        this.state = state;
        post(V6Api.NC + "Account/Login", this::login);
        post(V6Api.NC + "Account/interimPassword", this::interimPassword);
        post(V6Api.NC + "Account/UpdatePass", this::updatePassword);
        post(V6Api.EX + "header/login", V6Api.signedIn(state, (call, member) -> V6Api.status(1, "signed in", null)));
        post(V6Api.EX + "member/underage_info", V6Api.signedIn(state, this::underage));
        post("apiEx/other/user/photo-save", V6Api.signedIn(state, this::savePhoto));
        get("photo/*", this::photo);
        post("apiEx/other/user/photo-delete", V6Api.signedIn(state, (call, member) -> {
            member.addProperty("photoUrl", "");
            return V6Api.ok(null);
        }));
    }

    static boolean passwordMatches(JsonObject account, String password) {
        return account != null && !password.isEmpty() && (password.equals(State.str(account, "password"))
                || password.equals(State.str(account, "interimPassword")));
    }

    private Reply login(Call call) {
        JsonObject body = call.obj();
        synchronized (state) {
            JsonObject account = state.accountByLogin(State.str(body, "userid"));
            if (!passwordMatches(account, State.str(body, "password"))) return V6Api.fail("帳號或密碼錯誤");
            JsonObject data = new JsonObject();
            data.addProperty("access_token", state.issueToken(account));
            data.addProperty("refresh_token", state.issueToken(account, State.REFRESH_SECONDS));
            return V6Api.ok(data);
        }
    }

    /**
     * A temporary password, sent to the given contact: one of the contacts of the account of the id sent, or, with
     * no id, the contact of an account whose birthday and name match.
     */
    private Reply interimPassword(Call call) {
        JsonObject body = call.obj();
        synchronized (state) {
            String id = State.str(body, "id");
            String contact = State.str(body, "content");
            JsonObject account = state.accountByLogin(id.isEmpty() ? contact : id);
            if (account == null || id.isEmpty() && (!State.str(body, "birth").replace('/', '-')
                    .equals(State.str(account, "birthday").replace('/', '-'))
                    || !State.str(body, "name").equals(State.str(account, "name")))) {
                return V6Api.fail("查無符合的會員資料");
            }
            if (!contact.equalsIgnoreCase(State.str(account, "email")) && !contact.equals(State.str(account, "phone"))) {
                return V6Api.fail("聯絡方式與會員資料不符");
            }
            String interim = State.newToken(4);
            account.addProperty("interimPassword", interim);
            JsonObject message = new JsonObject();
            message.addProperty("to", contact);
            message.addProperty("talentNo", State.str(account, "talentNo"));
            message.addProperty("text", "您的臨時密碼：" + interim);
            message.addProperty("interimPassword", interim);
            state.insert(OUTBOX, message);
            return V6Api.status(1, "臨時密碼已寄至 " + contact, null);
        }
    }

    /** A new password, given the account's contact (or id) and its current or temporary password. */
    private Reply updatePassword(Call call) {
        JsonObject body = call.obj();
        synchronized (state) {
            JsonObject account = state.accountByLogin(State.str(body, "content"));
            if (!passwordMatches(account, State.str(body, "password"))) return V6Api.fail("原密碼錯誤");
            String next = State.str(body, "newpassword");
            if (next.length() < 6) return V6Api.fail("新密碼至少 6 個字元");
            account.addProperty("password", next);
            account.remove("interimPassword");
            state.revokeTokens(State.str(account, "talentNo"));
            return V6Api.status(1, "密碼已更新", null);
        }
    }

    /** Whether the member is under 18 (from the birthday kept with the account). */
    private Reply underage(Call call, JsonObject member) {
        JsonObject data = new JsonObject();
        boolean under = false;
        try {
            LocalDate birthday = LocalDate.parse(State.str(member, "birthday").replace('/', '-'));
            under = Period.between(birthday, LocalDate.now()).getYears() < 18;
        } catch (DateTimeParseException ignored) {
            // no birthday: not under age
        }
        data.addProperty("isUnderage", under);
        data.addProperty("message", under ? "未滿 18 歲求職請注意勞動法規" : "");
        return V6Api.ok(data);
    }

    /** Keeps the photo (Base64 JPEG) with the account; answers its address as result. */
    private Reply savePhoto(Call call, JsonObject member) {
        String photo = State.str(call.obj(), "photo");
        JsonObject out = new JsonObject();
        if (photo.isEmpty()) {
            out.addProperty("status", 0);
            out.addProperty("message", "沒有照片");
            return Reply.json(out);
        }
        String url = "https://webapi.jobbank.example/photo/" + State.str(member, "talentNo") + "-"
                + Integer.toHexString(photo.hashCode()) + ".jpg";
        member.addProperty("photoUrl", url);
        member.addProperty("photo", photo);
        out.addProperty("status", 1);
        out.addProperty("message", "success");
        out.addProperty("result", url);
        return Reply.json(out);
    }

    /** The photo kept at this address (the JPEG the app sent), as the app's image loader fetches it. */
    private Reply photo(Call call) {
        JsonObject member = state.find(State.ACCOUNTS, a -> State.str(a, "photoUrl").endsWith("/" + call.path));
        if (member == null) return Reply.notFound(call);
        return Reply.bytes("image/jpeg", Base64.getDecoder().decode(State.str(member, "photo")));
    }
}
