/*
 * Gson type token describing ArrayList<BaseOptionType>, for parsing JSON option lists.
 */
package dorvovia.app1111.view.Login.Register

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CreateSimplifiedAreaTypeToken : TypeToken<ArrayList<BaseOptionType>>()
