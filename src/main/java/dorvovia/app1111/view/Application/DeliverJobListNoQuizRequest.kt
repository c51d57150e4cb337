/*
 * Requests the user's deliver job list for the no-quiz page type, using the stored access token.
 */
package dorvovia.app1111.view.Application

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.UserDeliverJobListPageType

class DeliverJobListNoQuizRequest(
    private val fragment: ApplicationBoxFragment,
    private val accessToken: String
) {
    /**
     * Get user deliver job list
     */
    suspend fun fetch(): ResultHttpData {
        // The fragment's repository is read when fetch runs, not when this object is built.
        return fragment.apiRepository.userDeliverJobList(
            accessToken, UserDeliverJobListPageType.NO_QUIZ
        )
    }
}
