/*
 * Captures the generic type List<String> so Gson can deserialize string lists.
 */
package dorvovia.app1111.view.Search

import com.google.gson.reflect.TypeToken

class RecordDataTypeToken : TypeToken<List<String>>()
