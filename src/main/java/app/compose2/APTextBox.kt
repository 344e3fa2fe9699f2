/*
 * Builds single-line text inputs in Compose: a general text box and a phone-number box that puts a
 * tappable country code before the digits. Both public composables stack the same three parts in a
 * column: an optional label, the shared private TextField, and an optional helper or error line.
 * TextField wraps BasicTextField, tracks real focus itself and hands the caller's decoration
 * lambda three slots (placeholder, feedback icon, inner field), so each caller picks the layout.
 * Focus is reported through onFocusChange both by the focus system and by a raw finger-lift spy,
 * so the callback can receive true more than once.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import android.view.MotionEvent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import app.compose.state.FeedbackType
import app.compose.state.ResultIcon
import app.navigation.PhoneNumberInputFormatter
import app.theme.AppColors2
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.base.account.phone.PhoneNumber
import app.theme.AppFonts

/**
 * The caller holds only digits in number; the country formatter is passed as the
 * VisualTransformation, so the field shows formatted text while onPhoneChange still receives
 * digits alone.
 */
@Composable
fun APPhoneTextBox(
    number: String,
    placeholderNumber: String,
    country: PhoneNumber.Country,
    onCountryChange: (PhoneNumber.Country) -> Unit,
    onPhoneChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    helper: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    feedback: FeedbackType = FeedbackType.None,
    focused: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChange: ((Boolean) -> Unit) = {},
) {
    // Keyed on country, so the formatter is rebuilt only when the country changes and is reused
    // across other recompositions.
    val formatter = remember(country) {
        PhoneNumberInputFormatter(country)
    }

    // The formatter's formattedPrefix wins whenever it is non-null; placeholderNumber is shown
    // only when it is null.
    val placeholder = formatter.formattedPrefix ?: placeholderNumber

    // keeps only the digits, dropping every character that is not a digit
    val onValueChange: (String) -> Unit = { text ->
        onPhoneChange(text.filter { it.isDigit() })
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Label(
            text = label,
            enabled = enabled
        )

        // Custom decoration: the country code, a divider and the number share one row, and the
        // feedback icon goes last.
        TextField(
            value = number,
            placeholder = placeholder,
            onValueChange = onValueChange,
            enabled = enabled,
            feedback = feedback,
            focused = focused,
            visualTransformation = formatter,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction,
            ),
            keyboardActions = keyboardActions,
            onFocusChange = onFocusChange,
            focusRequester = focusRequester,
        ) { placeholder, leftIcon, innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Absolute.Left,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // country code, divider and number are laid out left to right in every locale
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The start padding uses the edge value and the end padding the smaller inner
                    // value, so the code sits close to the divider.
                    CountryCodeField(
                        country = country,
                        onCountryChange = onCountryChange,
                        enabled = enabled,
                        modifier = Modifier.padding(
                            start = AppDimens.edgePadding,
                            top = AppDimens.verticalPadding,
                            end = AppDimens.innerPadding,
                            bottom = AppDimens.verticalPadding
                        )
                    )

                    // A bar one border-width wide; fillMaxHeight resolves against the intrinsic
                    // minimum height set on the text field, with vertical padding keeping it short
                    // of the edges.
                    Box(
                        modifier = Modifier
                            .padding(vertical = AppDimens.verticalPadding)
                            .background(if (enabled) appColors().textBox.divider else appColors().textBox.disabledText)
                            .fillMaxHeight()
                            .width(AppDimens.borderWidth)
                    )

                    // weight(1f) gives the number whatever width is left after the code and
                    // divider; placeholder and field are stacked in one Box, so the placeholder
                    // sits under the empty field.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = AppDimens.innerPadding,
                                top = AppDimens.verticalPadding,
                                bottom = AppDimens.verticalPadding
                            )
                            .weight(1f)
                    ) {
                        placeholder()
                        innerTextField()
                    }
                }
                // Outside the left-to-right override, so the icon follows the surrounding layout
                // direction.
                leftIcon()
            }
        }

        HelperText(
            text = helper,
            error = error,
            enabled = enabled,
            feedback = feedback
        )
    }
}

/**
 * Text goes to onTextChange unchanged, with no filtering, and the caller can pass any
 * VisualTransformation and keyboard options.
 */
@Composable
fun APTextBox(
    text: String,
    placeholderText: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    helper: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    feedback: FeedbackType = FeedbackType.None,
    focused: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChange: ((Boolean) -> Unit) = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Label(
            text = label,
            enabled = enabled
        )

        TextField(
            value = text,
            placeholder = placeholderText,
            onValueChange = onTextChange,
            enabled = enabled,
            feedback = feedback,
            focused = focused,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onFocusChange = onFocusChange,
            focusRequester = focusRequester,
        ) { placeholder, leftIcon, innerTextField ->
            placeholder()
            // The field is drawn after the placeholder, so it sits above it in the Box.
            innerTextField()
            // The icon positions itself at the end through its own align modifier rather than
            // through this Box.
            leftIcon()
        }

        HelperText(
            text = helper,
            error = error,
            enabled = enabled,
            feedback = feedback
        )
    }
}

/**
 * Uses two focus flags: hasFocus is the field's real focus and picks the border, while the
 * caller's focused flag only gates the feedback icon. Layout is left to decorationBox, which gets
 * the placeholder, the icon and the inner field, in that order.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    feedback: FeedbackType,
    focused: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onFocusChange: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    decorationBox: @Composable BoxScope.(
        placeholder: @Composable () -> Unit,
        leftIcon: @Composable () -> Unit,
        innerTextField: @Composable () -> Unit
    ) -> Unit,
) {
    // Local state rather than a parameter, so the border follows real focus even when the caller's
    // focused flag lags behind.
    val hasFocus = remember { mutableStateOf(false) }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            // a finger lifted on the field is reported as focus
            .motionEventSpy {
                // Only the lift ends a tap; every lift reports true, even when focus was already
                // held, besides the report from onFocusChanged.
                if (it.action == MotionEvent.ACTION_UP) {
                    onFocusChange(true)
                }
            }
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Writing this state recomposes the decoration, which switches the border.
                hasFocus.value = it.isFocused
                onFocusChange(it.isFocused)
            },
        enabled = enabled,
        textStyle = AppFonts.body.copy(
            color = if (enabled) appColors().textBox.text else appColors().textBox.disabledText
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(appColors().textBox.cursor),
        decorationBox = { innerTextField ->
            val borderModifier = if (feedback == FeedbackType.Alert) {
                // Alert is checked first, so a focused field with an alert shows the alert colour,
                // not the focus colour.
                Modifier.border(AppDimens.borderWidth, AppColors2.alert, AppShapes.textBox)
            } else if (hasFocus.value) {
                Modifier.border(AppDimens.borderWidth, AppColors2.focused, AppShapes.textBox)
            } else {
                // With no alert and no focus the box has no border, only the background.
                Modifier
            }

            Box(
                modifier = borderModifier.background(appColors().textBox.background, AppShapes.textBox)
            ) {
                // The slots are passed positionally, so their order must match the placeholder,
                // leftIcon, innerTextField parameters.
                decorationBox(
                    {
                        // Tests the raw value, not the transformed text, so the placeholder
                        // disappears as soon as one character is stored.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                style = AppFonts.body,
                                color = if (enabled) appColors().textBox.placeholder else appColors().textBox.disabledText,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    },
                    {
                        // Only Alert and Success have an icon; every other feedback gives null, so
                        // nothing is shown.
                        val icon = when (feedback) {
                            FeedbackType.Alert -> ResultIcon.Error
                            FeedbackType.Success -> ResultIcon.Success
                            else -> null
                        }

                        // Visible only when the caller's focused is true, an icon exists, and
                        // either the result is Success or the field has lost real focus. Example:
                        // an Alert while the user is typing stays hidden, then fades in once focus
                        // leaves; a Success shows even while focused.
                        Crossfade(
                            targetState = focused &&
                                (feedback == FeedbackType.Success || !hasFocus.value) &&
                                icon != null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = AppDimens.edgePadding),
                            label = "Icon Crossfade"
                        ) { visible ->
                            if (visible && icon != null) {
                                // Dimmed to 0.2 alpha when disabled, matching the country flag.
                                Image(
                                    painter = painterResource(icon.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = AppDimens.innerPadding)
                                        .alpha(if (enabled) 1f else 0.2f)
                                )
                            }
                        }
                    },
                    innerTextField
                )
            }
        }
    )
}

/**
 * Shows a caption under the field, taking its text and colour from the feedback and enabled state.
 */
@Composable
private fun HelperText(
    text: String?,
    error: String?,
    enabled: Boolean,
    feedback: FeedbackType
) {
    // The error replaces the helper only for Alert with a non-null error; an Alert with a null
    // error keeps the helper text but colours it as an alert.
    val displayText = if (
        feedback == FeedbackType.Alert && error != null
    ) error else text

    // With nothing to show, the spacer is also skipped, so no gap is left under the field.
    if (displayText != null) {
        Spacer(Modifier.height(AppDimens.textSpacing))

        Text(
            text = displayText,
            style = AppFonts.caption,
            color = if (!enabled) {
                // Disabled is checked first, so a disabled field never shows the alert colour.
                appColors().textBox.disabledText
            } else if (feedback == FeedbackType.Alert) {
                appColors().textBox.alert
            } else {
                appColors().textBox.helperText
            }
        )
    }
}

/**
 * Draws the caption above the field; when text is null, nothing is added, not even the spacer.
 */
@Composable
private fun Label(
    text: String?,
    enabled: Boolean,
) {
    if (text != null) {
        Text(
            text = text,
            style = AppFonts.caption,
            color = if (enabled) appColors().textBox.labelText else appColors().textBox.disabledText
        )

        Spacer(Modifier.height(AppDimens.textSpacing))
    }
}

/**
 * The click hands back the country already shown, leaving it to the caller to decide what a tap on
 * the code does.
 */
@Composable
private fun CountryCodeField(
    country: PhoneNumber.Country,
    onCountryChange: (PhoneNumber.Country) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val expanded = remember { mutableStateOf(false) }

    Column {
        // Clipping before clickable keeps the ripple inside the countryCode shape; the caller's
        // modifier comes after clickable, so its padding is part of the tappable area.
        Row(
            modifier = Modifier
                .clip(AppShapes.countryCode)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = { onCountryChange(country) }
                )
                .then(modifier)
        ) {
            Text(
                text = country.flag,
                modifier = Modifier.alpha(if (enabled) 1f else 0.2f),
                maxLines = 1,
                style = AppFonts.body
            )

            // The leading space keeps the dialing code apart from the flag.
            Text(
                text = " ${country.phoneCode}",
                maxLines = 1,
                style = AppFonts.body.copy(
                    color = if (enabled) appColors().textBox.text else appColors().textBox.disabledText
                )
            )
        }
    }
}

@Composable
private fun ColumnScope.CountryDropdownMenuItems(
    expanded: MutableState<Boolean>,
    onCountryChange: (PhoneNumber.Country) -> Unit
) {
}
