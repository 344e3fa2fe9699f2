package app.compose.state;

/**
 * Requires only getId; null or duplicate ids are not checked here.
 */
public interface Identifiable {
    String getId();
}
