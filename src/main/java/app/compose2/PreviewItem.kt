/*
 * Wraps a string as an Identifiable item whose id is its text.
 */
package app.compose2

import androidx.compose.runtime.Immutable
import app.compose.state.Identifiable

@Immutable
data class PreviewItem(val text: String) : Identifiable {
    override val id: String = text
}
