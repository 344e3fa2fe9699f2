/*
 * Holds fixed view states for the opening questions of the initial survey, each with a skip button
 * and a Continue action. The media type decides which input each question shows.
 */
package app.survey.initial

import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.survey.question.option.SurveyQuestionOption
import com.seldafen.base.survey.question.option.SurveyQuestionOptionMediaType

object SurveyQuestionPresets {

  /**
   * Only this question has a description; the others pass an empty one and rely on their input
   * type.
   */
  val noChoiceQuestion = InitialSurveyQuestionViewState(showSkipButton = true, skipButtonText = "Skip for now", actionButtonText = "Continue", description = "Sometimes we get surveys for car owners only other times, questions about makeup brand preferences.\n\nTo give you the surveys that fit you, we have to ask some basic questions.\n\n\n", questionMediaType = SurveyQuestionMediaType.NoChoice)

  /**
   * The three radio-button options have ids and order 1 to 3, and the answer starts with id "1",
   * the id of the first option.
   */
  val genderQuestion = InitialSurveyQuestionViewState(showSkipButton = true, skipButtonText = "Skip for now", actionButtonText = "Continue", description = "", questionMediaType = SurveyQuestionMediaType.SingleChoice, questionOptions = listOf(SurveyQuestionOption("1", "Woman", SurveyQuestionOptionMediaType.RadioButton, null, 1), SurveyQuestionOption("2", "Man", SurveyQuestionOptionMediaType.RadioButton, null, 2), SurveyQuestionOption("3", "Non-binary", SurveyQuestionOptionMediaType.RadioButton, null, 3)), questionAnswer = SurveyQuestionAnswer(id = "1"))

  val birthMonthYearQuestion = InitialSurveyQuestionViewState(showSkipButton = true, skipButtonText = "Skip for now", actionButtonText = "Continue", description = "", questionMediaType = SurveyQuestionMediaType.MonthYear)

  val postalCodeQuestion = InitialSurveyQuestionViewState(showSkipButton = true, skipButtonText = "Skip for now", actionButtonText = "Continue", description = "", questionMediaType = SurveyQuestionMediaType.PostalCode)

  /**
   * Matches the four question states above, but nothing here derives it from them, so it must
   * change by hand when a preset is added or removed.
   */
  const val presetCount = 4
}
