// Backend stand-in: V6 logs: ad clicks and displays, API logs, exception logs and NPS answers, each kept in the
// state's logs table with its kind.
package stubserver.v6;

import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

final class V6Logs extends Routes {
    private final State state;

    V6Logs(State state) {
        this.state = state;
        post(V6Api.NC + "other/AddADLogs", call -> keep(call, "ad", null));
        post(V6Api.NC + "other/AddAPILogs", call -> keep(call, "api", null));
        post(V6Api.NC + "other/AddExceptionLog", call -> keep(call, "exception", null));
        post(V6Api.EX + "NPS/NPS-send", V6Api.signedIn(state, (call, member) -> {
            int score = stubserver.Catalog.num(call.obj(), "applicationScore");
            if (score < 0 || score > 10) return V6Api.fail("分數需在 0 到 10 之間");
            return keep(call, "nps", member);
        }));
    }

    private Reply keep(Call call, String kind, JsonObject member) {
        JsonObject log = call.obj().deepCopy();
        log.addProperty("kind", kind);
        if (member != null) log.addProperty("talentNo", State.str(member, "talentNo"));
        state.insert(State.LOGS, log);
        return V6Api.status(1, "success", null);
    }
}
