/*
 * Three button states, Default, Disabled and Pressed, plus an entries list built once at class
 * load.
 */
package app.compose.state;

public enum ButtonState {
    Default,
    Disabled,
    Pressed;

    private static final kotlin.enums.EnumEntries<ButtonState> entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
