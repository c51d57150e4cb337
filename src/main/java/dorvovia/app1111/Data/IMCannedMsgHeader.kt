/*
 * Builds the header setup for the canned-message screen from its right-side action. A stored
 * string is mapped back to a HeaderRightText, and getSetup chooses the close behaviour and title
 * that go with that action.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.IMCannedMsgType

data class IMCannedMsgHeader(
        val closeClick: IMCannedMsgType.HeaderCloseClick,
        val title: IMCannedMsgType.HeaderTitle,
        val rightText: IMCannedMsgType.HeaderRightText,
        val rightIsClickable: Boolean?
) {
    companion object {

        /**
         * Checks the enum constants in declaration order and returns the first whose string equals
         * the input, so any unmatched input falls back to EDIT.
         */
        fun getHeaderRightText(string: String): IMCannedMsgType.HeaderRightText {
            IMCannedMsgType.HeaderRightText.values().forEach {
                if (it.string == string) return it
            }
            return IMCannedMsgType.HeaderRightText.EDIT
        }

        fun getSetup(type: IMCannedMsgType.HeaderRightText, rightIsClickable: Boolean = true): IMCannedMsgHeader {
            // EDIT dismisses and shows the default title, while SAVE and ADD share OPEN_USE_LAYER
            // and ENTER_EDIT_TITLE. The when has no else, so a new HeaderRightText constant needs
            // its own branch here.
            return when (type) {
                IMCannedMsgType.HeaderRightText.EDIT -> IMCannedMsgHeader(IMCannedMsgType.HeaderCloseClick.DISMISS, IMCannedMsgType.HeaderTitle.DEFAULT_TITLE, type, rightIsClickable)
                IMCannedMsgType.HeaderRightText.SAVE -> IMCannedMsgHeader(IMCannedMsgType.HeaderCloseClick.OPEN_USE_LAYER, IMCannedMsgType.HeaderTitle.ENTER_EDIT_TITLE, type, rightIsClickable)
                IMCannedMsgType.HeaderRightText.ADD -> IMCannedMsgHeader(IMCannedMsgType.HeaderCloseClick.OPEN_USE_LAYER, IMCannedMsgType.HeaderTitle.ENTER_EDIT_TITLE, type, rightIsClickable)
            }
        }
    }
}
