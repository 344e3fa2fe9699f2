/*
 * Tints ripples white in dark theme and with the dark surface color otherwise, always with the
 * same alphas.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class AppRippleTheme(private val darkTheme: Boolean) : RippleTheme {

    @Composable
    override fun defaultColor(): Color = if (darkTheme) AppColors2.white else AppColors2.darkSurface

    /**
     * The values go to the dragged, focused, hovered and pressed states, in that order.
     */
    @Composable
    override fun rippleAlpha() = RippleAlpha(0.16f, 0.12f, 0.08f, 0.12f)
}
