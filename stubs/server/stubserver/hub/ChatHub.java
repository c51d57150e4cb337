// Backend stand-in: the SignalR chat hub (https://api.hub.example/eChatHub, hub "eChatHub"), speaking ASP.NET
// SignalR 2 (protocol 1.3) as com.github.signalr4j's client does: negotiate, then connect over websockets (or long
// polling: connect, poll, send), hub calls {"H","M","A","I"} answered {"I"}, pushes {"C","M":[{"H","M","A"}]}.
// A talent connects with tNo and Token (the member's guid); what the talent says to a company (sendMessage) is kept
// in the state's chats table and handed to that company's connections in the room; a company's answer comes from
// a test through the admin host (hub/company-message), is kept the same way and pushed as onTextMessage.
package stubserver.hub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class ChatHub extends Routes {
    static final String HUB = "eChatHub";
    private static final String BASE = "eChatHub/signalr/";
    private static final long POLL_SECONDS = 10;

    private final State state;
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();

    /** One client connection: who it is, its room, and how pushes reach it. */
    private static final class Peer {
        final String connectionId;
        final String talentNo;
        final String companyId;
        final String companyUserId;
        volatile String room = "";
        volatile String name = "";
        volatile WebSocket socket;
        final BlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();

        Peer(String connectionId, String talentNo, String companyId, String companyUserId) {
            this.connectionId = connectionId;
            this.talentNo = talentNo;
            this.companyId = companyId;
            this.companyUserId = companyUserId;
        }

        boolean isCompany() {
            return !companyId.isEmpty();
        }
    }

    public ChatHub(State state) {
        this.state = state;
        get(BASE + "negotiate", this::negotiate);
        any(BASE + "connect", this::connect);
        any(BASE + "reconnect", this::connect);
        get(BASE + "start", call -> Reply.json(response("started")));
        get(BASE + "ping", call -> Reply.json(response("pong")));
        any(BASE + "poll", this::poll);
        post(BASE + "send", this::send);
        post(BASE + "abort", call -> {
            Peer p = peer(call);
            if (p != null) leave(p);
            return Reply.text("");
        });
    }

    private static JsonObject response(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Response", value);
        return o;
    }

    private static Map<String, String> query(Call call) {
        Map<String, String> q = new ConcurrentHashMap<>();
        call.query.forEach((k, v) -> q.put(k.startsWith("?") ? k.substring(1) : k, v));
        return q;
    }

    /** Checks the member's token; answers the connection's token and id. */
    private Reply negotiate(Call call) {
        Map<String, String> q = query(call);
        String talentNo = q.getOrDefault("tNo", "");
        String companyId = q.getOrDefault("oNo", "");
        if (companyId.isEmpty()) {
            JsonObject account = state.accountByTalentNo(talentNo);
            if (account == null || !State.str(account, "guid").equals(q.getOrDefault("Token", ""))) {
                return Reply.error(401, "unknown member or token");
            }
        }
        String connectionId = State.newToken(16);
        peers.put(connectionId, new Peer(connectionId, talentNo, companyId, q.getOrDefault("uNo", "")));
        JsonObject out = new JsonObject();
        out.addProperty("Url", "/" + BASE.substring(0, BASE.length() - 1));
        out.addProperty("ConnectionToken", connectionId);
        out.addProperty("ConnectionId", connectionId);
        // These timeouts are announced as a real SignalR 2 server announces them, but this stub
        // never sends the empty "{}" keep-alive frames that a real server sends over an open
        // connection, so the client only hears from it when a push or a call result goes out.
        out.addProperty("KeepAliveTimeout", 20.0);
        out.addProperty("DisconnectTimeout", 30.0);
        out.addProperty("ConnectionTimeout", 110.0);
        out.addProperty("TryWebSockets", true);
        out.addProperty("ProtocolVersion", "1.3");
        out.addProperty("TransportConnectTimeout", 5.0);
        out.addProperty("LongPollDelay", 0.0);
        return Reply.json(out);
    }

    private Peer peer(Call call) {
        String token = query(call).getOrDefault("connectionToken", "");
        return peers.get(token);
    }

    private JsonObject init() {
        JsonObject o = new JsonObject();
        o.addProperty("C", "s-" + messageIds.incrementAndGet());
        o.addProperty("S", 1);
        o.add("M", new JsonArray());
        return o;
    }

    private Reply connect(Call call) {
        Peer p = peer(call);
        if (p == null) return Reply.error(403, "unknown connection token");
        String transport = query(call).getOrDefault("transport", "");
        if (transport.equals("webSockets")) {
            return Reply.webSocket(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    p.socket = webSocket;
                    webSocket.send(init().toString());
                    List<JsonObject> waiting = new ArrayList<>();
                    p.queue.drainTo(waiting);
                    waiting.forEach(m -> webSocket.send(m.toString()));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JsonObject reply = invoke(p, text);
                    if (reply != null) webSocket.send(reply.toString());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                    leave(p);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    leave(p);
                }
            });
        }
        if (transport.equals("longPolling")) return Reply.json(init());
        return Reply.error(400, "transport " + transport + " is not offered");
    }

    /** Long polling: the pushes waiting for this connection, or an empty batch after a while. */
    private Reply poll(Call call) throws InterruptedException {
        Peer p = peer(call);
        if (p == null) return Reply.error(403, "unknown connection token");
        // This waits up to ten seconds for the first queued push. This stub ignores the messageId
        // cursor that a SignalR 2 long-polling client sends with each poll, unlike the real
        // server, which resumes from that cursor. A frame taken off the queue here is therefore
        // gone, even if this poll's answer never reaches the client.
        JsonObject first = p.queue.poll(POLL_SECONDS, TimeUnit.SECONDS);
        JsonArray batch = new JsonArray();
        if (first != null) {
            List<JsonObject> more = new ArrayList<>();
            p.queue.drainTo(more);
            batch.addAll(first.getAsJsonArray("M"));
            more.forEach(m -> batch.addAll(m.getAsJsonArray("M")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("C", "p-" + messageIds.incrementAndGet());
        out.add("M", batch);
        return Reply.json(out);
    }

    private Reply send(Call call) {
        Peer p = peer(call);
        if (p == null) return Reply.error(403, "unknown connection token");
        JsonObject reply = invoke(p, call.form().getOrDefault("data", ""));
        return Reply.json(reply == null ? new JsonObject() : reply);
    }

    /** Runs one hub call of the client; answers the result frame. */
    private JsonObject invoke(Peer p, String frame) {
        JsonObject call;
        try {
            call = JsonParser.parseString(frame).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!call.has("M")) return null;
        JsonArray a = call.has("A") ? call.getAsJsonArray("A") : new JsonArray();
        switch (call.get("M").getAsString()) {
            case "settUser":
            case "setoUser":
                p.name = arg(a, a.size() - 1);
                break;
            case "joinRoom":
                p.room = arg(a, 0);
                for (Peer other : inRoom(p)) push(other, "onTalkEnter", p.connectionId, "");
                break;
            case "getUserStatus":
                JsonObject status = new JsonObject();
                boolean online = !inRoom(p).isEmpty();
                status.addProperty("Status", online ? 1 : 0);
                status.addProperty("Text", online ? "online" : "offline");
                push(p, "onUserStatus", status);
                break;
            case "notifyUser":
                for (Peer other : inRoom(p)) {
                    push(other, "onNotifyUser", p.connectionId, arg(a, 1), arg(a, 2), arg(a, 4), arg(a, 3), arg(a, 5), arg(a, 7));
                }
                break;
            case "doRTCConnection":
                Peer remote = peers.get(arg(a, 0));
                if (remote != null) push(remote, "onRTCMessage", p.connectionId, "");
                break;
            case "sendMessage":
                // text, type, tNo, eNo (job), oNo (company), uNo (company users)
                JsonObject m = keep(arg(a, 2), arg(a, 4), arg(a, 5), arg(a, 3), arg(a, 0), arg(a, 1), "talent");
                for (Peer other : companies(arg(a, 4))) {
                    push(other, "onTextMessage", State.str(m, "messageId"), arg(a, 2), arg(a, 4), arg(a, 5), arg(a, 3), arg(a, 0));
                }
                break;
            case "updateMsgReaded":
                markRead(arg(a, 0), arg(a, 1), arg(a, 3), p.isCompany() ? "talent" : "company");
                for (Peer other : inRoom(p)) push(other, "onUpdateReaded", arg(a, 0), arg(a, 3));
                break;
            case "doLeaveRoom":
                for (Peer other : inRoom(p)) push(other, "onTalkLeave", p.connectionId);
                p.room = "";
                break;
            default:
                break; // savePushToken, setRoomInfo, userPushNotify: nothing to answer
        }
        JsonObject result = new JsonObject();
        result.addProperty("I", call.has("I") ? call.get("I").getAsString() : "0");
        return result;
    }

    private static String arg(JsonArray a, int i) {
        if (i < 0 || i >= a.size() || a.get(i).isJsonNull()) return "";
        JsonElement e = a.get(i);
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
            return String.join(",", parts);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private List<Peer> inRoom(Peer p) {
        List<Peer> out = new ArrayList<>();
        if (p.room.isEmpty()) return out;
        for (Peer other : peers.values()) {
            if (other != p && other.room.equals(p.room)) out.add(other);
        }
        return out;
    }

    private List<Peer> companies(String companyId) {
        List<Peer> out = new ArrayList<>();
        for (Peer other : peers.values()) {
            if (other.isCompany() && other.companyId.equals(companyId)) out.add(other);
        }
        return out;
    }

    private void leave(Peer p) {
        if (peers.remove(p.connectionId) == null) return;
        for (Peer other : inRoom(p)) push(other, "onTalkLeave", p.connectionId);
    }

    /** Keeps one chat message in the state's chats table. */
    private JsonObject keep(String talentNo, String companyId, String companyUserId, String jobNo, String text,
                            String type, String from) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(state.nextId()));
        m.addProperty("talentNo", talentNo);
        m.addProperty("companyId", companyId);
        m.addProperty("companyUserId", companyUserId);
        m.addProperty("jobNo", jobNo);
        m.addProperty("text", text);
        m.addProperty("type", type.isEmpty() ? "0" : type); // 0 text (1 a call, 2 a video call)
        m.addProperty("from", from);
        m.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        m.addProperty("read", false);
        return state.insert(State.CHATS, m);
    }

    private void markRead(String talentNo, String companyId, String jobNo, String from) {
        synchronized (state) {
            for (JsonObject m : state.all(State.CHATS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && companyId.equals(State.str(r, "companyId")) && jobNo.equals(State.str(r, "jobNo"))
                    && from.equals(State.str(r, "from")))) {
                m.addProperty("read", true);
            }
        }
    }

    /**
     * A company's message to a talent (the admin host's hub/company-message): kept in chats and pushed to the
     * talent's connections. Fields: talentNo, companyId, companyUserId, jobNo, text.
     */
    public JsonObject companyMessage(JsonObject body) {
        String talentNo = State.str(body, "talentNo");
        JsonObject m = keep(talentNo, State.str(body, "companyId"), State.str(body, "companyUserId"),
                State.str(body, "jobNo"), State.str(body, "text"), State.str(body, "type"), "company");
        for (Peer p : peers.values()) {
            if (!p.isCompany() && p.talentNo.equals(talentNo)) {
                push(p, "onTextMessage", State.str(m, "messageId"), talentNo, State.str(m, "companyId"),
                        State.str(m, "companyUserId"), State.str(m, "jobNo"), State.str(m, "text"));
            }
        }
        return m;
    }

    private void push(Peer p, String method, Object... args) {
        JsonObject item = new JsonObject();
        item.addProperty("H", HUB);
        item.addProperty("M", method);
        JsonArray a = new JsonArray();
        for (Object o : args) {
            if (o instanceof JsonElement) a.add((JsonElement) o);
            else a.add(String.valueOf(o));
        }
        item.add("A", a);
        JsonObject frame = new JsonObject();
        frame.addProperty("C", "m-" + messageIds.incrementAndGet());
        JsonArray batch = new JsonArray();
        batch.add(item);
        frame.add("M", batch);
        WebSocket s = p.socket;
        if (s != null) s.send(frame.toString());
        else p.queue.add(frame);
    }
}
