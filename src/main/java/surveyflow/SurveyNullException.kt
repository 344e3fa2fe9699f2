package surveyflow

/**
 * Recorded to Crashlytics when a survey screen is opened for a survey that is not stored.
 */
class SurveyNullException(message: String) : Exception(message)
