/*
 * Integer codes for ad log entries: 1 is a click, 2 a display.
 */
package com.lorderel.newapi.element

enum class AddAdLogType(val value: Int) {
    CLICK(1),
    DISPLAY(2)
}
