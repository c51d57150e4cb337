package com.lorderel.api.data.JobPost

import java.io.Serializable

/**
 * One entry of an option menu: its code (no), its text (des) and, for some menus, a key.
 */
data class BaseMenuType(
    var no: Int = 0,
    var des: String = "",
    var key: String = ""
) : Serializable

/** A menu entry for Java callers and for nullable values (null code 0, null text ""). */
fun newBaseMenuType(no: Int?, des: String?): BaseMenuType = BaseMenuType(no ?: 0, des ?: "")
