/*
 * Empty abstract class with no fields or methods, so it adds no behaviour.
 */
package dorvovia.app1111.view.newResume;

public abstract class AbstractResumePlaceholder {
}
