// Backend stand-in: what a handler answers (status, headers, body), or a websocket upgrade.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final MockResponse response;

    private Reply(MockResponse response) {
        this.response = response;
    }

    MockResponse response() {
        return response;
    }

    public static Reply status(int code, String contentType, String body) {
        MockResponse r = new MockResponse().setResponseCode(code).setBody(body == null ? "" : body);
        if (contentType != null) r.setHeader("Content-Type", contentType);
        return new Reply(r);
    }

    /** 200 with these bytes as the body. */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(new MockResponse().setBody(new okio.Buffer().write(body)).setHeader("Content-Type", contentType));
    }

    /** 200 with the object written as JSON (a JsonElement, a Map or any Gson-writable value). */
    public static Reply json(Object value) {
        return status(200, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public static Reply text(String text) {
        return status(200, "text/plain; charset=utf-8", text);
    }

    public static Reply error(int code, String message) {
        return status(code, "text/plain; charset=utf-8", message);
    }

    public static Reply notFound(Call call) {
        return error(404, "no such endpoint on the backend stand-in: " + call);
    }

    public static Reply webSocket(WebSocketListener listener) {
        return new Reply(new MockResponse().withWebSocketUpgrade(listener));
    }

    public Reply header(String name, String value) {
        response.setHeader(name, value);
        return this;
    }
}
