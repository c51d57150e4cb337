package dorvovia.app1111.view.Search.SearchList.view

/**
 * The two actions of [MenuBottomSheet] on one result row.
 */
interface MenuBottomSheetListener {
    fun onHideCompany()
    fun onExcludeIndustry()
}
