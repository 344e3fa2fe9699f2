/*
 * Shows a screen where the user enters and confirms a phone number. The screen composable collects
 * the view model's state, routes system back to the view model, runs the view model's action
 * effect and a modal progress overlay, and hands the state plus view model callbacks to a
 * stateless content composable. User input goes out through those callbacks. Updated state comes
 * back through the collected State and triggers recomposition. The content lays out a title bar,
 * an explanation, the phone text box and a continue button whose enabled flag comes from the
 * state.
 */
package account.phone.confirm

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.isLargeScale
import app.compose.modifiers.buttonBottomPadding
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import app.compose2.APPhoneTextBox
import app.compose2.ModalProgressEffect
import app.compose2.largePrimaryButton
import app.compose2.titleTopBar
import app.logging2.stringResource
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.requ.R
import com.seldafen.requ.features.account.security.phone_number.PhoneNumberConfirmationViewActionEffect
import com.seldafen.requ.features.account.security.phone_number.PhoneNumberConfirmationViewModel

/**
 * By default the view model comes from Hilt, and tests or previews can pass their own instance.
 */
@Composable
internal fun PhoneNumberConfirmationScreen(
    model: PhoneNumberConfirmationViewModel = hiltViewModel(),
) {
    // The State holder itself is passed down rather than its value, so each reader of state.value
    // recomposes when the view model emits.
    val state = model.viewState.collectAsState()

    // System back and the top bar's back arrow both call onBackClick, so the two paths behave the
    // same.
    BackHandler(onBack = model::onBackClick)

    PhoneNumberConfirmationViewActionEffect(model)

    ProgressEffect(state)

    PhoneNumberConfirmationContent(
        state = state,
        onBackClick = model::onBackClick,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onPhoneCountryChange = model::onPhoneCountryChange,
        onPhoneNumberFocusChange = model::onPhoneNumberFocusChange,
        onContinueClick = model::onContinueClick
    )

    // The screen is reported as drawn only once inProgress is false, so the time the progress
    // overlay is up counts before the report.
    ReportDrawnWhen {
        state.value.run {
            !inProgress
        }
    }
}

@Composable
private fun ProgressEffect(state: State<PhoneConfirmationState>) {
    // The overlay is shown exactly while inProgress is true, and the tag labels this screen's
    // overlay.
    ModalProgressEffect(
        visible = state.value.inProgress,
        tag = "phone_confirmation"
    )
}

// Content

@Composable
internal fun PhoneNumberConfirmationContent(
    state: State<PhoneConfirmationState>,
    onBackClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onPhoneCountryChange: (PhoneNumber.Country) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    // Vertical scrolling keeps the button reachable when the content is taller than the screen,
    // for example with large font scaling.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = AppDimens.space16, end = AppDimens.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        titleTopBar(
            title = stringResource(id = R.string.title_confirm),
            modifier = Modifier
                .padding(top = AppDimens.space16, bottom = AppDimens.space16)
                .testTag("phoneConfirmation:topBar"),
            onBackClick = onBackClick,
        )
        Text(
            text = stringResource(id = R.string.phone_verification_explanation),
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .testTag("phoneConfirmation:explanationText"),
            color = appColors().text.explanationText,
            style = AppFonts.body,
        )

        // Reading state.value here makes this content recompose on every state change, and the
        // text box receives a plain snapshot.
        PhoneNumberTextBox(
            state = state.value,
            onPhoneNumberChange = onPhoneNumberChange,
            onPhoneCountryChange = onPhoneCountryChange,
            onPhoneNumberFocusChange = onPhoneNumberFocusChange,
        )

        Spacer(Modifier.weight(1f))

        ContinueButton(
            enabled = state.value.continueEnabled,
            onClick = onContinueClick,
        )
    }
}

@Composable
private fun PhoneNumberTextBox(
    state: PhoneConfirmationState,
    onPhoneNumberChange: (String) -> Unit,
    onPhoneCountryChange: (PhoneNumber.Country) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
) {
    // The FocusRequester is remembered so the text box and the launched effect below share one
    // instance across recompositions.
    val focusRequester = remember { FocusRequester() }

    // The alert text is shown only while there is an alert.
    APPhoneTextBox(
        number = state.phoneNumber.number,
        placeholderNumber = stringResource(id = R.string.phone_number_hint),
        country = state.phoneNumber.country,
        onCountryChange = onPhoneCountryChange,
        onPhoneChange = onPhoneNumberChange,
        modifier = Modifier
            .padding(top = 56.dp)
            .testTag("phoneConfirmation:phoneTextBox"),
        error = state.alert?.let { stringResource(it) },
        feedback = state.feedbackType,
        focused = state.focused,
        focusRequester = focusRequester,
        onFocusChange = onPhoneNumberFocusChange,
    )

    // The Unit key makes this run once when the box enters composition, not on each recomposition.
    // The number field therefore gets focus when the screen opens and does not steal it back
    // later.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
private fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val text = stringResource(id = R.string.phoneConfirm_receiveCode)

    // When LocalDensity reports large scale, the top padding drops from space28 to space16, which
    // leaves more room for enlarged text above the button.
    largePrimaryButton(
        modifier = Modifier
            .padding(
                top = if (
                    LocalDensity.current.isLargeScale
                ) AppDimens.space16 else AppDimens.space28
            ).buttonBottomPadding()
            .fillMaxWidth()
            .testTag("phoneConfirmation:continueButton"),
        text = text,
        enabled = enabled,
        onClick = onClick,
    )
}
