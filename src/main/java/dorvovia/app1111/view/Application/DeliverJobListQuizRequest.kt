/*
 * Requests the user's deliver job list for the quiz page type, using the stored access token.
 */
package dorvovia.app1111.view.Application

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.UserDeliverJobListPageType

class DeliverJobListQuizRequest(
    private val fragment: ApplicationBoxFragment,
    private val accessToken: String
) {
    /**
     * Get user deliver job list
     */
    suspend fun fetch(): ResultHttpData {
        // The only difference from the no-quiz request is the page type passed here.
        return fragment.apiRepository.userDeliverJobList(
            accessToken, UserDeliverJobListPageType.QUIZ
        )
    }
}
