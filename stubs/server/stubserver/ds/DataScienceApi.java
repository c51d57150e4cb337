// Backend stand-in: the DataScience hosts and the AI assistant.
package stubserver.ds;

import stubserver.Routes;
import stubserver.State;

public final class DataScienceApi extends Routes {
    public DataScienceApi(State state) {
    }
}
