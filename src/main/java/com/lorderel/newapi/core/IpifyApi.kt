package com.lorderel.newapi.core

import retrofit2.http.GET

/**
 * ipify: the device's public IP address, asked as JSON.
 */
interface IpifyApi {
    @GET("?format=json")
    suspend fun getPublicIP(): PublicIp

    data class PublicIp(val ip: String)
}
