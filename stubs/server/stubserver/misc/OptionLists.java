// Backend stand-in: the option lists (tCodeMenu data).
package stubserver.misc;

import stubserver.Routes;
import stubserver.State;

public final class OptionLists extends Routes {
    public OptionLists(State state) {
    }
}
