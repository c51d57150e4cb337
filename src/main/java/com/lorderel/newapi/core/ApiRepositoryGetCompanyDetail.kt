/*
 * Delivers a company-detail result to the listener through onResult, without changes.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyCompanyDetail(listener: ConnectListener, result: ResultHttpData) {
    listener.onResult(result)
}
