/*
 * Pairs an Input with output held as rows of untyped values.
 */
package com.lorderel.newapi.model

data class ApiRes(
    val input: Input,
    val output: List<List<Any>>
)
