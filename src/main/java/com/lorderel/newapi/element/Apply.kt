/*
 * Integer code for applying; its one entry, MultiValid, carries 1.
 */
package com.lorderel.newapi.element

enum class Apply(
    val value: Int
) {
    MultiValid(1)
}
