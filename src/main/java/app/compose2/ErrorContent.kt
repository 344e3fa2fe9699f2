/*
 * Renders a centered error screen for an APError: a title, an explanation and an action button
 * over an illustration, with all of them taken from the error's ScreenError resources.
 * ErrorContent resolves the error, lays out the column and passes the resolved error to
 * ErrorImage, which picks a drawable and its placement. The private Image helper frames each
 * drawable in a box of fixed size.
 */
package app.compose2

import com.seldafen.requ.R
import app.logging2.stringResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppFonts
import com.seldafen.base.app.APError
import androidx.compose.material3.Text
import app.theme.appColors

@Composable
fun ErrorContent(
    error: APError, onActionClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false,
) {
    // Any error that is not a ScreenError falls back to SomethingWentWrong, so every text and
    // image below has resources to read.
    val screenError = if (error is APError.ScreenError) error else APError.SomethingWentWrong

    Column(modifier = modifier.padding(AppDimens.space16), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only ScreenLoading hides the title; the explanation and the button still show.
        if (error !is APError.ScreenLoading) {
            Text(
                text = stringResource(screenError.titleRes),
                modifier = Modifier.padding(bottom = AppDimens.space16).testTag("error:title"),
                color = appColors().text.default,
                textAlign = TextAlign.Center,
                style = AppFonts.title,
            )
        }

        Text(
            text = stringResource(screenError.explanationRes),
            modifier = Modifier.padding(bottom = AppDimens.space4).testTag("error:explanationText"),
            color = appColors().text.default,
            textAlign = TextAlign.Center,
            style = AppFonts.body,
        )

        // The image and the button share this full-width box, and the button comes later, so it is
        // drawn centered over the picture.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            ErrorImage(error = screenError)

            // While isLoading is true the button is disabled and shows its loading state, so taps
            // do not reach onActionClick.
            defaultPrimaryButton(
                modifier = Modifier.align(Alignment.Center).defaultMinSize(minWidth = 212.dp),
                text = stringResource(screenError.buttonRes),
                enabled = !isLoading,
                loading = isLoading,
                backgroundColor = appColors().primaryButton.enabledBackground,
                contentColor = appColors().primaryButton.enabledAction,
                onClick = onActionClick,
            )
        }
    }
}

@Composable
@Suppress("MagicNumber")
private fun ErrorImage(error: APError.ScreenError) {
    // Each branch adds its own padding and size after the test tag, so every picture keeps the
    // tag.
    var modifier =  Modifier.testTag("error:image")

    when (error) {
        APError.SomethingWentWrong -> {
            Image(
                drawableRes = R.drawable.img_icon_warning_badged_large,
                alignment = Alignment.BottomCenter,
                modifier = modifier,
            )
        }
        APError.CountryNotPermitted -> {
            modifier = modifier.padding(bottom = 44.dp).size(187.dp)

            Image(
                drawableRes = R.drawable.img_globe_flag,
                alignment = Alignment.TopCenter,
                modifier = modifier,
            )
        }
        APError.AccountDeleted -> {
            modifier = modifier.padding(top = 76.dp).size(80.dp)

            Image(
                drawableRes = R.drawable.img_user_declined,
                alignment = Alignment.BottomCenter,
                modifier = modifier,
            )
        }
        APError.VpnNotPermitted -> {
            modifier = modifier.padding(bottom = 44.dp).size(187.dp)

            Image(
                drawableRes = R.drawable.img_lock_circle,
                alignment = Alignment.TopCenter,
                modifier = modifier,
            )
        }
        // ScreenLoading draws no picture, only an empty box 100dp tall that holds vertical space.
        APError.ScreenLoading -> {
            Box(modifier.height(100.dp))
        }
    }
}

@Composable
private fun Image(drawableRes: Int, alignment: Alignment, modifier: Modifier = Modifier) {
    // Every drawable sits in a fixed 290 by 320 dp frame, and the alignment sets whether it hugs
    // the top or the bottom of that frame. The null description keeps it out of accessibility
    // announcements.
    Box(Modifier.size(width = 290.dp, height = 320.dp), contentAlignment = alignment) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}
