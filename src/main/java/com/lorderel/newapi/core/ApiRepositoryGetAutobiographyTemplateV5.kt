/*
 * Hands a V5 autobiography-template result directly to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyAutobiographyTemplateV5(listener: ConnectListener, result: ResultHttpData) {
    listener.onResult(result)
}
