// Backend stand-in: the public-IP lookup (ipify): answers the caller's address as it reaches this machine.
package stubserver.misc;

import stubserver.Reply;
import stubserver.Routes;

public final class PublicIp extends Routes {
    public PublicIp() {
        get("", call -> Reply.text("127.0.0.1"));
    }
}
