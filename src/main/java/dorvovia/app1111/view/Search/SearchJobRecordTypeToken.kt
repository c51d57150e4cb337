/*
 * Gson type token for reading a stored List<String> search record.
 */
package dorvovia.app1111.view.Search

import com.google.gson.reflect.TypeToken

class SearchJobRecordTypeToken : TypeToken<List<String>>()
