/*
 * Abstract login page base type that declares no members.
 */
package dorvovia.app1111.view.Login;

public abstract class LoginPageBase
{
}
