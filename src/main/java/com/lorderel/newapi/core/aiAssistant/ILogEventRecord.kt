package com.lorderel.newapi.core.aiAssistant

/**
 * Connection events of the assistant's WebSocket, for the caller to log.
 */
interface ILogEventRecord {
    fun onStartConnect()
    fun onConnected()
    fun onConnectClosed()
    fun onConnectFailed(reasonMsg: String)
    fun onConnectTimeout()
    fun onReconnect(times: Int)
    fun onReachedMaxTimes()
}
