package helptextanswer;

/**
 * The key under which the view model map holds HelpTextAnswerViewModel: its fully qualified class name.
 */
public abstract class HelpTextAnswerViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.help.text_answer.HelpTextAnswerViewModel";
    }
}
