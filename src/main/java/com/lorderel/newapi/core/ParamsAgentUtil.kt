package com.lorderel.newapi.core

object ParamsAgentUtil {
    private const val defaultAgent = "mobile_app_android"

    private var marketing: String = ""
    private var lastCallApiTimeMillis: Long? = null

    // setting the agent param also updates the marketing suffix
    fun setDynamicAgentParams(agent: String) {
        marketing = agent
        lastCallApiTimeMillis = null
    }

    // check last api call time is or not exceed 30 min
    private fun isLastCallApiExceed30min() =
        lastCallApiTimeMillis?.let { (System.currentTimeMillis() - it) >= (30 * 60 * 1000) }

    // get agent params
    fun getAgent() =
        if ((isLastCallApiExceed30min() == true && marketing.isNotEmpty()) || marketing.isEmpty()) {
            defaultAgent
        } else {
            // The timestamp advances only when the suffix is returned; once 30 min (1,800,000 ms)
            // pass, the default agent is returned without refreshing it.
            lastCallApiTimeMillis = System.currentTimeMillis()
            "${defaultAgent}_${marketing}"
        }
}
