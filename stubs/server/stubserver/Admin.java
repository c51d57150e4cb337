// Backend stand-in: the admin host (admin.stub.example) through which tests, from any Robolectric sandbox, reset the
// state, seed it, read it and stop the stand-in.
package stubserver;

import com.google.gson.JsonArray;

final class Admin extends Routes {
    static final String PING_ANSWER = "backend stand-in";

    Admin(Backend backend) {
        State state = backend.state;
        get("ping", call -> Reply.text(PING_ANSWER));
        post("reset", call -> {
            state.reset();
            return Reply.text("reset");
        });
        post("seed/*", call -> {
            String table = call.path.substring("seed/".length());
            JsonArray out = new JsonArray();
            synchronized (state) {
                state.insertAll(table, call.json()).forEach(out::add);
            }
            return Reply.json(out);
        });
        get("state/*", call -> {
            JsonArray out = new JsonArray();
            synchronized (state) {
                state.table(call.path.substring("state/".length())).forEach(out::add);
            }
            return Reply.json(out);
        });
        post("hub/company-message", call -> Reply.json(backend.chatHub.companyMessage(call.obj())));
        post("stop", call -> {
            new Thread(StubServer::stop).start();
            return Reply.text("stopping");
        });
    }
}
