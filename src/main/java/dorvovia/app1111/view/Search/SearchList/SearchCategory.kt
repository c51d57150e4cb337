package dorvovia.app1111.view.Search.SearchList

import java.io.Serializable

/** One job category of a search request (SearchParam.categories); "0" stands for every category. */
class SearchCategory : Serializable {
    var value: String? = null
}
