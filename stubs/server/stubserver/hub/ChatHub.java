// Backend stand-in: the SignalR chat hub.
package stubserver.hub;

import stubserver.Routes;
import stubserver.State;

public final class ChatHub extends Routes {
    public ChatHub(State state) {
    }
}
