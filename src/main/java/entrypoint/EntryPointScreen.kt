/*
 * Builds the onboarding entry screen: an image and title at the top, and a bottom column with an
 * agreement checkbox that links two documents, followed by create-account and login buttons.
 * EntryPointScreen collects the view model's state flow into a Compose State and passes that State
 * object down through EntryPointContent, so each child reads uiState.value itself. User actions
 * flow the other way, as view-model method references passed in as plain callbacks.
 * HandleViewActions receives the same view model, alongside the content.
 */
package entrypoint

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seldafen.requ.features.onboarding.entry_point.EntryPointViewModel
import com.seldafen.requ.features.onboarding.entry_point.EntryPointViewViewActionEffect as HandleViewActions
import app.compose2.AnnotatedClickableText as AnnotatedLinkText
import agreement.AgreementState as EntryPointUiState
import app.compose2.APSmallCheckbox as AppCheckbox
import app.compose2.APDefaultGhostButton as GhostButton
import app.compose2.defaultPrimaryButton as PrimaryButton
import document.registerReloadCallback
import coil.compose.rememberAsyncImagePainter
import app.compose.modifiers.buttonBottomPadding as bottomBarPadding
import app.navigation.AnnotatedText
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors

@Composable
fun EntryPointScreen(
    viewModel: EntryPointViewModel = hiltViewModel<EntryPointViewModel>(),
) {
    // collectAsState turns each value the view model emits into a new State value, which triggers
    // recomposition of whatever reads it. The State is passed on unread, so the children that read
    // .value are the ones that depend on it.
    val viewState = viewModel.viewState.collectAsState()
    HandleViewActions(viewModel)
    EntryPointContent(
        uiState = viewState,
        onAgreeCheckboxClick = viewModel::onAgreeCheckboxClick,
        onTermsOfUseClick = viewModel::onTermsOfUseClick,
        onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
        onCreateAccountClick = viewModel::onCreateAccountClick,
        onLoginClick = viewModel::onLoginClick,
        onReloadDocument = viewModel::onReloadDocument,
    )

    // ReportDrawnWhen counts the screen as drawn once this lambda returns true, which here is
    // whenever isContinueEnabled is false. The lambda is checked again as the state changes.
    ReportDrawnWhen { !viewState.value.isContinueEnabled }
}

@Composable
private fun EntryPointContent(
    uiState: State<EntryPointUiState>,
    onAgreeCheckboxClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onReloadDocument: () -> Unit,
) {
    // A Box stacks its children in call order, so the bottom column is drawn last and sits above
    // the image and title where they overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        // Previews use the plain resource painter instead of the image loader.
        val painter = if (LocalInspectionMode.current) {
            painterResource(2131231269)
        } else {
            rememberAsyncImagePainter(2131231269)
        }
        // sizeIn caps the width at 600dp and fillMaxWidth fills up to that cap. On a screen wider
        // than 600dp the image stays 600dp wide and centred, and Crop scales it to fill those
        // bounds, cutting off what overflows.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 600.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .testTag("entryPoint:image"),
            contentScale = ContentScale.Crop,
        )

        val backgroundColor = appColors().windowBackground
        val title = stringResource(2131951759)
        val titleStyle = AppFonts.heading
        val titleColor = appColors().text.entryTitle
        // background comes before padding, so the gradient also covers the padded area. It fades
        // from the full window colour at the top to 60% alpha at the bottom, letting the image
        // show through under the title's lower edge.
        Text(
            text = title,
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(backgroundColor, backgroundColor.copy(alpha = 0.6F)),
                    ),
                )
                .align(Alignment.TopStart)
                .padding(
                    start = AppDimens.screenPadding,
                    top = AppDimens.topSpacing,
                    end = AppDimens.screenPadding,
                )
                .testTag("entryPoint:title"),
            color = titleColor,
            style = titleStyle,
        )

        // This gradient mirrors the title's, running from 60% alpha at the top to the full window
        // colour at the bottom. bottomBarPadding is applied with false.
        Column(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(backgroundColor.copy(alpha = 0.6F), backgroundColor),
                    ),
                )
                .align(Alignment.BottomCenter)
                .bottomBarPadding(false),
        ) {
            // The call order sets the vertical order: checkbox row, then the create-account
            // button, then the login button.
            AgreeCheckbox(
                uiState = uiState,
                onAgreeCheckboxClick = onAgreeCheckboxClick,
                onTermsOfUseClick = onTermsOfUseClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
                onReloadDocument = onReloadDocument,
            )
            CreateAccountButton(
                uiState = uiState,
                onCreateAccountClick = onCreateAccountClick,
            )
            LoginButton(
                uiState = uiState,
                onLoginClick = onLoginClick,
            )
        }
    }
}

@Composable
private fun AgreeCheckbox(
    uiState: State<EntryPointUiState>,
    onAgreeCheckboxClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onReloadDocument: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(AppDimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arguments are positional: isAgreed, isAgreeEnabled, a literal false, then the click
        // callback. Reordering them would silently swap their meanings.
        AppCheckbox(
            uiState.value.isAgreed,
            uiState.value.isAgreeEnabled,
            false,
            onAgreeCheckboxClick,
            Modifier.testTag("entryPoint:agreeCheck"),
        )
        Spacer(modifier = Modifier.width(AppDimens.screenPadding))
        // Each AnnotatedText pairs a link text with an underlined style and a tag. The tag is the
        // key that onClick below matches on, so the two tag strings here and the branches of the
        // when must stay identical.
        val termsOfUse = AnnotatedText(
            text = stringResource(2131951758),
            spanStyle = SpanStyle(
                color = appColors().text.default,
                textDecoration = TextDecoration.Underline,
            ),
            tag = "terms_of_use",
        )
        val privacyPolicy = AnnotatedText(
            text = stringResource(2131951757),
            spanStyle = SpanStyle(
                color = appColors().text.default,
                textDecoration = TextDecoration.Underline,
            ),
            tag = "privacy_policy",
        )
        val pattern = stringResource(2131951755)
        val textStyle = AppFonts.body
        val textColor = appColors().text.default
        // remember has no keys, so the list keeps the two entries built on first composition.
        // Later changes to termsOfUse or privacyPolicy, such as a new string or colour while this
        // stays composed, are not copied into it.
        val links = remember { mutableStateListOf(termsOfUse, privacyPolicy) }
        // weight(1.0F) gives the text the row width left over after the checkbox and spacer, so
        // long text wraps instead of overflowing. In onClick, any key other than the two tags
        // matches no branch and does nothing.
        AnnotatedLinkText(
            pattern,
            textStyle,
            modifier = Modifier
                .testTag("entryPoint:agreeText")
                .weight(1.0F),
            annotations = links,
            color = textColor,
            // Links report the action key they were created with.
            onClick = { actionKey: String ->
                when (actionKey) {
                    "terms_of_use" -> onTermsOfUseClick.invoke()
                    "privacy_policy" -> onPrivacyPolicyClick.invoke()
                }
            },
        )
        // This call runs during composition, so it is made again each time this Row recomposes.
        registerReloadCallback(onReloadDocument)
    }
}

@Composable
private fun CreateAccountButton(
    uiState: State<EntryPointUiState>,
    onCreateAccountClick: () -> Unit,
) {
    // enabled follows isCreateAccountEnabled on every recomposition. Its top gap uses
    // innerPadding, while LoginButton uses screenPadding.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.screenPadding,
                top = AppDimens.innerPadding,
                end = AppDimens.screenPadding,
            )
            .testTag("entryPoint:createButton"),
        text = stringResource(2131951669),
        icon = 2131231145,
        enabled = uiState.value.isCreateAccountEnabled,
        onClick = onCreateAccountClick,
    )
}

@Composable
private fun LoginButton(
    uiState: State<EntryPointUiState>,
    onLoginClick: () -> Unit,
) {
    // isLoginEnabled is read separately from isCreateAccountEnabled, so the state can enable
    // either button on its own.
    GhostButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.screenPadding,
                top = AppDimens.screenPadding,
                end = AppDimens.screenPadding,
            )
            .testTag("entryPoint:loginButton"),
        text = stringResource(2131951670),
        enabled = uiState.value.isLoginEnabled,
        onClick = onLoginClick,
    )
}
