package dorvovia.app1111.Data

/** The keywords suggested for what the member typed, each kept with that input. */
fun List<com.lorderel.api.data.JobData.KeywordData>.toRelatedKeywordDataList(inputKeyword: String?): List<RelatedKeywordData> =
    mapNotNull { it.keyword }.map { RelatedKeywordData(it, inputKeyword.orEmpty()) }

/** The companies found for what the member typed, their names as the suggested keywords. */
fun com.lorderel.api.data.JobData.CompanyListData.toRelatedKeywordDataList(inputKeyword: String?): List<RelatedKeywordData> =
    list.orEmpty().mapNotNull { it.corp_name }.map { RelatedKeywordData(it, inputKeyword.orEmpty()) }
