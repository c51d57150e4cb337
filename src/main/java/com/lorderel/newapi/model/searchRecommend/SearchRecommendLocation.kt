/*
 * One location choice: a type code, a selected flag, and Data entries.
 */
package com.lorderel.newapi.model.searchRecommend

import java.io.Serializable

data class SearchRecommendLocation(
    val selected:Boolean,
    val type:Int,
    val data: List<Data>
): Serializable{
    /**
     * Serializable like its parent, so a whole location can be bundled.
     */
    data class Data(
        val code:String,
        val lat:Double,
        val lon:Double,
        val name:String
    ): Serializable
}
