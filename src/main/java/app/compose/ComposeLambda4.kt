package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The content of a bottom-sheet destination, drawn in the sheet's column for its entry. */
typealias ComposeLambda4 = @Composable ColumnScope.(NavBackStackEntry) -> Unit
