/*
 * Wraps one ContentItemNew in one of four content categories and offers two comparisons.
 * compareKey checks identity by sn and title. compareItem checks the shown fields.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ContentItemNew

sealed interface WorkInformationData {

    val data: ContentItemNew

    /**
     * 職場體驗
     */
    data class WorkplaceExperience(override val data: ContentItemNew) : WorkInformationData

    /**
     * 職場影片
     */
    data class WorkplaceVideo(override val data: ContentItemNew) : WorkInformationData

    /**
     * 勞動力平台
     */
    data class WorkplaceLaborPlatform(override val data: ContentItemNew) : WorkInformationData

    /**
     * 職場資訊新聞
     */
    data class WorkInfoNews(override val data: ContentItemNew) : WorkInformationData

    companion object {
        /**
         *  比對 Item 內容是否相同
         */
        fun WorkInformationData.compareItem(target: WorkInformationData): Boolean {
            // Compares title, content, image, video and web only, ignoring sn and subtype, so a
            // WorkplaceVideo and a WorkInfoNews with equal fields match.
            return data.title == target.data.title &&
                    data.content == target.data.content &&
                    data.image == target.data.image &&
                    data.video == target.data.video &&
                    data.web == target.data.web
        }

        /**
         *  比對 Item 是否為同一筆（依 sn 與 title）
         */
        fun WorkInformationData.compareKey(target: WorkInformationData): Boolean {
            // The subtype is ignored here too. For example, the same sn and title with a different
            // image gives true here but false from compareItem.
            return data.sn == target.data.sn &&
                    data.title == target.data.title
        }
    }
}
