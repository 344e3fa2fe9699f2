/*
 * Builds the app's one color palette from AppColors2 and exposes it to composables through a
 * static composition local. It also defines the text styles and wraps content in a Material theme
 * that provides the palette and a light ripple. Composables read colors through appColors(), which
 * returns the palette of the nearest provider, or appPalette when no provider is set. AppTheme
 * always provides that same appPalette object, so inside or outside the theme a reader gets
 * identical colors. Several palette roles share one AppColors2 value; grey28 serves as default
 * text, titles, icons and enabled button content alike.
 */
package app.theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The one palette of the app, built from [AppColors2]. */
val appPalette = APColorsData(
    text = APColorsData.TextColorData(
        default = AppColors2.grey28, entryTitle = AppColors2.grey28, socialDividerText = AppColors2.grey117,
        explanationText = AppColors2.grey93, headerText = AppColors2.grey28, transactionCash = AppColors2.green53,
        subtitleText = AppColors2.grey117, clickableText = AppColors2.blue,
    ),
    topBar = APColorsData.TopBarColorData(title = AppColors2.grey28, track = AppColors2.grey228, progress = AppColors2.yellow255),
    googleButton = APColorsData.GoogleButtonColorData(background = AppColors2.white, text = AppColors2.grey28),
    primaryButton = APColorsData.PrimaryButtonColorData(
        enabledBackground = AppColors2.yellow255, disabledBackground = AppColors2.grey228, alertBackground = AppColors2.red217,
        retryBackground = AppColors2.grey28, enabledAction = AppColors2.grey28, disabledAction = AppColors2.grey144,
        alertAction = AppColors2.white, retryAction = AppColors2.white,
    ),
    secondaryButton = APColorsData.SecondaryButtonColorData(
        enabledBackground = AppColors2.grey28, disabledBackground = AppColors2.grey228, alertBackground = AppColors2.red217,
        enabledAction = AppColors2.white, disabledAction = AppColors2.grey144, alertAction = AppColors2.white,
    ),
    tertiaryButton = APColorsData.TertiaryButtonColorData(
        enabledBackground = AppColors2.white, disabledBackground = AppColors2.grey244, alertBackground = AppColors2.red252,
        enabledAction = AppColors2.grey28, disabledAction = AppColors2.grey144, alertAction = AppColors2.red217,
        enabledBorder = AppColors2.grey28, alertBorder = AppColors2.red217,
    ),
    ghostButton = APColorsData.GhostButtonColorData(enabledAction = AppColors2.grey28, disabledAction = AppColors2.grey144),
    selectionButton = APColorsData.SelectionButtonColorData(
        enabledBackground = AppColors2.white, enabledBackgroundSelected = AppColors2.yellowLight246,
        disabledBackground = AppColors2.grey244, enabledAction = AppColors2.grey28, enabledActionSelected = AppColors2.grey28,
        disabledAction = AppColors2.grey144, enabledSelection = AppColors2.yellow204, disabledSelection = AppColors2.grey177,
    ),
    notification = APColorsData.NotificationColorData(
        successBackground = AppColors2.green205, warningBackground = AppColors2.yellowLight238,
        errorBackground = AppColors2.red249, textColor = AppColors2.grey28,
    ),
    toggleSwitch = APColorsData.ToggleSwitchColorData(
        thumbColor = AppColors2.white, trackSelectedColor = AppColors2.green77, trackUnselectedColor = AppColors2.grey199,
        titleText = AppColors2.grey28, complementaryText = AppColors2.grey117,
    ),
    textBox = APColorsData.TextBoxColorData(
        background = AppColors2.white, text = AppColors2.grey28, placeholder = AppColors2.grey144, labelText = AppColors2.grey70,
        helperText = AppColors2.grey117, disabledText = AppColors2.grey177, alert = AppColors2.red217,
        cursor = AppColors2.grey28, divider = AppColors2.grey228,
    ),
    menu = APColorsData.MenuColorData(background = AppColors2.white, selectedTint = AppColors2.grey28, unselectedTint = AppColors2.grey144),
    top = APColorsData.TopColorData(
        background = AppColors2.yellow255, progressBackground = AppColors2.yellowLight238, progressFill = AppColors2.grey28,
        progressCashoutFill = AppColors2.green77, cashText = AppColors2.grey28, payoutMinimumText = AppColors2.grey70,
        payoutMinimumBackground = AppColors2.white,
    ),
    surveyBlock = APColorsData.SurveyBlockColorData(
        background = AppColors2.white, cashText = AppColors2.grey28, actionTint = AppColors2.grey28, timeTint = AppColors2.grey117,
        ratingTint = AppColors2.yellow204, ratingLowTint = AppColors2.grey177, iconLowTint = AppColors2.grey177,
        infoText = AppColors2.grey117,
    ),
    listItem = APColorsData.ListItemColorData(
        startIconTint = AppColors2.grey28, endIconTint = AppColors2.grey117,
        dividerLight = AppColors2.grey244, dividerMedium = AppColors2.grey228,
    ),
    keypad = APColorsData.KeypadColorData(key = AppColors2.grey28),
    windowBackground = AppColors2.grey244,
    windowLightBackground = AppColors2.white,
    containerBoxBackground = AppColors2.white,
    containerBoxDivider = AppColors2.grey228,
    progress = AppColors2.grey28,
    shimmerProgressBackground = AppColors2.grey228,
    modalProgressBackground = AppColors2.scrimDark,
)

/**
 * A static local does not track which composables read it, so providing a new value recomposes the
 * whole provided subtree. The lambda default means reads outside AppTheme still get appPalette
 * rather than failing.
 */
val LocalAppColors = staticCompositionLocalOf { appPalette }

/** The palette of the enclosing [AppTheme]. */
@Composable
@ReadOnlyComposable
fun appColors(): APColorsData = LocalAppColors.current

/** The app's text styles. */
object AppFonts {
    /**
     * Body text is 16 sp on a 22 sp line at the default weight.
     */
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    /**
     * Regular refers to the same TextStyle object as body, so the two always match; buttonLabel
     * and topBarTitle below alias button and subtitle the same way.
     */
    val regular = body
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val subtitle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    /**
     * From title up, styles are bold, and each line height is 6 sp above its font size, for
     * example 28 sp on a 22 sp font.
     */
    val title = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val heading = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    val display = TextStyle(fontSize = 34.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
    val button = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    val buttonLabel = button
    val topBarTitle = subtitle
    /**
     * Count has the same 12 sp size as caption but is bold and uses a tighter 14 sp line.
     */
    val count = TextStyle(fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold)

    /**
     * Returns the button style from composable code; ReadOnlyComposable marks that it only reads,
     * so no restart group is generated for it.
     */
    @Composable
    @ReadOnlyComposable
    fun ButtonFont() = button
}

/** Material theme with the app palette and ripple. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only five Material roles are set, and lightColorScheme fills every other role with its light
    // defaults. Primary is yellow255 with grey28 content, the same pair as the palette's enabled
    // primary button.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors2.yellow255, onPrimary = AppColors2.grey28,
            background = AppColors2.grey244, surface = AppColors2.white, onSurface = AppColors2.grey28,
        )
    ) {
        // AppRippleTheme is built with darkTheme false, so ripples use DarkSurface at the fixed
        // alphas. The suppression covers the use of LocalRippleTheme, which is deprecated at error
        // level.
        @Suppress("DEPRECATION_ERROR")
        CompositionLocalProvider(
            LocalAppColors provides appPalette,
            LocalRippleTheme provides AppRippleTheme(false),
            content = content
        )
    }
}
