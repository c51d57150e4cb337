// Backend stand-in: the endpoints of one backend, by method and path (a path ending in "*" matches its prefix).
package stubserver;

import java.util.ArrayList;
import java.util.List;

public class Routes implements Handler {
    private static final class Route {
        final String method;
        final String path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(Call call) {
            if (method != null && !method.equalsIgnoreCase(call.method)) return false;
            if (path.endsWith("*")) {
                return call.path.toLowerCase().startsWith(path.substring(0, path.length() - 1).toLowerCase());
            }
            return path.equalsIgnoreCase(call.path);
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Routes get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
        return this;
    }

    public Routes post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
        return this;
    }

    public Routes any(String path, Handler handler) {
        routes.add(new Route(null, path, handler));
        return this;
    }

    /** Adds every route of another set (an area of the same backend). */
    public Routes add(Routes area) {
        routes.addAll(area.routes);
        return this;
    }

    @Override
    public Reply handle(Call call) throws Exception {
        for (Route r : routes) {
            if (r.matches(call)) return r.handler.handle(call);
        }
        return Reply.notFound(call);
    }
}
