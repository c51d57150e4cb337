/*
 * Builds the chat home list from server chat data. converterToImListData wraps each chat in a
 * CompanyMessage and places them between one AssistantMessage at the top and one LastMessageHint
 * at the bottom. compareItem tests whether two entries have the same content, and compareKey tests
 * whether they are the same entry.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.GetChatList

//即時通首頁列表
// AssistantMessage 為助理訊息，固定在最上方
// CompanyMessage 為公司來的訊息
// LastMessageHint 為最底部提示
sealed class ImListData {
    data class AssistantMessage(private val id: Int = -1,
                                val message: String,
                                val date: Long,
                                val unreadCount: Int) : ImListData() {
        fun getId() = this.id
    }
    data class CompanyMessage(val data: GetChatList.Data.ChatData) : ImListData()
    data object LastMessageHint : ImListData()

    companion object {
        /** 資料比較 **/
        fun ImListData.compareItem(target: ImListData): Boolean {
            // Entries of the same type compare with data-class equality, so any changed field
            // makes them differ. Two LastMessageHint entries, or entries of different types, give
            // false here and in compareKey.
            return when {
                this is AssistantMessage && target is AssistantMessage -> this == target
                this is CompanyMessage && target is CompanyMessage -> this == target
                else -> false
            }
        }

        /** 辨別用key **/
        fun ImListData.compareKey(target: ImListData):Boolean {
            return when {
                // Assistant messages match by their private id, which defaults to -1, so two built
                // without an id share a key.
                this is AssistantMessage && target is AssistantMessage -> this.getId() == target.getId()
                // Company chats match by companyId alone, so the same company keeps its key while
                // its other chat fields change.
                this is CompanyMessage && target is CompanyMessage -> this.data.companyId == target.data.companyId
                else -> false
            }
        }

        /** 即時通列表轉換 **/
        @JvmStatic
        fun converterToImListData(chatDataList: List<GetChatList.Data.ChatData>?,
                                  assistantMessage: AssistantMessage): MutableList<ImListData> {
            // A null list gives just the assistant row followed by the hint row.
            val chats = chatDataList ?: ArrayList()
            return mutableListOf<ImListData>().apply {
                //助理訊息，固定放在最上第一格
                add(assistantMessage)
                //公司來的訊息
                addAll(chats.map { CompanyMessage(it) })
                //最底指示提示
                add(LastMessageHint)
            }
        }
    }
}
