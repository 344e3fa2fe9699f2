package app.compose.state;

/**
 * Three states; entries is filled once from values() in declaration order.
 */
public enum ButtonState {
    Default,
    Disabled,
    Pressed;

    private static final V5.a_2 entries;

    static {
        entries = V5.b_2.a(values());
    }
}
