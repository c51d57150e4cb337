/*
 * Pairs a search tab type with its displayed title and content fragment.
 */
package dorvovia.app1111.view.Search.Data

import androidx.fragment.app.Fragment

import dorvovia.app1111.Type.SearchTabType

data class SearchTabData(val type: SearchTabType, val title: String, val fragment: Fragment)
