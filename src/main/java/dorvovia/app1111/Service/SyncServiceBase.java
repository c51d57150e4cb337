/*
 * Empty abstract base class that declares no fields or methods for its subclasses.
 */
package dorvovia.app1111.Service;

public abstract class SyncServiceBase {
}
