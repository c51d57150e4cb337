package dorvovia.app1111

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import dorvovia.app1111.helper.toPartTimeSearchRecommend

/**
 * Converts a part-time user info response into a search-recommend record and saves it through the
 * activity's repository; a null response saves nothing.
 */
internal suspend fun savePartTimeUserInfo(activity: LogoActivity, response: GetPartTimeUserInfoResponse?) {
    response?.let {
        activity.partTimeSearchRepository.savePartTimeSearchRecommend(it.toPartTimeSearchRecommend())
    }
}
