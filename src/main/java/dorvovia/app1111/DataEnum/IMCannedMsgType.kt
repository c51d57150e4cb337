/*
 * Groups the canned-message constants as nested enums under one stateless holder: item layout
 * codes, header titles, header right-button labels, header close behaviors and snackbar hint
 * messages.
 */
package dorvovia.app1111.DataEnum

import androidx.annotation.StringRes
import dorvovia.app1111.R

class IMCannedMsgType {
    enum class ItemView(val code: Int) {
        ITEM_VIEW_SELECT_LAYOUT(1), ITEM_VIEW_ENTER_LAYOUT(2), ITEM_VIEW_DEFAULT_LAYOUT(3),
    }

    enum class HeaderTitle(@StringRes val stringRes: Int) {
        DEFAULT_TITLE(R.string.im_header_title_text), ENTER_EDIT_TITLE(R.string.im_header_title_text_edit)
    }

    /**
     * Header labels are literal strings, unlike HeaderTitle and SnackBarHint, which hold string
     * resource ids.
     */
    enum class HeaderRightText(val string: String) {
        SAVE("儲存"), EDIT("編輯"), ADD("新增")
    }

    enum class HeaderCloseClick {
        DISMISS, OPEN_USE_LAYER
    }

    enum class SnackBarHint(@StringRes val magRes: Int) {
        DELETE(R.string.im_snack_bar_hint_mag_delete), LIMIT(R.string.im_snack_bar_hint_mag_upper_limit)
    }
}
