package document

import androidx.compose.runtime.Composable
import app.compose.effects.OnResumeEffect

/** Calls [onReload] each time the screen resumes, so documents that failed to load are fetched again. */
@Composable
fun registerReloadCallback(onReload: () -> Unit) = OnResumeEffect(onReload)
