/*
 * Declares an abstract class with no fields, constructors or methods at all.
 */
package dorvovia.app1111.core_lib.widget;

public abstract class WidgetBaseB {
}
