/*
 * Lists the closed set of events for the canned-message view. Each event carries the adapter
 * position, id or text its handler needs, so a when over it can cover every case.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.IMCannedMsgType

sealed class IMCannedMsgViewData {

    /**
     * isClickable defaults to true, matching getSetup's default for rightIsClickable.
     */
    data class HeaderAction(val headerRightText: IMCannedMsgType.HeaderRightText, val isClickable: Boolean = true) : IMCannedMsgViewData()

    data class SelectItem(val itemSelectText: String, val isSendMsg: Boolean) : IMCannedMsgViewData()

    data class ShowDialogHint(val id: Int?, val adapterPosition: Int) : IMCannedMsgViewData()

    data class DynamicChangeViewType(val adapterPosition: Int) : IMCannedMsgViewData()

    data class DynamicModifyEditData(val adapterPosition: Int, val message: String) : IMCannedMsgViewData()

}
