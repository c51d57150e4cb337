package dorvovia.app1111.view.Login.Register

/**
 * The last verification code sent to a phone: the code, the number and when (milliseconds).
 * Kept as JSON in PreferenceHelper's register time stamp, so a code is not sent again too soon.
 */
class RegisterTimeData {
    var code: String? = null
    var phoneNum: String? = null
    var time: Long = 0
}
