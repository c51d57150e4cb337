// Backend stand-in: the AWS log gateway.
package stubserver.misc;

import stubserver.Routes;
import stubserver.State;

public final class LogGateway extends Routes {
    public LogGateway(State state) {
    }
}
