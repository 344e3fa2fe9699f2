/*
 * Builds the login screen from LoginViewModel: ShowLoginScreen collects the view state, hooks up
 * system back, resume and the progress overlay, and passes the view model's handlers to
 * ShowLoginContent, which draws the layout. The explanation text, the Google button column and the
 * continue button share one Box. Their heights are measured at layout and fed back through
 * LoginScreenSpecs into the translation and alpha set in each child's graphics layer. Focusing the
 * email field, or opening the email-only login type, hides the social part, which moves the
 * continue button and fades the explanation in without changing the layout.
 */
package login.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.effects.OnResumeEffect
import app.compose2.APTextBox
import app.compose2.ModalProgressEffect
import app.compose2.defaultPrimaryButton
import app.compose2.titleTopBar
import app.logging2.stringResource
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.requ.R
import com.seldafen.requ.features.onboarding.login.LoginViewActionEffect
import com.seldafen.requ.features.onboarding.login.LoginViewModel

/** The login route: email link or Google sign-in, driven by LoginViewModel. */
@Composable
fun ShowLoginScreen(viewModel: LoginViewModel = hiltViewModel()) {
    val state = viewModel.viewState.collectAsState()
    LoginViewActionEffect(viewModel)
    OnResumeEffect(viewModel::onResume)
    // System back and the top bar's back button both go to the same onBackClick, so the rules for
    // leaving the screen live only in the view model.
    BackHandler(onBack = viewModel::onBackClick)
    // The modal progress overlay follows inProgress, the same flag that disables the field and the
    // buttons below.
    ModalProgressEffect(visible = state.value.inProgress, tag = "login")
    ShowLoginContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onEmailTextChange = viewModel::onEmailTextChange,
        onEmailFocusChange = viewModel::onEmailFocusChange,
        onContinueClick = viewModel::onContinueClick,
        onContinueWithGoogleClick = viewModel::onContinueWithGoogleClick,
    )
}

/**
 * The Google button shows until the email field takes the focus; then it slides away and the
 * email explanation fades in above the continue button. A link without an email shows the email
 * part only.
 */
@Composable
fun ShowLoginContent(
    state: State<LoginScreenState>,
    onBackClick: () -> Unit,
    onEmailTextChange: (String) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onContinueWithGoogleClick: () -> Unit,
) {
    val value = state.value
    // For example, LogIn with the field unfocused shows the socials, and focusing the field hides
    // them. LogInWithEmail hides them whatever the focus.
    val socialsVisible = !value.emailFocused && value.loginScreenType != LoginScreenType.LogInWithEmail
    // Both heights start at 0 until the first layout pass. They are written by onSizeChanged
    // below, and remember keeps them across recompositions.
    val socialsHeight = remember { mutableIntStateOf(0) }
    val emailExplanatoryTextHeight = remember { mutableIntStateOf(0) }
    // These values are read only inside graphicsLayer blocks, so a change to them redraws the
    // layer and does not recompose the whole screen.
    val socialsTranslationY = LoginScreenSpecs.socialsTranslationY(socialsVisible, socialsHeight)
    val socialsAlpha = LoginScreenSpecs.socialsAlpha(socialsVisible)
    val emailTranslationY = LoginScreenSpecs.emailTranslationY(socialsVisible, emailExplanatoryTextHeight, socialsHeight)
    val emailAlpha = LoginScreenSpecs.emailAlpha(socialsVisible)
    // This when has no else branch, so a new LoginScreenType does not compile until it gets a
    // title here.
    val title = when (value.loginScreenType) {
        LoginScreenType.CreateAccount -> R.string.login_title_create_account
        LoginScreenType.LogIn -> R.string.login_title_log_in
        LoginScreenType.LogInWithEmail -> R.string.login_title_log_in_with_email
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().windowBackground)
            .verticalScroll(rememberScrollState()),
    ) {
        titleTopBar(title = stringResource(title), modifier = Modifier.padding(AppDimens.space16), onBackClick = onBackClick)
        LoginScreenLambdas.loginScreenContent()
        Column(modifier = Modifier.padding(AppDimens.screenPadding)) {
            // The keyboard's Done action calls the same onContinueClick as the continue button.
            // Focus is both read from value.emailFocused and reported through onEmailFocusChange,
            // and that focus decides socialsVisible above.
            APTextBox(
                text = value.email,
                placeholderText = stringResource(R.string.login_email_placeholder),
                onTextChange = onEmailTextChange,
                modifier = Modifier.testTag("login:email"),
                label = stringResource(R.string.login_email_label),
                error = value.alertStringId?.let { stringResource(it) },
                enabled = !value.inProgress,
                feedback = value.emailFeedback,
                focused = value.emailFocused,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                onFocusChange = onEmailFocusChange,
            )
            // A Box stacks its children at the same origin. Only the graphics-layer translations
            // and alphas separate them visually, and those do not change the Box's measured size.
            Box(modifier = Modifier.padding(top = AppDimens.space16, bottom = AppDimens.space48)) {
                // This text stays in the layout even at alpha 0, so its height is always measured
                // for emailTranslationY.
                Text(
                    text = stringResource(R.string.login_email_explanation),
                    modifier = Modifier
                        .onSizeChanged { emailExplanatoryTextHeight.intValue = it.height }
                        .graphicsLayer { alpha = emailAlpha.value },
                    color = appColors().text.explanationText,
                    style = AppFonts.body,
                )
                Column(
                    modifier = Modifier
                        .onSizeChanged { socialsHeight.intValue = it.height }
                        .graphicsLayer {
                            // onSizeChanged reports heights in pixels, and translationY takes
                            // pixels as a Float, so the units match without conversion.
                            translationY = socialsTranslationY.value.toFloat()
                            alpha = socialsAlpha.value
                        },
                ) {
                    // Alpha 0 does not block touches, so the Google button is also disabled while
                    // the socials are hidden.
                    defaultPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppDimens.space16)
                            .testTag("login:googleButton"),
                        text = stringResource(R.string.login_continue_with_google),
                        enabled = socialsVisible && !value.inProgress,
                        backgroundColor = appColors().googleButton.background,
                        contentColor = appColors().googleButton.text,
                        onClick = onContinueWithGoogleClick,
                    )
                }
                // When emailTranslationY is null, the button shifts down by the measured socials
                // height. For example, a socials column 120 px tall draws the button 120 px lower,
                // just below it.
                defaultPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer { translationY = (emailTranslationY?.value ?: socialsHeight.intValue).toFloat() }
                        .testTag("login:continueButton"),
                    text = stringResource(R.string.login_continue),
                    enabled = !value.inProgress,
                    loading = value.inProgress,
                    onClick = onContinueClick,
                )
            }
        }
    }
}
