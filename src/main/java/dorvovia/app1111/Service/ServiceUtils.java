/*
 * Abstract holder of a static prepare method whose body does nothing.
 */
package dorvovia.app1111.Service;

public abstract class ServiceUtils {
	
	public static void prepare() {
	}
}
