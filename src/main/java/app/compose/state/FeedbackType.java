/*
 * Three feedback kinds, None, Alert and Success, with an entries list built once.
 */
package app.compose.state;

public enum FeedbackType {
    None,
    Alert,
    Success;

    private static final kotlin.enums.EnumEntries<FeedbackType> entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
