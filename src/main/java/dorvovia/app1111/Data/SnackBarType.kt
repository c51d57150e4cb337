package dorvovia.app1111.Data

import dorvovia.app1111.R

/**
 * The icons a snackbar shows for its kind of message; showBaseSnackBar takes them as its image.
 */
object SnackBarType {
    @JvmField
    val SUCCESS = R.drawable.icon_view_22_success

    @JvmField
    val ERROR = R.drawable.icon_view_22_error

    @JvmField
    val WARNING = R.drawable.icon_view_22_warning
}
