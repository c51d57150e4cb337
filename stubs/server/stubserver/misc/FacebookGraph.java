// Backend stand-in: Facebook's Graph API (graph.facebook.com), where the Facebook SDK's sign-in ends: GET /me (of any
// API version, e.g. /v17.0/me) answers the Facebook user whose access token the request carries (access_token), from
// the table facebookUsers (token, id, name, email: what Facebook knows, seeded by a test), with the fields asked for
// (fields=...; id and name when none are named, as Graph does); a token it doesn't know gets Graph's OAuth error.
// The SDK's other Graph calls (app settings, app events) are not served.
package stubserver.misc;

import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Reply;
import stubserver.State;

public final class FacebookGraph implements Handler {
    public static final String USERS = "facebookUsers";

    private final State state;

    public FacebookGraph(State state) {
        this.state = state;
    }

    @Override
    public Reply handle(Call call) {
        if (!call.method.equals("GET") || !call.path.matches("(v[0-9.]+/)?me")) return Reply.notFound(call);
        String token = call.query.get("access_token");
        JsonObject user = token == null ? null : state.find(USERS, State.where("token", token));
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token - Cannot parse access token");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return Reply.status(400, "application/json; charset=utf-8", Reply.GSON.toJson(body));
        }
        String fields = call.query.getOrDefault("fields", "");
        JsonObject me = new JsonObject();
        for (String field : (fields.isEmpty() ? "id,name" : fields).split(",")) {
            if (!field.equals("token") && user.has(field.trim())) me.add(field.trim(), user.get(field.trim()));
        }
        return Reply.json(me);
    }
}
