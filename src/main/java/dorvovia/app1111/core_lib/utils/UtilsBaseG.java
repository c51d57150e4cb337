/*
 * Declares an abstract class that has no fields, constructors or methods.
 */
package dorvovia.app1111.core_lib.utils;

public abstract class UtilsBaseG {
}
