/*
 * Groups question sections under one default tip text, each section having a title, a login flag
 * and its questions.
 */
package com.lorderel.newapi.model

data class AIAssistantQuestions(
    val defaultTipText: String,
    val questionSections: List<QuestionSection>
) {
    data class QuestionSection(
        val questionSectionTitle: String,
        val isLogin: Boolean,
        val questionList: List<QuestionList>
    )

    /**
     * Each question pairs an integer action with its display text, and secretText may be null.
     */
    data class QuestionList(
        val action: Int,
        val questionText: String,
        val secretText: String?
    )
}
