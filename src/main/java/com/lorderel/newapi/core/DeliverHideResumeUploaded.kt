/*
 * Hands the hide-resume-uploaded result to the listener by passing it unchanged to onResult.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun deliverHideResumeUploaded(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
