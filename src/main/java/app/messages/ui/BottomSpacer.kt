package app.messages.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.modifiers.screenPaddings

/** The space after a list's last item, above the navigation bar. */
@Composable
fun BottomSpacer() = Spacer(Modifier.screenPaddings(includeNavigationBarPadding = true))
