/*
 * Gson type token that keeps the ArrayList<BaseOptionType> element type for deserialization.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class SearchFastAreaOptionTypeToken : TypeToken<ArrayList<BaseOptionType>>() {
}
