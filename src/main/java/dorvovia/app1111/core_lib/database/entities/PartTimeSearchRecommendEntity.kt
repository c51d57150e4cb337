/*
 * Room row storing search recommendation settings as JSON text.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without an explicit id, every insert targets the same row.
 */
@Entity(tableName = "part_time_search_recommend")
data class PartTimeSearchRecommendEntity(
    @PrimaryKey
    val id: Int = 1,  // 預設為1
    val hotkeysJson: String,
    val customAddressesJson: String,
    val workLocationJson: String
)
