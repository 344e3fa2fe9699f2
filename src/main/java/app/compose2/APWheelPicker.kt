/*
 * Builds snapping scroll wheels from a LazyColumn. It is one item high on screen, with one item of
 * padding above and below, so the first visible item sits in the highlighted middle band. The
 * selected index comes from the list's scroll position and goes to the caller through an effect.
 * The year-month picker joins two wheels: it holds the chosen month and year in state and reports
 * their first day whenever either changes.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.Identifiable
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.base.util.DateHolder
import java.util.Calendar
import java.util.Date

/** Scope of the content of one wheel item. */
interface WheelPickerScope

/** Scope of a themed preview. */
interface ThemePreviewScope

/**
 * Every item's content runs in this one shared receiver; the interface has no members.
 */
private object ItemScope : WheelPickerScope

/**
 * Three rows make the wheel 120dp tall, and 40dp of padding at each end lets the first and last
 * items reach the middle.
 */
private val itemHeight = 40.dp

/**
 * A wheel of [items], three rows high, that snaps an item into the middle band; the item there is
 * the selection and goes to [onSelectedChange].
 */
@Composable
fun <T : Identifiable> APWheelPicker(
    items: List<T>,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    startIndex: Int = 0,
    onSelectedChange: (Int, T) -> Unit = { _, _ -> },
    itemContent: @Composable WheelPickerScope.(Int, T) -> Unit,
) {
    // startIndex becomes the first visible item, which the top padding places in the middle band.
    val listState = rememberLazyListState(startIndex)
    val selected by remember {
        // Index 4 at offset 0 is item 4 in the middle. Index 4 with any offset above 0 counts item
        // 5, since item 4 is partly scrolled past. The snap fling then settles on offset 0.
        derivedStateOf { listState.firstVisibleItemIndex + if (listState.firstVisibleItemScrollOffset > 0) 1 else 0 }
    }
    // Also runs on first composition, so the start item is reported once. Running on a change of
    // items reports the item now at that index. An index past the end, as with an empty list,
    // reports nothing.
    LaunchedEffect(selected, items) {
        items.getOrNull(selected)?.let { onSelectedChange(selected, it) }
    }
    Box(modifier.height(itemHeight * 3)) {
        // Drawn before the list, so the highlight band lies behind the items.
        Box(
            Modifier.align(Alignment.Center).fillMaxWidth().height(itemHeight)
                .background(appColors().selectionButton.enabledBackgroundSelected, AppShapes.mediumShape)
        )
        LazyColumn(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            contentPadding = PaddingValues(vertical = itemHeight),
            horizontalAlignment = horizontalAlignment,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Lazy lists need unique keys, and Identifiable does not check for duplicates.
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                Box(Modifier.height(itemHeight), contentAlignment = Alignment.Center) {
                    ItemScope.itemContent(index, item)
                }
            }
        }
    }
}

/** A month wheel and a year wheel; the first day of the chosen month goes to [onDateChange]. */
@Composable
fun APYearMonthWheelPicker(
    modifier: Modifier = Modifier,
    startDate: DateHolder = DateHolder(Date()),
    onDateChange: (DateHolder) -> Unit = {},
) {
    // Rebuilt only when startDate changes.
    val start = remember(startDate) { Calendar.getInstance().apply { time = startDate.date } }
    // Month numbers 0 to 11 follow Calendar's zero-based months, so a month's number is also its
    // index in this list.
    val months = remember { (0..11).map { MonthItem(it) } }
    // Covers 1900 through the year at first composition.
    val years = remember { (1900..Calendar.getInstance().get(Calendar.YEAR)).map { YearItem(it) } }
    var month by remember { mutableIntStateOf(start.get(Calendar.MONTH)) }
    var year by remember { mutableIntStateOf(start.get(Calendar.YEAR)) }
    // Also runs on the first composition, so the start month is reported before any scrolling.
    LaunchedEffect(month, year) {
        // clear() resets every field, so the result is midnight on the first of the month in the
        // default time zone. Year 1995 and month 2 give 1 March 1995.
        onDateChange(DateHolder(Calendar.getInstance().apply { clear(); set(year, month, 1) }.time))
    }
    Row(modifier) {
        APWheelPicker(
            months, Modifier.weight(1f), startIndex = month,
            onSelectedChange = { _, item -> month = item.month }, itemContent = WheelPickerLambdas.itemLabelLambda
        )
        // A start year outside 1900 to the current year gives index -1, which becomes 0, so the
        // wheel opens at 1900.
        APWheelPicker(
            years, Modifier.weight(1f), startIndex = years.indexOfFirst { it.year == year }.coerceAtLeast(0),
            onSelectedChange = { _, item -> year = item.year }, itemContent = WheelPickerLambdas.itemTextLambda
        )
    }
}
