/*
 * Converts both response versions into one AiAutobiographyListData, copying dataStep and the three
 * counters unchanged.
 */
@file:JvmName("AiAutobiographyListDataKt")

package dorvovia.app1111.view.newResume.data

import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5

fun GptAutobiographyResponse.convertToAiAutobiographyListData(): AiAutobiographyListData {
    // A null list becomes an empty list, so autobiographyList is never null.
    return AiAutobiographyListData(
        dataStep = this.dataStep,
        gptCount = this.gptCount,
        gptCurrentCount = this.gptCurrentCount,
        gptMaxCount = this.gptMaxCount,
        autobiographyList = this.list ?: emptyList()
    )
}

fun GptAutobiographyResponseV5.convertToAiAutobiographyListData(): AiAutobiographyListData {
    // V5 keeps its items in result instead of list, and a null result also becomes an empty list.
    return AiAutobiographyListData(
        dataStep = this.dataStep,
        gptCount = this.gptCount,
        gptCurrentCount = this.gptCurrentCount,
        gptMaxCount = this.gptMaxCount,
        autobiographyList = this.result ?: emptyList()
    )
}
