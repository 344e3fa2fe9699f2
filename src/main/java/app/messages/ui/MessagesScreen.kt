/*
 * Builds a support messages screen in Compose. MessagesScreen hooks a Hilt-provided view model's
 * action effect, resume callback and back press to the screen, then passes its message list and
 * URL handler to MessagesContent. MessagesContent puts a top bar above a lazy list that shows
 * either an empty-state image or each item as a sticky header or a message card, and always ends
 * with a bottom spacer. Link taps inside message HTML go back to the view model through
 * onUrlClick.
 */
package app.messages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.effects.OnResumeEffect
import app.theme.AppColors2
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import app.compose2.handleTopBar
import app.compose2.DomText as HtmlText
import app.compose2.APText as Text
import com.seldafen.requ.R
import com.seldafen.requ.features.messages.MessagesViewActionEffect
import com.seldafen.requ.features.messages.MessagesViewModel
import androidx.compose.foundation.lazy.LazyColumn

@Composable
fun MessagesScreen(
    model: MessagesViewModel = hiltViewModel()
) {
    MessagesViewActionEffect(model)
    OnResumeEffect(model::onResume)
    // While this screen is composed, the system back press goes to onBackClick instead of the
    // default back handling.
    BackHandler(onBack = model::onBackClick)

    MessagesContent(
        messages = model.messagesState,
        onUrlClick = model::onUrlClick
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessagesContent(
    messages: List<MessageListItem>,
    onUrlClick: (String) -> Unit
) {
    Column {
        // The empty flag is passed as canPop, so an empty list gets a bar plus a separate
        // empty-state title, and a non-empty list gets a titled bar.
        TopBar(messages.isEmpty())
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
            contentPadding = PaddingValues(
                start = AppDimens.space16,
                end = AppDimens.space16,
                bottom = AppDimens.space16
            ),
            modifier = Modifier.padding(top = AppDimens.space8)
        ) {
            if (messages.isEmpty()) {
                item(key = "EmptyMessages") { EmptyContent() }
            } else {
                messages.forEachIndexed { index, message ->
                    when (message) {
                        is MessageListItem.Header -> {
                            // LazyColumn requires unique keys. An item without an id falls back to
                            // its position, counted across headers and messages together, so a
                            // header with a null id at position 0 gets the key "index_0".
                            stickyHeader(key = message.id ?: "index_$index") {
                                MessageHeader(message)
                            }
                        }

                        is MessageListItem.Message -> {
                            item(key = message.id ?: "index_$index") {
                                MessageItem(
                                    message = message,
                                    onUrlClick = onUrlClick
                                )
                            }
                        }
                    }
                }
            }
            // The spacer is added in both branches, after the empty image or after the last
            // message.
            item(key = "BottomSpacer") { BottomSpacer() }
        }
    }
}

@Composable
private fun MessageItem(
    message: MessageListItem.Message,
    onUrlClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .graphicsLayer {
                // Clipping in the layer keeps the background and border drawn by the later
                // modifiers inside the dialog shape.
                clip = true
                shape = AppShapes.dialogShape
            }
            .then(
                if (message.isUser) {
                    // Only messages flagged as from the user get the grey outline; other messages
                    // get the plain Modifier.
                    Modifier.border(1.dp, AppColors2.grey93, shape = AppShapes.dialogShape)
                } else Modifier
            )
            .background(appColors().containerBoxBackground)
            .padding(all = AppDimens.space16),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space16)
    ) {
        // The label is skipped when empty, so spacedBy adds no gap above the message text.
        if (message.label.isNotEmpty()) {
            Text(
                text = message.label,
                style = AppFonts.label.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The message text is wrapped in a single enclosing div before HtmlText renders it, and
        // link taps go to onUrlClick.
        HtmlText(
            htmlText = "<div>${message.text}</div>",
            fontStyle = AppFonts.body,
            onUrlClick = onUrlClick
        )
    }
}

@Composable
private fun MessageHeader(header: MessageListItem.Header) {
    Text(
        text = stringResource(header.textId),
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().windowBackground)
            .padding(top = AppDimens.space8, bottom = AppDimens.space8),
        style = AppFonts.subtitle
    )
}

@Composable
private fun EmptyContent() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_message_empty),
            contentDescription = null,
            modifier = Modifier.padding(top = AppDimens.space28, bottom = AppDimens.space28)
        )
    }
}

@Composable
private fun TopBar(canPop: Boolean) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(
            start = AppDimens.space16, end = AppDimens.space16, bottom = AppDimens.space8
        )
    ) {
        // True only when the list is empty. In that case the bar has no title and a larger
        // empty-state title is shown below it.
        if (canPop) {
            handleTopBar()
            Text(
                text = stringResource(R.string.support_empty_title),
                modifier = Modifier.padding(top = AppDimens.space12),
                style = AppFonts.title
            )
        } else {
            handleTopBar(title = stringResource(R.string.support_title))
        }
    }
}
