// Backend stand-in: the V5 mobile API (api.<host>/mobile/mobileService2024.ashx), which the old API (ApiManager)
// shares. Each request carries its name=value pairs AES-encoded in the actionfun query value (V5Codec); the pair
// "action" names what is asked (the names of ApiAction.getActionString), "ditto" the time after which the request
// is stale. The answer is the action's JSON, AES-encoded. The actions are grouped by area (V5Options, ...).
package stubserver.v5;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class V5Api extends Routes {
    /** Answers one action with the JSON to encode. */
    public interface Action {
        Object answer(V5Call call) throws Exception;
    }

    private final Map<String, Action> actions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final State state;

    public V5Api(State state) {
        this.state = state;
        any("mobile/mobileService2024.ashx", this::dispatch);
        new V5Options(this, state);
        new V5Collect(this, state);
        new V5Account(this, state);
        new V5Jobs(this, state);
        new V5Member(this, state);
        new V5Resume(this, state);
        new V5Notices(this, state);
        new V5Home(this, state);
        new V5Match(this, state);
        new V5Career(this, state);
    }

    public void on(String name, Action action) {
        actions.put(name, action);
    }

    private Reply dispatch(Call call) throws Exception {
        Map<String, String> pairs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String encoded = call.query.getOrDefault("actionfun", call.form().getOrDefault("actionfun", ""));
        if (encoded.isEmpty()) return Reply.error(400, "actionfun is missing");
        String plain;
        try {
            plain = V5Codec.decode(encoded);
        } catch (Exception e) {
            return Reply.error(400, "actionfun does not decode: " + e.getMessage());
        }
        for (String pair : plain.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String ditto = pairs.getOrDefault("ditto", "");
        if (!ditto.isEmpty()) {
            try {
                if (Long.parseLong(ditto.trim()) < System.currentTimeMillis()) return Reply.error(403, "request is stale");
            } catch (NumberFormatException e) {
                return Reply.error(400, "ditto is no time");
            }
        }
        V5Call v5 = new V5Call(call, pairs, state);
        // a member's call whose token is no longer valid: the app signs in again (the token refresh goes by its
        // refresh token)
        if (v5.hasToken() && v5.member() == null && !v5.action.equalsIgnoreCase("login/refreshtoken")) {
            return Reply.error(401, "access token is not valid");
        }
        Action action = actions.get(v5.action);
        if (action == null) return Reply.error(404, "no V5 action " + v5.action);
        // a slow network, as a test seeds it: an action named in slowAnswers is answered its millis late, once
        JsonObject slow = state.find("slowAnswers", State.where("action", v5.action));
        if (slow != null && state.delete("slowAnswers", r -> r == slow) > 0) Thread.sleep(slow.get("millis").getAsLong());
        Object answer = action.answer(v5);
        String json = answer instanceof String ? (String) answer : Reply.GSON.toJson(answer);
        return Reply.status(200, "text/plain; charset=utf-8", V5Codec.encode(json));
    }
}
