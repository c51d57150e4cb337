package dorvovia.app1111

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import dorvovia.app1111.helper.toPartTimeSearchRecommend

/**
 * A null response leaves the stored recommendation unchanged.
 */
internal suspend fun LogoActivity.savePartTimeUserInfo(response: GetPartTimeUserInfoResponse?) {
    response?.let {
        partTimeSearchRepository.savePartTimeSearchRecommend(
            toPartTimeSearchRecommend(
                it
            )
        )
    }
}
