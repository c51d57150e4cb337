// Backend stand-in: the AI assistant's websocket (protocols v2 and v3 of the app's AIAssistantWebSocket*Impl). The
// language model is an engine and is not rebuilt: a reply is the job search that the message asks for, over the
// data file (the cities and job categories or titles it names, or the conditions sent with it), streamed as the
// app reads it: aiStreamStart, aiEventData with the job cards, aiStreamMessage pieces, aiStreamEnd.
package stubserver.ds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.Call;
import stubserver.Catalog;
import stubserver.State;

final class Assistant {
    static final String CHATS = "assistantChats";
    private static final int MAX_CARDS = 5;

    private final State state;

    Assistant(State state) {
        this.state = state;
    }

    WebSocketListener session(Call call) {
        String userId = call.query.getOrDefault("userId", "");
        String connectionId = State.newToken(8);
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (call.query.containsKey("requestId")) ws.send(connectionInfo(call.query.get("requestId"), connectionId));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                JsonObject req;
                try {
                    req = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    ws.send(error("", "bad_request", "message is not JSON"));
                    return;
                }
                String action = State.str(req, "action");
                if (action.equals("getConnectionId")) {
                    ws.send(connectionInfo("", connectionId));
                } else if (action.equals("callChatbot")) {
                    reply(ws, req, userId);
                } else {
                    ws.send(error(State.str(req, "requestId"), "unknown_action", "unknown action " + action));
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }
        };
    }

    private static JsonObject frame(String type, String requestId) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("requestId", requestId);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static String connectionInfo(String requestId, String connectionId) {
        JsonObject o = frame("connectionInfo", requestId);
        o.addProperty("connectionId", connectionId);
        return o.toString();
    }

    private static String error(String requestId, String code, String message) {
        JsonObject o = frame("error", requestId);
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return o.toString();
    }

    private void reply(WebSocket ws, JsonObject req, String userId) {
        String requestId = State.str(req, "requestId");
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        String message = State.str(data, "specifyingInput").isEmpty() ? State.str(data, "message")
                : State.str(data, "specifyingInput");
        if (message.isBlank()) {
            ws.send(error(requestId, "empty_message", "message is empty"));
            return;
        }
        JsonObject metadata = req.has("metadata") ? req.getAsJsonObject("metadata") : new JsonObject();
        String chatId = State.newToken(8);
        JsonObject kept = new JsonObject();
        kept.addProperty("chatId", chatId);
        kept.addProperty("userId", State.str(metadata, "userId").isEmpty() ? userId : State.str(metadata, "userId"));
        kept.addProperty("sessionId", State.str(metadata, "sessionId"));
        kept.addProperty("message", message);
        state.insert(CHATS, kept);

        List<JsonObject> jobs = search(message, data.has("jobSearchCondition")
                ? data.getAsJsonObject("jobSearchCondition") : new JsonObject());
        boolean markdown = "markdown".equals(State.str(data, "replyType"));
        JsonObject start = frame("aiStreamStart", requestId);
        start.addProperty("chatId", chatId);
        ws.send(start.toString());
        if (!jobs.isEmpty()) {
            JsonArray cards = new JsonArray();
            for (JsonObject job : jobs) cards.add(card(job));
            JsonObject jobData = new JsonObject();
            jobData.add("jobs", cards);
            JsonObject d = new JsonObject();
            d.add("jobData", jobData);
            JsonObject event = frame("aiEventData", requestId);
            event.addProperty("chatId", chatId);
            event.add("data", d);
            ws.send(event.toString());
        }
        for (String piece : answer(message, jobs, markdown)) {
            JsonObject m = frame("aiStreamMessage", requestId);
            m.addProperty("chatId", chatId);
            m.addProperty("content", piece);
            ws.send(m.toString());
        }
        JsonObject end = frame("aiStreamEnd", requestId);
        end.addProperty("chatId", chatId);
        ws.send(end.toString());
    }

    /** Jobs in the cities and of the categories or titles the message names (or the sent conditions name). */
    private List<JsonObject> search(String message, JsonObject condition) {
        String text = message.toLowerCase(Locale.ROOT) + " " + condition.toString().toLowerCase(Locale.ROOT);
        Catalog catalog = state.catalog;
        Catalog.JobQuery q = new Catalog.JobQuery();
        for (JsonElement e : catalog.option("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (text.contains(State.str(c, "name").replace("市", "").replace("區", ""))) {
                q.cities.add(Catalog.num(c, "code"));
            }
        }
        List<Integer> duties = new ArrayList<>();
        for (JsonElement e : catalog.option("duties")) {
            JsonObject d = e.getAsJsonObject();
            if (text.contains(State.str(d, "name").toLowerCase(Locale.ROOT))) duties.add(Catalog.num(d, "code"));
        }
        q.duties = duties;
        q.pageSize = MAX_CARDS;
        List<JsonObject> hits = catalog.searchJobs(q).items;
        if (duties.isEmpty()) {
            // no category named: the jobs whose title or a skill the message names
            hits = Catalog.filter(catalog.searchJobs(withPage(q, 1000)).items, job -> mentions(text, job));
            if (hits.size() > MAX_CARDS) hits = hits.subList(0, MAX_CARDS);
        }
        return hits;
    }

    private static Catalog.JobQuery withPage(Catalog.JobQuery q, int size) {
        q.pageSize = size;
        return q;
    }

    private static boolean mentions(String text, JsonObject job) {
        String title = State.str(job, "title").toLowerCase(Locale.ROOT);
        if (text.contains(title)) return true;
        for (String word : title.split("[\\s]+")) {
            if (word.length() >= 2 && text.contains(word)) return true;
        }
        for (JsonElement s : job.getAsJsonArray("skills")) {
            if (text.contains(s.getAsString().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private JsonObject card(JsonObject job) {
        JsonObject company = state.catalog.companyOf(job);
        JsonObject c = new JsonObject();
        c.addProperty("job_id", State.str(job, "jobNo"));
        c.addProperty("url", "https://www.jobbank.example/job/" + State.str(job, "jobNo") + "?agent=dsd_chatbot");
        c.addProperty("organ_name", State.str(company, "name"));
        c.addProperty("job_name", State.str(job, "title"));
        c.addProperty("salary", salary(job));
        String city = State.str(job, "cityName");
        c.addProperty("city1", city.length() >= 3 ? city.substring(0, 3) : city);
        c.addProperty("city2", city.length() > 3 ? city.substring(3) : "");
        return c;
    }

    static String salary(JsonObject job) {
        return State.str(job, "salaryTypeName") + " " + Catalog.num(job, "salaryMin") + "~" + Catalog.num(job, "salaryMax") + "元";
    }

    private List<String> answer(String message, List<JsonObject> jobs, boolean markdown) {
        List<String> pieces = new ArrayList<>();
        if (jobs.isEmpty()) {
            pieces.add("目前沒有找到符合「" + message + "」的職缺，");
            pieces.add("可以換個地區或職務類別再問我一次。");
            return pieces;
        }
        pieces.add("找到 " + jobs.size() + " 個符合「" + message + "」的職缺：\n");
        for (JsonObject job : jobs) {
            String name = State.str(job, "title") + "（" + State.str(state.catalog.companyOf(job), "name") + "）";
            pieces.add((markdown ? "- **" + name + "**" : "・" + name) + " " + State.str(job, "cityName") + "，"
                    + salary(job) + "\n");
        }
        pieces.add(markdown ? "<job_list>" : "");
        return pieces;
    }
}
