// Backend stand-in: the DataScience hosts: job-category prediction (predict), the AI assistant's feedback
// (feedback, behind the x-api-key gateway) and the AI assistant's websocket (socket.example and the other
// DataScience hosts; see Assistant).
package stubserver.ds;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubserver.Call;
import stubserver.Catalog;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class DataScienceApi extends Routes {
    /** Setting shared with the native-key stand-in: when set, the assistant gateway wants this x-api-key. */
    static final String KEY_PROPERTY = "talentjni.dataScienceAIAssistantHeader";
    static final String FEEDBACK = "assistantFeedback";

    private final State state;

    public DataScienceApi(State state) {
        this.state = state;
        post("predict", this::predict);
        post("prod/feedback", this::feedback);
        post("feedback", this::feedback);
        Assistant assistant = new Assistant(state);
        get("prod", call -> Reply.webSocket(assistant.session(call)));
        get("", call -> Reply.webSocket(assistant.session(call)));
    }

    /**
     * The job categories whose names (or whose jobs' titles and skills) the text mentions, best first, as
     * apiRes.output rows [code, name].
     */
    private Reply predict(Call call) {
        String text = call.json().isJsonPrimitive() ? call.json().getAsString() : call.text();
        String t = text.toLowerCase(Locale.ROOT);
        Catalog catalog = state.catalog;
        JsonArray output = new JsonArray();
        for (com.google.gson.JsonElement e : catalog.option("duties")) {
            JsonObject duty = e.getAsJsonObject();
            int code = Catalog.num(duty, "code");
            if (Catalog.num(duty, "parent") == 0) continue;
            boolean hit = t.contains(State.str(duty, "name").toLowerCase(Locale.ROOT));
            for (JsonObject job : catalog.jobs.values()) {
                if (hit) break;
                if (!job.getAsJsonArray("duties").toString().contains(String.valueOf(code))) continue;
                hit = !t.isBlank() && (State.str(job, "title").toLowerCase(Locale.ROOT).contains(t.trim())
                        || job.getAsJsonArray("skills").toString().toLowerCase(Locale.ROOT).contains(t.trim()));
            }
            if (hit) {
                JsonArray row = new JsonArray();
                row.add(code);
                row.add(State.str(duty, "name"));
                output.add(row);
            }
        }
        JsonObject input = new JsonObject();
        input.addProperty("text", text);
        JsonObject apiRes = new JsonObject();
        apiRes.add("input", input);
        apiRes.add("output", output);
        JsonObject out = new JsonObject();
        out.add("apiRes", apiRes);
        return Reply.json(out);
    }

    private Reply feedback(Call call) {
        String expected = System.getProperty(KEY_PROPERTY);
        if (expected != null && !expected.isEmpty() && !expected.equals(call.header("x-api-key"))) {
            return Reply.status(403, "application/json", "{\"message\":\"Forbidden\"}");
        }
        JsonObject body = call.obj();
        String chatId = State.str(body, "chatId");
        JsonObject out = new JsonObject();
        if (chatId.isEmpty() || state.find(Assistant.CHATS, State.where("chatId", chatId)) == null) {
            out.addProperty("message", "chatId not found");
            return Reply.status(404, "application/json", out.toString());
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("chatId", chatId);
        kept.addProperty("feedback", State.str(body, "feedback"));
        synchronized (state) {
            state.delete(FEEDBACK, State.where("chatId", chatId));
            state.insert(FEEDBACK, kept);
        }
        out.addProperty("message", "ok");
        out.addProperty("chatId", chatId);
        out.addProperty("feedback", State.str(body, "feedback"));
        return Reply.json(out);
    }
}
