/*
 * Collects base URLs for production and test backends, shared timeout values, and three key
 * strings whose getters are implemented in the native library loaded on first use of the object.
 * Reading a const val does not initialize the object, so only the key getters trigger that
 * loading.
 */
package com.lorderel.newapi.core

object ApiConfig {
    init {
        // Must run before any external getter is called; if the library cannot be loaded,
        // initializing the object fails and none of the key getters can be used.
        System.loadLibrary("talentjni")
    }

    const val BASE_URL_DATA_SCIENCE = "https://chatbot-lb.example/"
    const val BASE_URL_DATA_SCIENCE_AI_ASSISTANT = "https://assistant-gateway.example/prod/"

    const val BASE_URL_DATA_SCIENCE_TEST = "https://datascience-test.example/"

    const val BASE_URL_V5_TEST = "http://192.168.1.234/mobile/"
    const val BASE_URL_V5 = "https://api.mainsite.example/mobile/"

    //api v6 for test
    const val BASE_URL_V6_TEST = "https://webapitest.mainsite.example/"

    //api v6 for production
    const val BASE_URL_V6 = "https://webapi.mainsite.example/"

    //params API
    const val PARAM_API_URL = "https://www.mainsite.example/includesU/tCodeMenu/data/"

    const val MOBILE_NET_CORE_MOCK_URL = "https://mock-server.example/"
    const val AMAZON_URL = "https://api-gateway.example/"

    // Keys below are supplied by the native library
    val dataScienceAIAssistantHeader: String
        external get

    val i18nSecurityKey: String
        external get

    val mobileNetCoreApiForSHA512Key: String
        external get

    const val BASE_URL_I18N = "https://api.intlsite.example/"

    const val BASE_URL_I18N_TEST = "https://uat-api.intlsite.example/"

    const val BASE_URL_I18N_UPLOAD = "https://upload.intlsite.example/"

    const val BASE_URL_I18N_UPLOAD_TEST = "https://uat-upload.intlsite.example/"

    const val READ_TIMEOUT = 30L
    const val CALL_TIMEOUT = 30L
}
