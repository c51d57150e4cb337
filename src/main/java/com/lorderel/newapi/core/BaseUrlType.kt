/*
 * Lists API base URLs, each constant holding its root URL string.
 */
package com.lorderel.newapi.core

enum class BaseUrlType(val url: String) {
    AMAZON("https://api-gateway.example/")
}
