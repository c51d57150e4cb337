/*
 * Bundles one result page, with its generated autobiographies, the dataStep value and the
 * generation counters, as a Parcelable so it can be passed in a Bundle.
 */
package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import com.lorderel.newapi.model.GptAutobiography
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAutobiographyListData(
    val dataStep: Int,
    val gptCount: Int,
    val gptCurrentCount: Int,
    val gptMaxCount: Int,
    val autobiographyList: List<GptAutobiography>,
) : Parcelable
