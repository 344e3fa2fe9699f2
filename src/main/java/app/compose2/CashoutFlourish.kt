/*
 * Defines five fixed visual variants of a cashout celebration, each pairing a color with a
 * composable that arranges artwork, a title and usually the formatted cash amount. Callers take a
 * variant, typically from the companion list, and invoke its layout inside a Box. The BoxScope
 * receiver lets variants use align against that box. Within each layout, children emitted later
 * draw over earlier ones, so the order of calls sets the stacking. Every variant except Fourth
 * shows the text returned by Cash.format.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppFonts
import app.compose.modifiers.fractionalOffset
import app.compose.withoutScale
import com.seldafen.requ.R
import com.seldafen.base.user.payment.Cash

/**
 * Sealed, so the companion list can name every variant; each implementation is a data object with
 * no mutable state.
 */
sealed interface CashoutFlourish {

    data object First : CashoutFlourish {
        override val color = Color(244, 189, 183)

        @Composable
        override fun BoxScope.layout(cash: Cash) {
            Column(
                Modifier.fillMaxWidth().padding(AppDimens.screenPadding).padding(top = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                APImage(R.drawable.background_cashout_fireworks1, false)
                FlourishTitle(
                    AppFonts.title,
                    Modifier.padding(start = 12.dp, top = 46.dp).rotate(-12.34f)
                )
            }
            // Holds 60% of the box height at the bottom start. Its End alignment applies to the
            // fireworks image, while the amount overrides it with CenterHorizontally.
            Column(
                Modifier.align(Alignment.BottomStart).fillMaxHeight(0.6f),
                horizontalAlignment = Alignment.End
            ) {
                // Only this variant prefixes the amount with a plus sign.
                FlourishText(
                    "+${cash.format()}",
                    AppFonts.heading.copy(fontSize = 59.sp.withoutScale),
                    Modifier.align(Alignment.CenterHorizontally).rotate(20.27f).offset(x = 120.dp),
                    color = AppColors.red217
                )
                APImage(R.drawable.background_cashout_fireworks2, false)
            }
        }
    }

    data object Second : CashoutFlourish {
        override val color = Color(255, 231, 254)

        @Composable
        override fun BoxScope.layout(cash: Cash) {
            FlourishTitle(
                AppFonts.title.copy(color = AppColors.red217, fontSize = 67.sp),
                Modifier.fillMaxWidth().padding(AppDimens.screenPadding).padding(start = 14.dp, top = 14.dp)
            )
            // Anchored at the bottom end with 60% of the box height; the image is emitted first so
            // the amount bubble draws over it.
            Box(Modifier.align(Alignment.BottomEnd).fillMaxHeight(0.6f)) {
                APImage(R.drawable.background_cashout_fireworks3, false)
                // Kept in a value because its length also drives the horizontal offset below.
                val text = cash.format()
                // Offset example: a six-character amount gives (6 − 3) × 18 + 68 = 122dp to the
                // left. Three characters or fewer stay at the 68dp minimum.
                FlourishText(
                    text,
                    AppFonts.title.copy(fontSize = 59.sp.withoutScale),
                    Modifier
                        .align(Alignment.TopCenter)
                        .rotate(-3.8f)
                        // Shift left by an amount that grows with the length of the amount text
                        .offset(-(((text.length - 3).coerceAtLeast(0) * 18 + 68).dp), -(24.dp))
                        // Rounded backdrop with a triangular tail behind the amount
                        .drawWithContent {
                            // As used below, horizontalPadding extends the backdrop above the
                            // text, horizontalTextPadding extends it left and right, and
                            // verticalPadding is the corner radius.
                            val horizontalPadding = 24.dp.toPx()
                            val horizontalTextPadding = 16.dp.toPx()
                            val verticalPadding = 24.dp.toPx()
                            // The rectangle starts 16dp left of and 24dp above the text. It is
                            // text width + 32dp wide and text height + 31.2dp tall (24 × 1.3), so
                            // it ends 7.2dp below the text.
                            drawRoundRect(color = AppColors.accent,
                                topLeft = Offset(-horizontalTextPadding, -horizontalPadding),
                                size = Size(
                                    size.width + 2 * horizontalTextPadding,
                                    size.height + horizontalPadding * 1.3f),
                                cornerRadius = CornerRadius(verticalPadding, verticalPadding))
                            // Triangle with points at (0, 0), (28dp, 0) and (35dp, 28dp), so the
                            // tail leans right as it points down.
                            val path = Path().apply {
                                moveTo(0f, 0f)
                                val triangleWidth = 28.dp.toPx()
                                lineTo(triangleWidth, 0f)
                                lineTo(triangleWidth / 4 + triangleWidth, triangleWidth)
                                close()
                            }
                            val triangleInset = 32.dp.toPx()
                            // Moves the tail's top edge to the text's bottom, starting 32dp before
                            // its right edge. The top edge sits inside the rectangle's 7.2dp
                            // overhang, so the two shapes join.
                            withTransform({ translate(left = size.width - triangleInset, top = size.height) }) {
                                drawPath(path, AppColors.accent)
                            }
                            // Drawn last so the amount paints over the backdrop and tail; calling
                            // it earlier would hide the text.
                            drawContent()
                        },
                    color = AppColors.contrast
                )
            }
        }
    }

    data object Third : CashoutFlourish {
        override val color = AppColors.contrast

        @Composable
        override fun BoxScope.layout(cash: Cash) {
            // Emitted before the column, so the tinted coin artwork in the top 60% lies under the
            // amount and title. The −10dp offset lifts it slightly.
            APIcon(
                R.drawable.background_cashout_coins,
                Color(140, 29, 18),
                false,
                Modifier.align(Alignment.TopCenter).fillMaxWidth().fillMaxHeight(0.6f).offset(y = (-10).dp)
            )
            Column(
                Modifier.fillMaxWidth().padding(AppDimens.screenPadding).padding(top = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FlourishText(
                    cash.format(),
                    AppFonts.subtitle.copy(fontSize = 55.sp.withoutScale),
                    Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.accent
                )
                FlourishTitle(
                    AppFonts.subtitle.copy(color = AppColors.accent),
                    Modifier.padding(start = 12.dp, top = 46.dp)
                )
            }
        }
    }

    /**
     * Shows no amount; the cash argument is ignored.
     */
    data object Fourth : CashoutFlourish {
        override val color = AppColors.yellowLight238

        @Composable
        private fun topLeftCoins() {
            // The large translucent coin comes first in each group so the smaller opaque coins
            // draw over it.
            APDollarCoinIcon(Modifier.fractionalOffset(-0.18f, 0.24f).fillMaxWidth(0.52f).alpha(0.2f).rotate(45f))
            APDollarCoinIcon(Modifier.fractionalOffset(-0.2f, 0f).fillMaxWidth(0.29f).rotate(25f))
            APDollarCoinIcon(Modifier.fractionalOffset(-0.15f, 1.17f).fillMaxWidth(0.19f).rotate(-28f))
            APSelneTraCoinIcon(Modifier.fractionalOffset(0.95f, -0.1f).fillMaxWidth(0.17f).rotate(-13f))
        }

        @Composable
        private fun BoxScope.topRightCoins() {
            // Each coin aligns to the top end first; fractionalOffset and rotation are then
            // applied relative to that corner.
            APDollarCoinIcon(Modifier.align(Alignment.TopEnd).fractionalOffset(0.15f, 0f).fillMaxWidth(0.65f).alpha(0.1f).rotate(-35f))
            APDollarCoinIcon(Modifier.align(Alignment.TopEnd).fractionalOffset(0.45f, 0f).fillMaxWidth(0.29f).rotate(50f))
            APDollarCoinIcon(Modifier.align(Alignment.TopEnd).fractionalOffset(-0.36f, 0.7f).fillMaxWidth(0.2f).rotate(-25f))
            APDollarCoinIcon(Modifier.align(Alignment.TopEnd).fractionalOffset(0.25f, 1.55f).fillMaxWidth(0.23f).rotate(-45f))
        }

        @Composable
        private fun BoxScope.otherCoins() {
            APDollarCoinIcon(Modifier.align(Alignment.TopCenter).fractionalOffset(0f, 0.95f).fillMaxWidth(0.7f).alpha(0.2f).rotate(-15f))
            APDollarCoinIcon(Modifier.align(Alignment.TopStart).fractionalOffset(0f, 5f).fillMaxWidth(0.21f).rotate(-30f))
            APDollarCoinIcon(Modifier.align(Alignment.TopEnd).fractionalOffset(0.2f, 1.95f).fillMaxWidth(0.45f).rotate(55f))
        }

        @Composable
        override fun BoxScope.layout(cash: Cash) {
            // The coin groups are emitted before the title so it draws on top of all of them; the
            // title is centered, then raised 60dp.
            topLeftCoins()
            topRightCoins()
            otherCoins()
            FlourishTitle(
                AppFonts.display.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center),
                Modifier.align(Alignment.Center).padding(AppDimens.screenPadding).offset(y = (-60).dp)
            )
        }
    }

    data object Fifth : CashoutFlourish {
        override val color = AppColors.green205

        @Composable
        override fun BoxScope.layout(cash: Cash) {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The largest amount text of the five variants, at 97sp, sits above the red icon
                // in the column.
                FlourishText(
                    cash.format(),
                    AppFonts.heading.copy(fontSize = 97.sp.withoutScale),
                    Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.white
                )
                APIcon(
                    R.drawable.background_cashout_fifth,
                    AppColors.red217,
                    false,
                    Modifier.padding(top = AppDimens.topSpacing).aspectRatio(0.95384616f).scale(1.02f)
                )
            }
        }
    }

    /**
     * Supplied per variant; First and Second use literal RGB values, and the others use theme
     * colors.
     */
    val color: Color

    /**
     * Declared as a BoxScope extension so implementations can call align, which means it can only
     * be invoked inside a Box.
     */
    @Composable
    fun BoxScope.layout(cash: Cash)

    companion object {

        // The getter builds a new list on every access, in order First to Fifth. A new variant
        // appears here only if it is added to this list by hand.
        val all: List<CashoutFlourish> get() = listOf(
            First,
            Second,
            Third,
            Fourth,
            Fifth,
        )
    }
}
