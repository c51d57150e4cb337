/*
 * After login, reconciles part-time search conditions: locally stored non-empty settings are
 * uploaded, otherwise those from the server response are saved locally. Being suspend, it must run
 * in a coroutine.
 */
package dorvovia.app1111.view.Login

import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import dorvovia.app1111.core_lib.domain.model.isEmptySettings
import dorvovia.app1111.helper.PartTimeSearchHelper
import dorvovia.app1111.helper.toPartTimeSearchRecommend

/**
 * 同步PartTime求才搜尋資訊已選條件
 */
internal suspend fun LoginFragment.syncPartTimeUserInfoRecommend(
    response: GetPartTimeUserInfoResponse,
    userData: UserData
) {

    //從local中將設定值取出
    val recommend = partTimeSearchRepository.getPartTimeSearchRecommend()
    // Local settings take priority; a null or empty local value lets the server copy overwrite it.
    when (recommend != null && !recommend.isEmptySettings()) {
        true -> {
            //將local設定資訊上傳
            PartTimeSearchHelper.callApiSetPartTimeUserInfo(userData, recommend)
        }
        false -> {
            val partTimeRecommend = response.toPartTimeSearchRecommend()
            //將API下載的設定值存進local
            partTimeSearchRepository.savePartTimeSearchRecommend(partTimeRecommend)
        }
    }
}
