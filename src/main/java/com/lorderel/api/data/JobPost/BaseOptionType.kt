package com.lorderel.api.data.JobPost

import java.io.Serializable

/**
 * One entry of an option list (area, duty, trade, school, nation...). name is its text; nameA,
 * nameB and nameC are the texts of its first, second and third level; layer is its level.
 * selectedChildCount is how many of its children the user has chosen. codeAlike, chsAlike,
 * codeDefinition and chsNameA are the other texts a search in the list matches (SearchJobPositionFragment).
 * An entry made from a code and a title alone (a predicted job category) has the title as its name and nameA.
 */
data class BaseOptionType(
    var no: Int = 0,
    var top: Int = 0,
    var title: String = "",
    var name: String = title,
    var nameA: String = title,
    var nameB: String = "",
    var nameC: String = "",
    var layer: Int = 0,
    var selectedChildCount: Int = 0,
    var codeAlike: String = "",
    var chsAlike: String = "",
    var codeDefinition: String = "",
    var chsNameA: String = "",
    var lat: String = "",
    var lng: String = ""
) : Serializable {
    /** The code, which is what code lists join (AdvancedType). */
    override fun toString(): String = no.toString()
}

/** A copy of the entry, for Java callers. */
fun newBaseOptionType(other: BaseOptionType): BaseOptionType = other.copy()

/** An entry of the given code and text. */
fun newBaseOptionType(no: Int, name: String): BaseOptionType = BaseOptionType(no = no, name = name, nameA = name)
