/*
 * Builds the email-confirmation onboarding screen in Jetpack Compose from a view model supplied by
 * Hilt. The entry composable collects the view model's state once and passes the resulting State
 * object down, so each child reads state.value itself. Button and link presses flow back up as
 * callbacks bound to view model methods, and lifecycle resume and view actions are wired in
 * through effects. The isLoading flag controls both the modal progress indicator and when the
 * screen reports itself fully drawn.
 */
package app.onboarding.emailconfirmation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.isLargeScale
import app.compose2.AnnotatedClickableText
import app.compose2.largePrimaryButton as LargePrimaryButton
import app.compose2.ModalProgressEffect
import app.compose2.titleTopBar as TitleTopBar
import app.compose.effects.OnResumeEffect
import app.navigation.AnnotatedText
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.requ.R
import com.seldafen.requ.features.onboarding.email_confirmation.EmailConfirmationViewModel
import com.seldafen.requ.features.onboarding.email_confirmation.EmailConfirmationViewActionEffect as ViewActionEffect

@Composable
fun EmailConfirmationScreen(
        model: EmailConfirmationViewModel = hiltViewModel()
) {
    // Children receive the State object rather than its current value, so the read of state.value
    // happens inside them and Compose can recompose just those readers when the state changes.
    val state = model.viewState.collectAsState()

    OnResumeEffect(onResume = model::onResume)
    // System back and the top bar's back arrow both go to model.onBackClick, so the two paths
    // behave the same. BackHandler intercepts the system back only while this screen is composed.
    BackHandler(onBack = model::onBackClick)

    ViewActionEffect(viewModel = model)

    ProgressEffect(state = state)

    EmailConfirmationContent(
            state = state,
            onBackClick = model::onBackClick,
            onResendEmailClick = model::onResendEmailClick,
            onEditEmailAddressClick = model::onEditEmailAddressClick,
            onOpenEmailAppClick = model::onOpenEmailAppClick
    )

    // The fully-drawn report is sent once the lambda first returns true. For example, if isLoading
    // starts as true and later becomes false, the report goes out at that later point. If
    // isLoading never becomes false, no report is sent.
    ReportDrawnWhen { !state.value.isLoading }
}

@Composable
internal fun EmailConfirmationContent(
        state: State<EmailConfirmationState>,
        onBackClick: () -> Unit,
        onResendEmailClick: () -> Unit,
        onEditEmailAddressClick: () -> Unit,
        onOpenEmailAppClick: () -> Unit
) {
    // The outer column fills the screen and scrolls vertically, so the fixed content can still be
    // reached on small displays or at large font sizes.
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(AppDimens.verticalPadding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TitleTopBar(
                title = stringResource(R.string.email_confirmation_top_bar_title),
                modifier = Modifier
                        .padding(top = AppDimens.space16, bottom = AppDimens.space16)
                        .testTag("emailConfirmation:topBar"),
                onBackClick = onBackClick
        )

        // This spacer and the one below carry equal weights, so they receive equal shares of any
        // height left over after the top bar, the message block and the button.
        Spacer(modifier = Modifier.weight(1f))

        CheckEmailToCompleteContent(
                state = state,
                onResendEmailClick = onResendEmailClick,
                onEditEmailAddressClick = onEditEmailAddressClick
        )

        Spacer(modifier = Modifier.weight(1f))

        OpenEmailAppButton(onOpenEmailAppClick)
    }
}

@Composable
private fun ProgressEffect(state: State<EmailConfirmationState>) {
    // The modal indicator's visibility is re-evaluated from isLoading on every recomposition that
    // reads state.
    ModalProgressEffect(
            visible = state.value.isLoading,
            tag = "email_confirmation"
    )
}

@Composable
private fun CheckEmailToCompleteContent(
        state: State<EmailConfirmationState>,
        onResendEmailClick: () -> Unit,
        onEditEmailAddressClick: () -> Unit,
        modifier: Modifier = Modifier
) {
    Column(
            modifier = modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
                painter = painterResource(id = R.drawable.email_confirmation_image_envelope),
                contentDescription = null,
                modifier = Modifier
                        .testTag("emailConfirmation:image")
        )

        Text(
                text = stringResource(R.string.email_confirmation_subtitle_text),
                modifier = Modifier
                        .padding(top = AppDimens.space16)
                        .testTag("emailConfirmation:subtitleText"),
                color = appColors().text.subtitleText,
                textAlign = TextAlign.Center,
                style = AppFonts.subtitle
        )

        // The explanation string is formatted with the current email as its argument. Reading
        // state.value here makes this text recompose whenever the email changes.
        Text(
                text = stringResource(R.string.email_confirmation_explanation_text, state.value.email),
                modifier = Modifier
                        .padding(top = AppDimens.space16)
                        .testTag("emailConfirmation:explanationText"),
                color = appColors().text.default,
                textAlign = TextAlign.Center,
                style = AppFonts.body
        )

        // The "resend_email" tag marks this span. It must match the string tested in onClick
        // below, or a tap on the span will do nothing.
        val resendEmailAnnotation = AnnotatedText(
                text = stringResource(
                        R.string.email_confirmation_resend_email
                ),
                spanStyle = SpanStyle(
                        color = appColors().text.clickableText,
                        textDecoration = TextDecoration.Underline
                ),
                tag = "resend_email"
        )
        // The "edit_email" tag marks this span and is matched the same way in onClick. It gets the
        // same underline and clickable colour as the resend span.
        val editEmailAddressAnnotation = AnnotatedText(
                text = stringResource(
                        R.string.email_confirmation_edit_email_address
                ),
                spanStyle = SpanStyle(
                        color = appColors().text.clickableText,
                        textDecoration = TextDecoration.Underline
                ),
                tag = "edit_email"
        )
        // The list is created on first composition and kept across recompositions. Its annotations
        // therefore hold the text and style resolved at that first pass.
        val annotatedTexts = remember {
            mutableStateListOf(resendEmailAnnotation, editEmailAddressAnnotation)
        }

        // The full sentence comes from email_confirmation_text. The two annotations mark which
        // parts of it are styled as links and which tag each part reports when clicked.
        AnnotatedClickableText(
                text = stringResource(R.string.email_confirmation_text),
                style = AppFonts.body,
                modifier = Modifier
                        .padding(top = AppDimens.space8)
                        .testTag("emailConfirmation:clickableText"),
                annotations = annotatedTexts,
                color = appColors().text.clickableText,
                textAlign = TextAlign.Center,
                onClick = {
                    if (it == "edit_email") {
                        // The clicked span's tag selects the callback: "edit_email" opens address
                        // editing and "resend_email" asks for a new email. Any other tag is
                        // ignored.
                        onEditEmailAddressClick()
                    } else if (it == "resend_email") {
                        onResendEmailClick()
                    }
                }
        )
    }
}

@Composable
private fun OpenEmailAppButton(onClick: () -> Unit) {
    val openEmailAppText = stringResource(id = R.string.email_confirmation_open_email_app)
    // The top gap shrinks from space28 to space16 when the display density counts as large scale.
    // The button is always enabled and spans the full width.
    LargePrimaryButton(
            modifier = Modifier
                    .padding(
                            top = if (LocalDensity.current.isLargeScale) AppDimens.space16 else AppDimens.space28,
                            bottom = AppDimens.space16
                    )
                    .fillMaxWidth()
                    .testTag("emailConfirmation:openEmailAppButton"),
            text = openEmailAppText,
            enabled = true,
            onClick = onClick
    )
}
