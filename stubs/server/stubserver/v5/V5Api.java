// Backend stand-in: the V5 mobile API (mobileService2024.ashx, AES-encoded actions), which the old API shares.
package stubserver.v5;

import stubserver.Routes;
import stubserver.State;

public final class V5Api extends Routes {
    public V5Api(State state) {
    }
}
