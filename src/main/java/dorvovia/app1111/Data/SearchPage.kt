/*
 * Mutable paging position whose page index and size can change in place.
 */
package dorvovia.app1111.Data

data class SearchPage(
    var pageIndex: Int, var pageSize: Int
)
