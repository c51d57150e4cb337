/*
 * String event names for tracking logs: clicks, screen views and API calls.
 */
package com.lorderel.newapi.element

enum class CatchLogEvent(val value: String) {
    CLICK("click"),
    SCREEN_VIEW("screen_view"),
    API("api"),
}
