package com.lorderel.newapi.model

/**
 * One question a job asks with the application; quizType is an ApplicationBoxQuizType value and
 * singleAnswer the answer of a single-choice or short-answer question.
 */
data class Quiz(
    val options: List<Option>,
    val question: String,
    val quizNo: Int,
    val quizType: Int,
    var singleAnswer: String
)
