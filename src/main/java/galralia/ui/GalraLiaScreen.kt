/*
 * Renders a phone-number entry screen driven by GalraLiaViewModel. The public composable collects
 * the model's viewState, routes system back and every UI callback to model methods, and passes the
 * State down to Content. Content lays out a top bar, the phone text box and a confirm button.
 * Input flows up only through those callbacks and the view state flows down, so these composables
 * keep no state of their own. GalraLiaViewActionEffect handles effects raised by the model.
 */
package galralia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.APPhoneTextBox
import app.compose2.DefaultTertiaryButton
import app.compose2.titleTopBar
import app.logging2.stringResource
import app.theme.AppDimens
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.requ.R
import com.seldafen.requ.features.account.security.verify_code_resend.GalraLiaViewActionEffect
import com.seldafen.requ.features.account.security.verify_code_resend.GalraLiaViewModel

@Composable
public fun GalraLiaScreen(
    model: GalraLiaViewModel = hiltViewModel(),
) {
    // The State object itself is passed down, not its value, so state.value is read inside Content
    // and the phone box rather than here.
    val state = model.viewState.collectAsState()

    // The system back gesture and the top bar's back arrow both call onBackPressed, so back
    // behaves the same whichever one the user uses.
    BackHandler(onBack = model::onBackPressed)

    GalraLiaViewActionEffect(model)

    Content(
        state = state,
        onBackClick = model::onBackPressed,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onCountryChange = model::onPhoneCountryChange,
        onPhoneNumberFocusChange = model::onPhoneNumberFocusChange,
        onPhoneNumberIsCorrectClick = model::onPhoneNumberIsCorrectClick,
    )

    // Screen counts as drawn once no request is in progress
    ReportDrawnWhen(remember(state) { { !state.value.isInProgress } })
}

/**
 * Stateless layout: everything it shows comes from state, and every user action is reported
 * through one of the lambdas.
 */
@Composable
private fun Content(
    state: State<GalraLiaViewState>,
    onBackClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onCountryChange: (PhoneNumber.Country) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
    onPhoneNumberIsCorrectClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(AppDimens.verticalPadding16),
    ) {
        titleTopBar(
            title = stringResource(R.string.galraLia_label_title),
            modifier = Modifier
                .padding(
                    top = AppDimens.space16,
                    bottom = AppDimens.space16,
                ).testTag("galraLia:topBar"),
            onBackClick = onBackClick,
        )

        // weight(1f) gives the Box all the height left over after the top bar and button, which
        // pins the button to the bottom of the Column.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            PhoneNumberTextBox(
                state = state.value,
                onPhoneNumberChange = onPhoneNumberChange,
                onCountryChange = onCountryChange,
                onPhoneNumberFocusChange = onPhoneNumberFocusChange,
            )
        }

        // The button stays disabled until the entered number is non-blank, following
        // hasPhoneNumber; for example, an empty or all-spaces number keeps it off.
        DefaultTertiaryButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("galraLia:correctNumberButton"),
            text = stringResource(R.string.galraLia_action_phoneNumberIsCorrect),
            enabled = state.value.hasPhoneNumber,
            onClick = onPhoneNumberIsCorrectClick,
        )
    }
}

@Composable
private fun PhoneNumberTextBox(
    state: GalraLiaViewState,
    onPhoneNumberChange: (String) -> Unit,
    onCountryChange: (PhoneNumber.Country) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
) {
    // Label, placeholder and error arrive as string resources and are resolved here. A null error
    // text shows no error, and enabled is fixed to true, so the field stays editable even while
    // isInProgress is set.
    APPhoneTextBox(
        number = state.phoneNumber.number,
        placeholderNumber = stringResource(state.phoneNumberTextBoxPlaceholder),
        country = state.phoneNumber.country,
        onCountryChange = onCountryChange,
        onPhoneChange = onPhoneNumberChange,
        modifier = Modifier.testTag("galraLia:phoneTextBox"),
        label = stringResource(state.phoneNumberTextBoxLabel),
        error = state.phoneNumberTextBoxErrorText?.let { stringResource(it) },
        feedback = state.phoneNumberTextBoxState,
        enabled = true,
        onFocusChange = onPhoneNumberFocusChange,
    )
}
