/*
 * Builds a new Retrofit on each call, bound to the given OkHttpClient; the builders differ only in
 * base URL and JSON converter. Some choose a test host when Utils.isTestFileExist() returns true,
 * and others use a fixed host. Retrofit asks converter factories in the order they were added, so
 * the scalars factory handles String and primitive bodies, and the Gson factory gets every other
 * type. Callers that need a single shared instance must keep the returned object themselves.
 */
package com.lorderel.newapi.core

import com.lorderel.function.utils.Utils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {

    /**
     * The test check runs each time this is called, so a change in the test file affects only
     * Retrofit instances built afterwards.
     */
    fun createApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) "https://webapitest.jobportal.example/" else "https://webapi.jobportal.example/";
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Fixed base with no test switch; createI18nTestApiRetrofit is the separate test counterpart.
     */
    fun createI18nApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = "https://api.jobapp.example/";
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createI18nTestApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = "https://uat-api.jobapp.example/";
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Upload host; like the API builder, it chooses the test host when the test file exists.
     */
    fun createI18nUploadApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = if (Utils.isTestFileExist()) "https://uat-upload.jobapp.example/" else "https://upload.jobapp.example/";
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Retrofit requires the base URL to end with "/", which every base here does.
     */
    fun createOthersApiRetrofit(client: OkHttpClient): Retrofit {
        val baseUrl = "http://localhost/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createDataScienceApiRetrofit(client: OkHttpClient): Retrofit {
        // The test check is read once into a local variable and then used to pick the host.
        val useTestApi: Boolean = Utils.isTestFileExist()
        val baseUrl =
            if (useTestApi) "https://datasciencealb.jobportal.example/" else "https://datascience-chatbot.jobportal.example/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            // 记得把 String(ScalarsConverterFactory) 放在前面，否则有可能会有 error: 不能使用 @Body 标注的 String
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createDataScienceAIAssistantApiRetrofit(client: OkHttpClient): Retrofit {
        // The base includes a path segment, so relative endpoint paths resolve under it, while
        // paths starting with "/" resolve from the host root.
        val baseUrl = "https://ai-assistant.jobportal.example/prod/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            // 记得把 String(ScalarsConverterFactory) 放在前面，否则有可能会有 error: 不能使用 @Body 标注的 String
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * The only builder that uses the stock GsonConverterFactory instead of
     * CustomGsonConverterFactory, so its JSON is handled with default Gson behaviour; its test
     * base uses plain http.
     */
    fun createV5ApiRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(if (Utils.isTestFileExist()) "http://192.168.1.234/mobile/" else "https://api.jobportal.example/mobile/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
