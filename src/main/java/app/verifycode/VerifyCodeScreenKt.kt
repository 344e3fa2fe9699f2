/*
 * Builds the phone-code verification screen. The entry point collects the view model's state flow
 * into a Compose State, wires the system back press and a focus effect to the model, and passes
 * that State and the model's method references down to stateless content composables. User actions
 * flow up as callbacks, and new state flows back through viewState to recompose each section. The
 * content stacks a top bar, the sent-to text with an edit link, a row of code boxes, and a
 * countdown above a resend link.
 */
package app.verifycode

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.codeEntryBox as CodeEntryBox
import app.compose2.ModalProgressEffect
import app.compose2.AnnotatedClickableText
import app.compose2.titleTopBar as TopBar
import app.navigation.AnnotatedText
import app.navigation.PhoneNumberInputFormatter as PhoneNumberFormatter
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.requ.features.account.security.verify_code.VerifyCodeViewActionEffect as VerifyCodeFocusEffect
import com.seldafen.requ.features.account.security.verify_code.VerifyCodeViewModel

/**
 * Connects the view model to the content. Passing the State object rather than its value lets each
 * child read value in its own composable.
 */
@Composable
internal fun VerifyCodeScreen(model: VerifyCodeViewModel = hiltViewModel()) {
    val state = model.viewState.collectAsState()
    // One FocusRequesters value goes to both the effect below and the code boxes, so both act on
    // the same requesters.
    val focusRequesters = rememberVerifyCodeState()
    // The system back press calls the same model method as the top bar's back button.
    BackHandler(onBack = model::onBackClick)
    VerifyCodeFocusEffect(model, focusRequesters)
    ProgressEffect(state)
    VerifyCodeContent(
        focusRequesters = focusRequesters,
        state = state,
        onBackClick = model::onBackClick,
        onEditPhoneNumberClick = model::onEditPhoneNumberClick,
        onCodeEntryChange = model::onCodeEntryChange,
        onCodeEntryNextClick = model::onCodeEntryNextClick,
        onCodeEntryPreviousClick = model::onCodeEntryPreviousClick,
        onResendCodeClick = model::onResendCodeClick,
    )
    // The screen counts as fully drawn once no request is in progress
    ReportDrawnWhen { !state.value.isInProgress }
}

/**
 * Shows the modal progress indicator while isInProgress is true and hides it once that flag
 * clears.
 */
@Composable
private fun ProgressEffect(state: State<VerifyCodeViewState>) {
    ModalProgressEffect(visible = state.value.isInProgress, tag = "phone_verify_code")
}

@Composable
internal fun VerifyCodeContent(
    focusRequesters: FocusRequesters,
    state: State<VerifyCodeViewState>,
    onBackClick: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onCodeEntryChange: (VerifyCodeKind, String) -> Unit,
    onCodeEntryNextClick: (VerifyCodeKind) -> Unit,
    onCodeEntryPreviousClick: (VerifyCodeKind) -> Unit,
    onResendCodeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(AppDimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each section carries a verifyCode:-prefixed test tag so UI tests can find it.
        TopBar(
            title = stringResource(2131952273),
            modifier = Modifier
                .padding(top = AppDimens.space16, bottom = AppDimens.space16)
                .testTag("verifyCode:topBar"),
            onBackClick = onBackClick,
        )
        Spacer(modifier = Modifier.height(AppDimens.space16))
        CodeSentToSection(state, onEditPhoneNumberClick)
        CodeEntry(
            focusRequesters,
            state,
            onCodeEntryChange,
            onCodeEntryNextClick,
            onCodeEntryPreviousClick,
        )
        Countdown(state, onResendCodeClick)
        // The weighted spacer takes all leftover height in the Column, which holds the sections
        // above it at the top of the screen.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun CodeSentToSection(
    state: State<VerifyCodeViewState>,
    onEditPhoneNumberClick: () -> Unit,
) {
    val phoneNumber = state.value.phoneNumber
    // The key is the whole phone number, so a new formatter is built whenever the number changes,
    // not only when its country does.
    val formatter = remember(phoneNumber) { PhoneNumberFormatter(phoneNumber.country) }
    // Phone numbers are always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Text(
            text = stringResource(2131952271, formatter.formatWithCountryCode(phoneNumber)),
            style = AppFonts.body,
            color = appColors().text.default,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("verifyCode:sentToText"),
        )
    }
    // The onClick below checks for this same tag, so both strings must change together.
    val editPhone = AnnotatedText(
        text = stringResource(2131952269),
        spanStyle = SpanStyle(
            color = appColors().text.default,
            textDecoration = TextDecoration.Underline,
        ),
        tag = "edit_phone",
    )
    AnnotatedClickableText(
        text = stringResource(2131952269),
        annotations = remember { mutableStateListOf(editPhone) },
        style = AppFonts.body,
        color = appColors().text.default,
        modifier = Modifier
            .padding(top = AppDimens.space8)
            .testTag("verifyCode:editPhoneText"),
        onClick = { id ->
            if (id == "edit_phone") {
                // Clicks that report any other id are ignored.
                onEditPhoneNumberClick()
            }
        },
    )
}

@Composable
private fun CodeEntry(
    focusRequesters: FocusRequesters,
    state: State<VerifyCodeViewState>,
    onCodeEntryChange: (VerifyCodeKind, String) -> Unit,
    onCodeEntryNextClick: (VerifyCodeKind) -> Unit,
    onCodeEntryPreviousClick: (VerifyCodeKind) -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = AppDimens.topSpacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space16),
    ) {
        // One box is drawn per VerifyCodeKind entry, in declaration order. The when has no else,
        // so a new entry will not compile until it gets its own branch here.
        VerifyCodeKind.entries.forEach { field ->
            val codeBox = when (field) {
                VerifyCodeKind.CodeOne -> {
                    // Only the first box is gated by isInputEnabled; each later box has its own
                    // flag. For example, CodeTwo shows code2, uses secondFocusRequester, and takes
                    // input only while isSecondFieldEnabled is true.
                    CodeBoxState(state.value.code1, focusRequesters.firstFocusRequester, state.value.isInputEnabled)
                }
                VerifyCodeKind.CodeTwo -> {
                    CodeBoxState(state.value.code2, focusRequesters.secondFocusRequester, state.value.isSecondFieldEnabled)
                }
                VerifyCodeKind.CodeThree -> {
                    CodeBoxState(state.value.code3, focusRequesters.thirdFocusRequester, state.value.isThirdFieldEnabled)
                }
                VerifyCodeKind.CodeFour -> {
                    CodeBoxState(state.value.code4, focusRequesters.fourthFocusRequester, state.value.isFourthFieldEnabled)
                }
            }
            val text = codeBox.text
            val focusRequester = codeBox.focusRequester
            val isEnabled = codeBox.isEnabled
            // Every box uses the Done action, which reports this box's kind through
            // onCodeEntryNextClick, and the previous action reports it through
            // onCodeEntryPreviousClick. Text edits go up with the kind, so the model decides where
            // each digit goes. The test tag embeds the field's string form.
            CodeEntryBox(
                text = text,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = { onCodeEntryNextClick(field) }),
                modifier = Modifier.testTag("verifyCode:codeBox$field"),
                onTextChange = { onCodeEntryChange(field, it) },
                enabled = isEnabled,
                focusRequester = focusRequester,
                onPreviousClick = { onCodeEntryPreviousClick(field) },
            )
        }
    }
}

@Composable
private fun Countdown(
    state: State<VerifyCodeViewState>,
    onResendCodeClick: () -> Unit,
) {
    // The value is divided by 1000 with integer division before display, so it is read as
    // milliseconds and truncated to whole seconds. For example, 59999 shows "59", and 999 shows
    // "0" while the text is still visible.
    val countdownTime = state.value.countdownTime
    // The text is hidden only at exactly zero. Any other value, including a negative one, is
    // shown.
    if (countdownTime != 0L) {
        Text(
            text = stringResource(2131952272, (countdownTime / 1000).toString()),
            style = AppFonts.caption,
            color = appColors().text.default,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .testTag("verifyCode:countdownText"),
        )
    }
    // Fades over 150 ms between the two resend states. When resend is disabled the content is
    // empty, so the link fades out instead of being swapped for other content.
    Crossfade(
        targetState = state.value.isResendEnabled,
        animationSpec = tween(150),
        label = "Image Crossfade",
    ) { isResendEnabled ->
        if (isResendEnabled) {
            // Uses the same tag pattern as the edit link: "resend_sms" must match the id checked
            // in onClick below.
            val resendSms = AnnotatedText(
                text = stringResource(2131952270),
                spanStyle = SpanStyle(
                    color = appColors().text.default,
                    textDecoration = TextDecoration.Underline,
                ),
                tag = "resend_sms",
            )
            // As with the edit link, the remembered list keeps the annotation from the first time
            // this branch is composed.
            AnnotatedClickableText(
                text = stringResource(2131952270),
                annotations = remember { mutableStateListOf(resendSms) },
                style = AppFonts.body,
                color = appColors().text.default,
                modifier = Modifier
                    .padding(top = AppDimens.space8)
                    .testTag("verifyCode:resendSmsText"),
                onClick = { id ->
                    if (id == "resend_sms") {
                        // Only the matching annotation triggers a resend. Any other reported id
                        // does nothing.
                        onResendCodeClick()
                    }
                },
            )
        }
    }
}

/** One code box: its digit, its focus requester and whether it takes input. */
private class CodeBoxState(val text: String, val focusRequester: FocusRequester, val isEnabled: Boolean)
