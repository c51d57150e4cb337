/*
 * Pairs a notice tab type and title with a factory that builds the tab's fragment only when it is
 * invoked.
 */
package dorvovia.app1111.Data

import androidx.fragment.app.Fragment
import dorvovia.app1111.Type.NoticeTabType

data class NoticeTabData(
    val type: NoticeTabType,
    val title: String,
    val initFragment: () -> Fragment
)
