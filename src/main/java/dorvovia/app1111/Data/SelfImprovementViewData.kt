/*
 * List rows: either an entry wrapping its item data, or a titled add row.
 */
package dorvovia.app1111.Data

sealed class SelfImprovementViewData {
    data class Item(val data: SelfImprovementItemData) : SelfImprovementViewData()
    data class Add(val title: String) : SelfImprovementViewData()
}
