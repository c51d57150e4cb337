/*
 * Declares an empty abstract type with no members or behavior.
 */
package dorvovia.app1111.view.home.setting.verifyPhoneAndEmail;

public abstract class VerifyPhoneAndEmailBase {
}
