/*
 * Gives Gson the generic list type, so stored search records deserialize as SearchRecordData.
 */
package dorvovia.app1111.view.home

import com.google.gson.reflect.TypeToken
import dorvovia.app1111.view.Search.Data.SearchRecordData

class SearchRecordListType : TypeToken<List<SearchRecordData>>()
