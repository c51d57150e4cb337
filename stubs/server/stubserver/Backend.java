// Backend stand-in: which backend answers for which host (the host names of hosts.txt), and the state they share.
package stubserver;

import java.util.HashMap;
import java.util.Map;

import stubserver.ds.DataScienceApi;
import stubserver.hub.ChatHub;
import stubserver.i18n.I18nApi;
import stubserver.misc.FacebookGraph;
import stubserver.misc.LogGateway;
import stubserver.misc.OptionLists;
import stubserver.misc.PublicIp;
import stubserver.v5.V5Api;
import stubserver.v6.V6Api;

final class Backend {
    private final Map<String, Handler> byHost = new HashMap<>();
    final State state = new State();
    final ChatHub chatHub = new ChatHub(state);

    Backend(String address) {
        Handler v6 = new V6Api(state);
        Handler v5 = new V5Api(state);
        Handler i18n = new I18nApi(state);
        Handler ds = new DataScienceApi(state);
        on(v6, "webapi.jobportal.example", "webapitest.jobportal.example", "webapi.mainsite.example",
                "webapitest.mainsite.example", "webapi.jobbank.example");
        on(v5, "api.jobportal.example", "api.mainsite.example");
        on(new OptionLists(state), "www.jobportal.example", "www.mainsite.example");
        on(i18n, "api.jobapp.example", "uat-api.jobapp.example", "upload.jobapp.example", "uat-upload.jobapp.example",
                "api.intlsite.example", "uat-api.intlsite.example", "upload.intlsite.example",
                "uat-upload.intlsite.example");
        on(ds, "datascience-chatbot.jobportal.example", "datasciencealb.jobportal.example", "chatbot-lb.example",
                "datascience-test.example", "ai-assistant.jobportal.example", "assistant-gateway.example",
                "socket.example");
        on(new LogGateway(state), "api-gateway.example");
        on(chatHub, "api.hub.example");
        on(new PublicIp(address), "api.ipify.org");
        on(new FacebookGraph(state), "graph.facebook.com");
        on(new Admin(this), StubServer.ADMIN_HOST);
    }

    private void on(Handler handler, String... hosts) {
        for (String h : hosts) byHost.put(h, handler);
    }

    Reply dispatch(Call call) {
        Handler h = byHost.get(call.host);
        if (h == null) return Reply.error(421, "the backend stand-in does not answer for " + call.host);
        try {
            return h.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(500, "backend stand-in: " + e);
        }
    }
}
