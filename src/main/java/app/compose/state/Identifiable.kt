package app.compose.state

/**
 * Requires only id; null or duplicate ids are not checked here.
 */
interface Identifiable {
    val id: String
}
