/*
 * Declares an empty abstract type with no fields or methods.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend.components;

public abstract class PartTimeSearchComponent {
}
