package messages;

/**
 * The key under which the view model map holds MessagesViewModel: its fully qualified class name.
 */
public abstract class MessagesViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.messages.MessagesViewModel";
    }
}
