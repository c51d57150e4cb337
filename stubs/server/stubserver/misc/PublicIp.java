// Backend stand-in: the public-IP lookup (ipify): answers the address the caller reaches this machine from, as text
// or, with format=json, as {"ip": ...}.
package stubserver.misc;

import com.google.gson.JsonObject;

import stubserver.Reply;
import stubserver.Routes;

public final class PublicIp extends Routes {
    /** caller: the address the app reaches the stand-in from, its loopback address. */
    public PublicIp(String caller) {
        get("", call -> {
            if (!"json".equals(call.query.get("format"))) return Reply.text(caller);
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", caller);
            return Reply.json(ip);
        });
    }
}
