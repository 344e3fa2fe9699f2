package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.compose.withLowerScale
import app.theme.AppFonts
import com.seldafen.base.util.DateHolder
import java.util.Date

/**
 * Lambdas are stored as vals so each picker gets the same instance on every recomposition. The Int
 * index argument is ignored by all three.
 */
object WheelPickerLambdas {

    // Month item lambda: shows the month name
    val itemLabelLambda: @Composable WheelPickerScope.(Int, MonthItem) -> Unit = { _, item ->
        APText(
            item.displayName,
            AppFonts.body.withLowerScale,
            textAlign = TextAlign.Center
        )
    }

    // Year item lambda: shows the year number
    val itemTextLambda: @Composable WheelPickerScope.(Int, YearItem) -> Unit = { _, item ->
        APText(
            item.year.toString(),
            AppFonts.body.withLowerScale,
            textAlign = TextAlign.Center
        )
    }

    // Static plain-item lambda for previews (text-only)
    val itemPlainLambda: @Composable WheelPickerScope.(Int, PreviewItem) -> Unit = { _, item ->
        APText(
            item.text,
            AppFonts.body,
        )
    }

    /**
     * Uses itemPlainLambda, which skips withLowerScale, so this preview's text stays at the
     * unscaled body size.
     */
    val previewTenItemsLambda: @Composable ThemePreviewScope.() -> Unit = {
        APWheelPicker(
            items = listOf("One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten")
                .map { PreviewItem(it) },
            horizontalAlignment = Alignment.CenterHorizontally,
            itemContent = itemPlainLambda
        )
    }

    /**
     * Starts from the current date, so the preview's initial month and year depend on when it
     * renders.
     */
    val previewDateLambda: @Composable ThemePreviewScope.() -> Unit = {
        APYearMonthWheelPicker(
            startDate = DateHolder(Date())
        )
    }
}
