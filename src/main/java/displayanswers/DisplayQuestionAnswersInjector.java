package displayanswers;

import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersActivity;

/**
 * Entry point through which the activity component fills the injected fields of a DisplayQuestionAnswersActivity.
 */
public interface DisplayQuestionAnswersInjector {
    void inject(DisplayQuestionAnswersActivity displayQuestionAnswersActivity);
}
