/*
 * Sends the resume's total work experience through the fragment's API repository.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.extension.getNcAccessToken

/**
 * A null token is sent as an empty string.
 */
internal suspend fun ResumeExperienceFragment.requestTotalWorkExperience(experience: Int): ResultHttpData = apiRepository.totalWorkExperience(
    (userData.getNcAccessToken() ?: ""), resumeGuid, experience
)
