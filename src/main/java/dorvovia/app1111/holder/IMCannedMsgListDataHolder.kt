/*
 * Keeps an in-memory list of canned reply items and a log of pending edits, and pushes the list to
 * registered listeners after most changes. deleteItem, addBlankItem, addListAll and updateListData
 * notify listeners. clearCannedMsgList, clearModifyItemList and deleteCannedMsgListEmptyIndex
 * change state without notifying. Listeners receive the live cannedMsgList itself, so they also
 * see any later mutation.
 */
package dorvovia.app1111.holder

import dorvovia.app1111.Data.IMCannedModifyData
import dorvovia.app1111.Data.IMCannedMsgListData

class IMCannedMsgListDataHolder {
    private val observers =
        ArrayList<(ArrayList<IMCannedMsgListData.ItemList>) -> Unit>()
    val cannedMsgList = ArrayList<IMCannedMsgListData.ItemList>()
    private val modifyDataList = ArrayList<IMCannedModifyData>()

    val modifyItemList: List<IMCannedModifyData>
        get() = modifyDataList

    fun clearCannedMsgList() {
        cannedMsgList.clear()
    }

    fun deleteItem(index: Int) {
        // An index at or past the end leaves the list untouched and sends no notification.
        if (cannedMsgList.size > 0 && cannedMsgList.size > index) {
            cannedMsgList.removeAt(index)
            notifyObservers()
        }
    }

    fun clearModifyItemList() {
        modifyDataList.clear()
    }

    fun addBlankItem() {
        // The blank entry goes to the front with an empty message and id 0, which findEmptyIndices
        // later counts as blank.
        cannedMsgList.add(
            0, IMCannedMsgListData.ItemList("", 0)
        )
        notifyObservers()
    }

    val isCannedMsgListEmpty: Boolean
        get() = cannedMsgList.isEmpty()

    fun addListAll(list: ArrayList<IMCannedMsgListData.ItemList>?) {
        if (list != null) {
            cannedMsgList.addAll(list)
        }
        // Listeners are notified even when list is null and nothing was added.
        notifyObservers()
    }

    /**
     * 移除最後一個空白的常用回覆項目（不通知 observers）。
     */
    fun deleteCannedMsgListEmptyIndex() {
        if (cannedMsgList.size > 0) {
            val number = findEmptyIndices()
            if (number != null) {
                cannedMsgList.removeAt(number)
            }
        }
    }

    ////////////////////////////////Other Fun////////////////////////////////////////
    /** 回傳最後一個空白項目的 index，沒有則回傳 null */
    private fun findEmptyIndices(): Int? {
        var index: Int? = null
        if (cannedMsgList.size > 0) {
            // Each match overwrites index, so the last blank item wins. For messages "a", "", " "
            // the result is 2, since isBlank also accepts whitespace.
            for (i in 0 until cannedMsgList.size) {
                if (cannedMsgList[i].commonMessage.isBlank()) {
                    index = i
                }
            }
        }
        return index
    }

    private fun notifyObservers() {
        for (observer in observers) {
            observer(cannedMsgList)
        }
    }

    fun setModifyItemList(position: Int, cannedMsgId: Int, message: String) {
        modifyDataList.add(
            IMCannedModifyData(
                position, cannedMsgId, message
            )
        )
    }

    fun updateListData() {
        // Only the newest recorded edit is applied. On an empty log lastIndex is -1, so getOrNull
        // yields null. The log is not cleared here.
        val lastData = modifyItemList.getOrNull(modifyItemList.lastIndex)
        if (lastData != null) {
            cannedMsgList[lastData.position] =
                IMCannedMsgListData.ItemList(
                    lastData.cannedMsg, lastData.cannedMsgId
                )
        }
        notifyObservers()
    }

    fun addObserver(listener: (ArrayList<IMCannedMsgListData.ItemList>) -> Unit) {
        observers.add(listener)
    }


}
