/*
 * Renders AccountSecurityScreen inside AppTheme so it picks up theme styling.
 */
package accountsecurity.screen

import androidx.compose.runtime.Composable
import app.theme.AppTheme

@Composable
fun LightAccountSecurityScreen(
) = AppTheme {
  AccountSecurityScreen()
}
