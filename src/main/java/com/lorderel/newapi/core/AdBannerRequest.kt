package com.lorderel.newapi.core

import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.model.OtherAdBannerBody
import com.lorderel.newapi.model.OtherAdBannerResponse
import retrofit2.Response

/**
 * 广告 Banner 请求
 */
internal suspend fun ApiRepository.requestAdBanner(kind: AdBannerKind): Response<OtherAdBannerResponse> =
    apiService.adBanner(OtherAdBannerBody(kind.value))
