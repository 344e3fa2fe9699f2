package surveyflow

/**
 * What DisplayQuestionAnswersViewModel tells its screen (DisplayQuestionAnswersActivity observes it
 * through RequFlows.observeDisplayQuestionAnswers); the view model dispatches none so far.
 */
sealed interface SurveyAction
