package dorvovia.app1111.view.Search.SearchList.view

/**
 * The result list's side of [MenuBottomSheet]: the row's company (id and name) to hide, or the
 * company's trade id to exclude from the search.
 */
interface MenuBottomSheetIDListener {
    fun onHideCompany(companyId: String, companyName: String)
    fun onExcludeIndustry(companyTradeId: String)
}
