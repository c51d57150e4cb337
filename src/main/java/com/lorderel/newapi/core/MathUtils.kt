package com.lorderel.newapi.core

// Throws UnsupportedOperationException on an empty set.
fun Set<Int>.getBitwiseOr(): Int = this.reduce { acc, i -> acc or i }
