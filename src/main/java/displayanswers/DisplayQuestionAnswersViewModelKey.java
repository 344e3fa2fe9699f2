package displayanswers;

/**
 * The key under which the view model map holds DisplayQuestionAnswersViewModel: its fully qualified class name.
 */
public abstract class DisplayQuestionAnswersViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersViewModel";
    }
}
