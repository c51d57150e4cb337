// Backend stand-in: the V6 web API (webapi.* hosts): mobileNetCoreApi/api/v1/... and apiEx/other/..., JSON in and
// out. Calls other than sign-in want "Authorization: Bearer <token>" of a signed-in member and answer 401 without
// one (the app then signs in again). Success is status 1. The endpoints are grouped by area (V6Account, ...).
package stubserver.v6;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class V6Api extends Routes {
    static final String NC = "mobileNetCoreApi/api/v1/";
    static final String EX = "apiEx/other/";

    public V6Api(State state) {
        add(new V6Account(state));
        add(new V6Search(state));
        add(new V6Apply(state));
        add(new V6Block(state));
        add(new V6Logs(state));
        add(new V6Resume(state));
        add(new V6More(state));
    }

    /** Answers a handler that needs the signed-in member. */
    interface MemberHandler {
        Reply handle(Call call, JsonObject member) throws Exception;
    }

    /** Runs the handler with the member the bearer token names, or answers 401. */
    static stubserver.Handler signedIn(State state, MemberHandler handler) {
        return call -> {
            JsonObject member = state.accountByToken(call.bearer());
            if (member == null) return Reply.error(401, "not signed in");
            return handler.handle(call, member);
        };
    }

    /** {status, message[, data]} */
    static Reply status(int status, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        if (data != null) out.add("data", data);
        return Reply.json(out);
    }

    static Reply ok(JsonElement data) {
        return status(1, "success", data);
    }

    static Reply fail(String message) {
        return status(0, message, null);
    }
}
