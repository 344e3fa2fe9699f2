package app.compose.effects

import androidx.compose.runtime.Composable
import app.compose.LifecycleEffect

/** Calls [onResume] each time the screen's lifecycle reaches RESUMED. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) = LifecycleEffect(onResume) {}
