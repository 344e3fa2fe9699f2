/*
 * Shows a scrollable list of wallet transactions grouped under headers. MoreTransactionsScreen
 * takes a view model, wires its view actions, resume callback and back handling to it, and passes
 * its transactions to MoreTransactionsContent. The content draws a title and subtitle above a
 * LazyColumn. Each Header becomes a sticky header, and each Item expands into one row per
 * transaction. Each row shows the type, date and time on the left, the formatted amount on the
 * right, and a divider under every row except the last one in its group.
 */
package app.wallet.moretransactions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.effects.OnResumeEffect
import app.compose.modifiers.screenPaddings
import app.compose2.APDivider
import app.compose2.RollingText
import app.compose2.handleTopBar as ScreenTitle
import app.compose2.APText as Text
import app.logging2.stringResource
import com.seldafen.base.user.payment.transactions.Transaction
import com.seldafen.requ.R
import com.seldafen.requ.features.home.wallet.WalletItem
import com.seldafen.requ.features.home.wallet.typeText
import com.seldafen.requ.features.home.wallet.more_transactions.MoreTransactionsViewActionEffect
import com.seldafen.requ.features.home.wallet.more_transactions.MoreTransactionsViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MoreTransactionsContent(
	items: List<WalletItem.ActivityItem>
) {
	Column(
		modifier = Modifier
			.screenPaddings(includeNavigationBarPadding = true),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		val title = stringResource(R.string.profile_more_transactions_title)
		ScreenTitle(
			modifier = Modifier
				.padding(start = app.theme.AppDimens.space16, end = app.theme.AppDimens.space16),
			title = title
		)

		Text(
			text = "Your activity over the last six months",
			style = app.theme.AppFonts.body.copy(color = Color(0xFF757579)),
			modifier = Modifier
				.padding(start = app.theme.AppDimens.space16, end = app.theme.AppDimens.space16),
		)

		LazyColumn(
			modifier = Modifier
				.padding(top = app.theme.AppDimens.space8),
			contentPadding = PaddingValues(
				start = app.theme.AppDimens.space16,
				end = app.theme.AppDimens.space16,
				bottom = app.theme.AppDimens.space16
			),
			verticalArrangement = Arrangement.spacedBy(app.theme.AppDimens.space8)
		) {
			// The flat index from the outer list feeds only the fallback header key, so two
			// headers can't share a generated key.
			items.forEachIndexed { index, activityItem ->
				when (activityItem) {
					is WalletItem.ActivityItem.Header -> {
						// LazyColumn needs unique keys, so a header without an id falls back to
						// its position. A header with a null id at index 3 gets the key "index_3".
						stickyHeader(key = activityItem.id ?: "index_$index") {
							MoreTransactionsHeader(activityItem)
						}
					}

					is WalletItem.ActivityItem.Item -> {
						// Transaction ids serve directly as item keys, so they must be unique
						// across every group. For a group of 3, transIndex 0 and 1 get a divider
						// and 2 does not.
						activityItem.transactions.forEachIndexed { transIndex, transaction ->
							item(key = transaction.id) {
								MoreTransactionsItem(
									transaction = transaction,
									showDivider = transIndex < activityItem.transactions.size - 1
								)
							}
						}
					}
				}
			}
		}
	}
}

@Composable
private fun MoreTransactionsHeader(
	item: WalletItem.ActivityItem.Header
) {
	// The window-colored background lets the header, while stuck at the top, hide the rows that
	// scroll beneath it.
	Text(
		text = stringResource(item.text),
		style = app.theme.AppFonts.title.copy(fontWeight = FontWeight.Bold, color = Color(0xCC262323)),
		modifier = Modifier
			.fillMaxWidth()
			.background(app.theme.appColors().windowBackground)
			.padding(vertical = app.theme.AppDimens.space8),
	)
}

@Composable
private fun MoreTransactionsItem(
	transaction: Transaction,
	showDivider: Boolean,
	modifier: Modifier = Modifier
) {
	val textStyle = app.theme.AppFonts.body

	Row(
		modifier = modifier
			.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		// weight(1f) gives this column whatever width the amount on the right leaves over, so the
		// amount keeps its full size.
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.spacedBy(app.theme.AppDimens.space4),
			horizontalAlignment = Alignment.Start
		) {
			Text(
				// Unknown has no string resource (0): shown as on the wallet tab's rows.
				text = typeText(transaction.type),
				style = textStyle
			)
			Row(
				horizontalArrangement = Arrangement.spacedBy(app.theme.AppDimens.space8),
				verticalAlignment = Alignment.Top
			) {
				// A null timestamp gives empty text for both date and time, but both Text slots
				// stay in the row.
				Text(
					text = transaction.timestamp?.let { date ->
						"Date: " + date.formatAsFullDate()
					} ?: "",
					style = textStyle
				)
				Text(
					text = transaction.timestamp?.let { date ->
						"Time: " + date.formatAsTime()
					} ?: "",
					style = textStyle
				)
			}
			if (showDivider) {
				APDivider(modifier = Modifier.padding(top = app.theme.AppDimens.space4))
			}
		}
		RollingText(
			text = transaction.cash.format(),
			style = app.theme.AppFonts.subtitle.copy(fontWeight = FontWeight(400)),
		)
	}
}

@Composable
fun MoreTransactionsScreen(
	model: MoreTransactionsViewModel = hiltViewModel()
) {
	// The screen owns no state of its own. View actions, resume and back are all handed to the
	// model, and the list only shows the model's transactions.
	MoreTransactionsViewActionEffect(model)
	OnResumeEffect(onResume = model::onResume)
	// System back goes to the model's onBackClick rather than the default back behavior.
	BackHandler(onBack = model::onBackClick)
	MoreTransactionsContent(model.transactions)
}
