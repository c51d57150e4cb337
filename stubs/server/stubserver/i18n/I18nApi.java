// Backend stand-in: the I18n API (and its upload host, which takes the same paths): language list and packs,
// version check, function switch, theme, marketing list, AI-assistant questions and events, the catch log, FCM
// tokens, the part-time member's choices, and the voice-resume records. Texts and switches come from
// data/i18n.json; what members send is kept in the state.
package stubserver.i18n;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.Call;
import stubserver.Data;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class I18nApi extends Routes {
    /** Setting shared with the app's native-key stand-in: when set, requests must carry this security_key. */
    static final String KEY_PROPERTY = "talentjni.i18nSecurityKey";
    static final String FUNCTION_SWITCH = "functionSwitch";
    static final String FCM_TOKENS = "fcmTokens";
    static final String PART_TIME_CHOICES = "partTimeUserInfo";

    private final State state;
    private final JsonObject data = Data.load("i18n.json");

    public I18nApi(State state) {
        this.state = state;
        get("get-job-lang-list", this::languageList);
        get("detect-version", call -> checked(call.query, () -> Reply.json(data.getAsJsonObject("versions"))));
        // The app's pack request (LanguagePackBody: langcode, api_version, uuid, tNo, os) carries no security_key.
        post("get-job-lang", call -> languagePack(call.obj()));
        post("get-function-switch", call -> checked(call.obj(), () -> functionSwitch(call.obj())));
        post("get-theme", call -> checked(call.obj(), () -> Reply.json(data.getAsJsonObject("theme"))));
        post("get-marketing-list", call -> checked(call.obj(), () -> Reply.json(data.getAsJsonObject("marketing"))));
        post("get-elf-question", call -> checked(call.obj(), () -> Reply.json(data.getAsJsonObject("elfQuestions"))));
        post("get-events", call -> checked(call.obj(), () -> Reply.json(data.getAsJsonObject("events"))));
        post("catch-log", this::catchLog);
        post("update-token", call -> checked(call.obj(), () -> updateToken(call.obj())));
        post("get-parttime-user-info", call -> checked(call.obj(), () -> partTimeInfo(call.obj())));
        post("set-parttime-user-info", call -> checked(call.obj(), () -> setPartTimeInfo(call.obj())));
        add(new VoiceRecords(state, this));
    }

    interface Answer {
        Reply get() throws Exception;
    }

    /** Answers 403 when the security key is set and the request carries another. */
    static Reply checked(Object request, Answer answer) throws Exception {
        String expected = System.getProperty(KEY_PROPERTY);
        String given;
        if (request instanceof JsonObject) {
            given = State.str((JsonObject) request, "security_key");
        } else {
            @SuppressWarnings("unchecked") Map<String, String> m = (Map<String, String>) request;
            given = m.getOrDefault("security_key", "");
        }
        if (expected != null && !expected.isEmpty() && !expected.equals(given)) {
            return Reply.status(403, "application/json", "{\"status\":false,\"message\":\"security_key is wrong\"}");
        }
        return answer.get();
    }

    private Reply languageList(Call call) throws Exception {
        return checked(call.query, () -> {
            JsonObject out = new JsonObject();
            out.addProperty("title", data.get("title").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement l : data.getAsJsonArray("languages")) list.add(l);
            out.add("list", list);
            return Reply.json(out);
        });
    }

    /** Every group of the language asked for, each a list (empty when the data file has no text for it). */
    private Reply languagePack(JsonObject body) {
        String lang = State.str(body, "langcode");
        boolean known = false;
        for (JsonElement l : data.getAsJsonArray("languages")) {
            known |= lang.equals(State.str(l.getAsJsonObject(), "langCode"));
        }
        if (!known) {
            return Reply.status(404, "application/json", "{\"status\":false,\"message\":\"no language " + lang + "\"}");
        }
        JsonObject pack = data.getAsJsonObject("packs").getAsJsonObject(lang);
        JsonObject out = new JsonObject();
        for (JsonElement g : data.getAsJsonArray("groups")) {
            String group = g.getAsString();
            out.add(group, pack != null && pack.has(group) ? pack.get(group) : new JsonArray());
        }
        return Reply.json(out);
    }

    /** The acts of the category asked for: those a test seeded (table functionSwitch), else the data file's. */
    private Reply functionSwitch(JsonObject body) {
        String category = State.str(body, "category").isEmpty() ? "job" : State.str(body, "category");
        JsonObject android = new JsonObject();
        android.add("acts", acts(category));
        JsonObject out = new JsonObject();
        out.add("Android", android);
        return Reply.json(out);
    }

    JsonArray acts(String category) {
        JsonArray acts = new JsonArray();
        synchronized (state) {
            for (JsonObject act : state.all(FUNCTION_SWITCH, State.where("category", category))) acts.add(act);
        }
        if (acts.size() == 0 && data.getAsJsonObject("functionSwitch").has(category)) {
            acts = data.getAsJsonObject("functionSwitch").getAsJsonArray(category);
        }
        return acts;
    }

    private Reply catchLog(Call call) throws Exception {
        Map<String, String> form = call.form();
        return checked(form, () -> {
            JsonObject log = new JsonObject();
            form.forEach((k, v) -> {
                if (!k.equals("security_key")) log.addProperty(k, v);
            });
            log.addProperty("kind", "catch-log");
            state.insert(State.LOGS, log);
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.addProperty("message", "ok");
            return Reply.json(out);
        });
    }

    private Reply updateToken(JsonObject body) {
        String deviceId = State.str(body, "deviceId");
        synchronized (state) {
            state.delete(FCM_TOKENS, State.where("deviceId", deviceId));
            JsonObject t = new JsonObject();
            t.addProperty("tNo", State.str(body, "tNo"));
            t.addProperty("deviceId", deviceId);
            t.addProperty("token", State.str(body, "token"));
            t.addProperty("fcmToken", State.str(body, "fcmToken"));
            t.addProperty("platform", State.str(body, "platform"));
            state.insert(FCM_TOKENS, t);
        }
        return status(true, "ok");
    }

    private Reply partTimeInfo(JsonObject body) {
        String tNo = State.str(body, "tNo");
        JsonObject saved = state.find(PART_TIME_CHOICES, State.where("tNo", tNo));
        JsonObject out = new JsonObject();
        out.addProperty("tNo", Integer.parseInt(tNo.isEmpty() ? "0" : tNo));
        out.add("hotkeyList", saved == null ? null : saved.get("hotkeyList"));
        out.add("locations", saved == null ? null : saved.get("locations"));
        return Reply.json(out);
    }

    private Reply setPartTimeInfo(JsonObject body) {
        String tNo = State.str(body, "tNo");
        if (tNo.isEmpty() || tNo.equals("0")) return status(false, "tNo is missing");
        synchronized (state) {
            state.delete(PART_TIME_CHOICES, State.where("tNo", tNo));
            JsonObject saved = new JsonObject();
            saved.addProperty("tNo", tNo);
            saved.add("hotkeyList", body.has("hotkeyList") ? body.get("hotkeyList") : new JsonArray());
            saved.add("locations", body.has("locations") ? body.get("locations") : new JsonArray());
            state.insert(PART_TIME_CHOICES, saved);
        }
        return status(true, "ok");
    }

    static Reply status(boolean ok, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", ok);
        out.addProperty("message", message);
        return Reply.json(out);
    }
}
