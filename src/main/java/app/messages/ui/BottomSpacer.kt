package app.messages.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

/** The space after a list's last item, above the navigation bar. */
@Composable
fun BottomSpacer() = Spacer(Modifier.navigationBarsPadding().height(AppDimens.space16))
