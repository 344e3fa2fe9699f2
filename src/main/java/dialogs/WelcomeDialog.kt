package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.seldafen.base.user.payment.Cash
import com.seldafen.requ.R

/**
 * The welcome after the initial survey: shown while [state] holds true, with the cash that survey
 * earned.
 */
@Composable
fun WelcomeDialog(state: Pair<Boolean, Cash>, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val (show, cash) = state
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.welcome_dialog_title)) },
        text = { Text(stringResource(R.string.welcome_dialog_text, cash.format())) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.welcome_dialog_button)) } },
    )
}
