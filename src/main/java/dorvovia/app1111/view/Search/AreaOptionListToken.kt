/*
 * Captures the generic type ArrayList<BaseOptionType> so Gson can deserialize such lists.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

class AreaOptionListToken : TypeToken<ArrayList<BaseOptionType>>()
