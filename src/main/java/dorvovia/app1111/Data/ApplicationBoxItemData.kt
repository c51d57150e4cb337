/*
 * One application box row: position details, quiz state with its quizzes, and mutable
 * checkbox-visibility, checked and closed flags.
 */
package dorvovia.app1111.Data

import com.lorderel.newapi.model.Quiz
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState

data class ApplicationBoxItemData (
    val positionId: Int,
    val positionName: String,
    val companyName: String,
    val workLocation: String,
    val workTreatment: String,
    val updatedAt: String,
    var showCheckBox: Boolean,
    var isChecked:Boolean,
    var isClosed:Boolean,
    val quizState: ApplicationBoxQuizState,
    val quizzes: List<Quiz>
){
    /**
     * Returns a new row with only isChecked replaced; the other fields, the current var flags and
     * the same quizzes list are passed through unchanged.
     */
    fun copy(isChecked: Boolean): ApplicationBoxItemData {
        return ApplicationBoxItemData(positionId, positionName, companyName, workLocation, workTreatment, updatedAt,
            showCheckBox, isChecked, isClosed, quizState, quizzes)
    }
}
