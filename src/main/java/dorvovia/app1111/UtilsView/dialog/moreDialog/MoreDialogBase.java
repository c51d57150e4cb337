/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package dorvovia.app1111.UtilsView.dialog.moreDialog;

public abstract class MoreDialogBase {

}
