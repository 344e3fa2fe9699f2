package app.compose.state;

/**
 * Three kinds; entries is filled once from values() in declaration order.
 */
public enum FeedbackType {
    None,
    Alert,
    Success;

    private static final V5.a_2 entries;

    static {
        entries = V5.b_2.a(values());
    }
}
