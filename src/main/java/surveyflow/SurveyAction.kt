package surveyflow

/**
 * One-shot actions of the legacy survey screen's view model, handed on by
 * RequFlows.observeDisplayQuestionAnswers; the view model sends none yet.
 */
sealed interface SurveyAction
