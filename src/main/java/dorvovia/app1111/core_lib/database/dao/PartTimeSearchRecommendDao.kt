/*
 * Declares the Room access interface for part_time_search_recommend: save one record, read it back
 * and clear the table.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.PartTimeSearchRecommendEntity

@Dao
interface PartTimeSearchRecommendDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPartTimeSearchRecommend(data: PartTimeSearchRecommendEntity)

    /**
     * Reads only the row with id 1, so records saved under any other id are never returned here.
     */
    @Query("SELECT * FROM part_time_search_recommend WHERE id = 1")
    suspend fun getPartTimeSearchRecommend(): PartTimeSearchRecommendEntity?


    @Query("DELETE FROM part_time_search_recommend")
    suspend fun deletePartTimeSearchRecommend()

}
