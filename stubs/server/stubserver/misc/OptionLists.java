// Backend stand-in: the site's option-list files (www.<host>/includesU/tCodeMenu/data/<name>): the dynamic search
// and resume parameters (ParamEmp.json, ParamResume.json) of data/params.json, as {"arr": [{t, s, k, v, n}]}.
package stubserver.misc;

import com.google.gson.JsonObject;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

public final class OptionLists extends Routes {
    private static final String PREFIX = "includesU/tCodeMenu/data/";

    public OptionLists(State state) {
        JsonObject params = Data.load("params.json");
        get(PREFIX + "*", call -> {
            String name = call.path.substring(PREFIX.length());
            if (!params.has(name)) return Reply.notFound(call);
            JsonObject out = new JsonObject();
            out.add("arr", params.get(name));
            return Reply.json(out);
        });
    }
}
