/*
 * Draws one survey card as a row whose look follows both the item kind and a ButtonState. The
 * press state drives two animated scales from SurveyBlockSpecs. They are applied in a graphics
 * layer, so the card squashes without changing its layout size. The card is clickable only when
 * the state is not Disabled and the item is not Empty. An Empty item shimmers and keeps the card's
 * height with a spacer. A Regular item shows its cash reward with a crossfade and, when known, the
 * length and star rating from surveyInfo.
 */
package app.compose2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.modifiers.conditionalClickable
import app.compose.modifiers.shimmerBackground
import app.compose.state.ButtonState
import app.compose.state.SurveyItem
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import coil.compose.rememberAsyncImagePainter
import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.requ.R

/**
 * One survey of a list. It squashes while Pressed, takes no clicks while Disabled, and an Empty
 * item shimmers as a placeholder.
 */
@Composable
fun surveyBlock(
    item: SurveyItem,
    onSurveyClick: (SurveyItem) -> Unit,
    state: ButtonState = ButtonState.Default,
    modifier: Modifier = Modifier,
) {
    val colors = appColors().surveyBlock
    // While Pressed, both scales animate over 300 ms toward 0.95 and 0.9, and back to 1 otherwise.
    val scaleX by SurveyBlockSpecs.animatedScaleX(state == ButtonState.Pressed)
    val scaleY by SurveyBlockSpecs.animatedScaleY(state == ButtonState.Pressed)
    // Example: a Regular item in Default state is enabled. The same item in Disabled state, or any
    // Empty item, gets no click handler, and its arrow takes the low tint.
    val enabled = state != ButtonState.Disabled && item !is SurveyItem.Empty
    Row(
        modifier
            .fillMaxWidth()
            .graphicsLayer {
                this.scaleX = scaleX
                this.scaleY = scaleY
            }
            .shimmerBackground(item is SurveyItem.Empty, AppShapes.cardShape, backgroundColor = colors.background)
            .conditionalClickable(if (enabled) { { onSurveyClick(item) } } else null)
            .padding(AppDimens.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives this column all the width except the arrow's.
        Column(Modifier.weight(1f)) {
            when (item) {
                is SurveyItem.Regular -> {
                    // Crossfade keys on the formatted amount, so a change in the reward's text
                    // fades from the old text to the new.
                    Crossfade(item.cash.format(), label = "Reward", content = SurveyBlockComposables.lambda1)
                    // Stats marked isUnknown are left out entirely rather than shown empty.
                    if (!item.conversionStats.isUnknown) surveyInfo(item.conversionStats)
                }
                is SurveyItem.Marketing ->
                    APText(stringResource(R.string.survey_block_marketing), AppFonts.body.copy(color = colors.cashText))
                is SurveyItem.Standard -> Image(
                    rememberAsyncImagePainter(item.imageUrl),
                    contentDescription = null,
                    modifier = Modifier.height(AppDimens.space44),
                    contentScale = ContentScale.Fit,
                )
                is SurveyItem.Empty -> Spacer(Modifier.height(AppDimens.space44))
            }
        }
        // Empty placeholders get no arrow; all other items show one, tinted by whether the card is
        // enabled.
        if (item !is SurveyItem.Empty) {
            icon(R.drawable.arrow_forward_24px, if (enabled) colors.actionTint else colors.iconLowTint)
        }
    }
}

/** Length in minutes, then the star rating, greyed when Poor or Bad. */
@Composable
private fun surveyInfo(stats: SurveyConversionStats) {
    val colors = appColors().surveyBlock
    // Only Poor and Bad count as low; every other rating keeps the normal tint.
    val low = stats.starRating == SurveyConversionStats.StarRating.Poor || stats.starRating == SurveyConversionStats.StarRating.Bad
    Row(verticalAlignment = Alignment.CenterVertically) {
        APText(stringResource(R.string.survey_block_time, stats.lengthM), AppFonts.caption.copy(color = colors.timeTint))
        // The 16 dp star sits 12 after the minutes and 4 before the stars text.
        icon(R.drawable.ic_star_rate, if (low) colors.ratingLowTint else colors.ratingTint,
            modifier = Modifier.padding(start = AppDimens.space12, end = AppDimens.space4).size(16.dp))
        APText(stats.starsText, AppFonts.caption.copy(color = colors.infoText))
    }
}
