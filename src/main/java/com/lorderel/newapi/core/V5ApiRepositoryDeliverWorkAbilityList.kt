/*
 * Passes the given result, which may be null, straight to the listener without changing or
 * checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun V5ApiRepository.deliverWorkAbilityList(listener: ConnectListener, resultHttpData: ResultHttpData?) {
    listener.onResult(resultHttpData)
}
