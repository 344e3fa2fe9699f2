package profilequestion;

/**
 * The key under which the view model map holds ProfileQuestionViewModel: its fully qualified class name.
 */
public abstract class ProfileQuestionViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.profile.question.ProfileQuestionViewModel";
    }
}
