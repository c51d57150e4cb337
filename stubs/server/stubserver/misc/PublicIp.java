// Backend stand-in: the public-IP lookup (ipify): answers the address the caller reaches this machine from, as text
// or, with format=json, as {"ip": ...}.
package stubserver.misc;

import com.google.gson.JsonObject;

import stubserver.Reply;
import stubserver.Routes;

public final class PublicIp extends Routes {
    private static final String CALLER = "127.0.0.1"; // every host of the stand-in is reached over the loopback

    public PublicIp() {
        get("", call -> {
            if (!"json".equals(call.query.get("format"))) return Reply.text(CALLER);
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", CALLER);
            return Reply.json(ip);
        });
    }
}
