package com.lorderel.api.data.JobData

import java.io.Serializable

/**
 * A salary type (monthly, daily, hourly...): its code, text and the least and most amount.
 */
data class SalaryTypeData @JvmOverloads constructor(
    var no: Int = 0,
    var des: String = "",
    var min: Int = 0,
    var max: Int = 0
) : Serializable
