/*
 * Persists one part-time search recommendation as three JSON text columns through the database DAO
 * and rebuilds it on read. Saving encodes hotkeys, custom addresses and cities with the shared
 * Json instance. Reading decodes each column separately, so a malformed column yields an empty
 * default while the others still load.
 */
package dorvovia.app1111.core_lib.repository

import dorvovia.app1111.core_lib.database.AppDatabase
import dorvovia.app1111.core_lib.database.entities.PartTimeSearchRecommendEntity
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PartTimeSearchRepository(
    private val database: AppDatabase,
    private val json: Json = Json {
        /**
         * Unknown keys in stored JSON are skipped rather than failing the decode, and
         * default-valued properties are still written on save.
         */
        ignoreUnknownKeys = true
        encodeDefaults = true
        classDiscriminator = "_type"
    }
){
    suspend fun clearData(){
        database.partTimeSearchRecommendDao().deletePartTimeSearchRecommend()
    }
    // Blocks the calling thread until the suspend delete completes, so callers without coroutines
    // can use it.
    fun clearDataForJava(){
        runBlocking {
            clearData()
        }
    }
    // --- Search Recommend 相關方法 (單筆) ---

    /**
     * 獲取兼職搜尋推薦資料
     */
    suspend fun getPartTimeSearchRecommend(): PartTimeSearchRecommend? {
        val entity = database.partTimeSearchRecommendDao().getPartTimeSearchRecommend()
        // Returns null when no record is stored; otherwise each column has its own try/catch.
        return entity?.let {
            val hotkeysList = try {
                json.decodeFromString<List<Int>>(it.hotkeysJson)
            } catch (e: Exception) { emptyList() }

            val addressesList = try {
                json.decodeFromString<List<CustomAddressData>>(it.customAddressesJson)
            } catch (e: Exception) { emptyList() }

            val locationData = try {
                json.decodeFromString<WorkLocationData>(it.workLocationJson)
            } catch (e: Exception) {
                // A corrupt or undecodable cities column becomes a WorkLocationData of false and
                // an empty list.
                WorkLocationData(false, emptyList())
            }

            PartTimeSearchRecommend(
                hotkeys = hotkeysList,
                customAddresses = addressesList,
                cities = locationData
            )
        }
    }

    /**
     * 儲存兼職搜尋推薦資料
     */
    suspend fun savePartTimeSearchRecommend(data: PartTimeSearchRecommend) {
        val entity = PartTimeSearchRecommendEntity(
            hotkeysJson = json.encodeToString(data.hotkeys),
            customAddressesJson = json.encodeToString(data.customAddresses),
            workLocationJson = json.encodeToString(data.cities) // 將 cities 欄位對應到 workLocationJson
        )
        database.partTimeSearchRecommendDao().insertPartTimeSearchRecommend(entity)
    }
}
