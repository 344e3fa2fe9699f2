/*
 * Holds a survey answer's id and text, both optional and null by default.
 */
package com.seldafen.base.survey.question.answer

data class SurveyQuestionAnswer(
    val id:String?=null,
    val text:String?=null
)
