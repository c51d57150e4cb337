/*
 * Lists the forgot-password steps with an index; two steps share index 1.
 */
package dorvovia.app1111.view.Login.ForgetPassword

enum class ForgetPasswordPage(val index: Int) {
    IDENTITY_VERIFY(index = 0),
    GET_PASSWORD_WAY(index = 1),
    PHONE_EMAIL_VERIFY(index = 1),
    CHANGE_PASSWORD(index = 2)
}
