package dorvovia.app1111.view.Search.Data

/**
 * One row of the map's filter list: type says which filter a tap opens (0 home address, 2 area,
 * 5 MRT, 6 train, 7 business district, 8 school), title its name, value the current choice.
 */
data class MapSearchData(val type: Int, val title: String, val value: String?)
