package stubmaps;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Part of the maps renderer stand-in (see stubs/README.md). The library talks to its renderer through interfaces
 * (IGoogleMapDelegate, the marker's zzaj, ...) with far more members than the app uses. A stand-in object answers
 * only the members it has (same name and parameter types, public); any other member throws, so that a call the
 * stand-in doesn't serve shows at once instead of answering something made up.
 */
final class Delegates {
    private Delegates() {
    }

    static <T> T of(Class<T> type, Object impl) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == Object.class) return proxy == args[0];
                    break;
                case "hashCode":
                    if (method.getParameterCount() == 0) return System.identityHashCode(proxy);
                    break;
                case "toString":
                    if (method.getParameterCount() == 0) return impl.toString();
                    break;
                case "asBinder":
                    if (method.getParameterCount() == 0) return null;
                    break;
                default:
                    break;
            }
            Method target;
            try {
                target = impl.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                // Told on stderr too: the app's map code swallows exceptions in places.
                String message = "maps renderer stand-in: " + type.getName() + "." + method.getName() + " is not stood in";
                System.err.println(message);
                throw new UnsupportedOperationException(message);
            }
            try {
                return target.invoke(impl, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
