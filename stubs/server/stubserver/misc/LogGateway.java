// Backend stand-in: the AWS log gateway (api-gateway.example): keeps each event of a posted list in the state's
// logs table.
package stubserver.misc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class LogGateway extends Routes {
    public LogGateway(State state) {
        post("log", call -> {
            JsonElement body = call.json();
            if (!body.isJsonArray()) return Reply.error(400, "a list of events is expected");
            int kept = 0;
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.addProperty("kind", "aws-log");
                state.insert(State.LOGS, event);
                kept++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("received", kept);
            return Reply.json(out);
        });
    }
}
