// Backend stand-in: the V6 web API (webapi hosts: mobileNetCoreApi and apiEx paths).
package stubserver.v6;

import stubserver.Routes;
import stubserver.State;

public final class V6Api extends Routes {
    public V6Api(State state) {
    }
}
