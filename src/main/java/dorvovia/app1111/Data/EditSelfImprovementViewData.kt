/*
 * Packs the arguments for editing a resume's autobiography into a Parcelable, so they can be
 * passed between fragments in a Bundle.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import com.lorderel.newapi.model.Improvement
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from these constructor properties; a null improvement is
 * the default.
 */
@Parcelize
data class EditSelfImprovementViewData(
    //請求代號
    val fragmentRequestKey: String,
    //履歷表GUID
    val resumeGuid: String,
    //附件最大容量
    val attachmentMax: Int,
    //已使用附件容量
    val attachmentSize: Int,
    //被編輯的自傳
    val improvement: Improvement? = null,
) : Parcelable
