// Backend stand-in: the I18n API and its upload host.
package stubserver.i18n;

import stubserver.Routes;
import stubserver.State;

public final class I18nApi extends Routes {
    public I18nApi(State state) {
    }
}
