/*
 * Renders a one-character code entry field. The public codeEntryBox builds text keyboard options
 * from the caller's IME action and passes everything to the private CodeEntryBox. That composable
 * wraps a BasicTextField that trims each edit to its last character and moves focus forward when
 * the IME action is Next. It fires onAction when Enter is pressed down and calls onPreviousClick
 * on Backspace in an empty box. Focus changes are copied into a local hasFocus flag, which the
 * decoration box reads to draw a green border.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.compose.withoutScale
import app.theme.AppColors2
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors

/**
 * The defaults are shared no-op callbacks and a remembered FocusRequester, so a caller that does
 * not manage focus across boxes still gets a working requester.
 */
@Composable
fun codeEntryBox(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = BooleanNoOp,
    onAction: () -> Unit = NoOpAction,
    onPreviousClick: () -> Unit = NoOpAction,
) {
    // Capitalization is off and the keyboard type is plain text. Only the IME action varies per
    // caller, and CodeEntryBox checks it later to decide whether to advance focus.
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text,
        imeAction = imeAction
    )
    CodeEntryBox(
        text = text,
        onTextChange = onTextChange,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onAction = onAction,
        onPreviousClick = onPreviousClick,
        modifier = modifier
    )
}

@Composable
private fun CodeEntryBox(
    text: String,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onAction: () -> Unit,
    onPreviousClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This flag exists only for the decoration box's border. It starts false until the first focus
    // event arrives.
    var hasFocus by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // The handler is rebuilt only when onAction changes. Enter and numpad Enter are consumed on
    // both key-down and key-up, but onAction runs only on key-down, so one press triggers one
    // action. Every other key returns false and passes on.
    val onKeyEvent = remember(onAction) {
        { event: KeyEvent ->
            if (event.key == Key.Enter || event.key == Key.NumPadEnter) {
                if (event.type == KeyEventType.KeyDown) onAction()
                true
            } else {
                false
            }
        }
    }

    // The local border flag is set before the caller is told, so both always see the same focus
    // value.
    val onFocusEvent = remember(onFocusChanged) {
        { state: FocusState ->
            hasFocus = state.isFocused
            onFocusChanged(state.isFocused)
        }
    }

    // The preview handler returns true only when it consumes Backspace in an empty box. Every
    // other key, including Backspace in a filled box, still reaches the field.
    val baseModifier = modifier
        .height(AppDimens.topBarHeight)
        .background(AppColors2.grey244, AppShapes.buttonShape)
        .focusRequester(focusRequester)
        .onKeyEvent(onKeyEvent)
        // Backspace in an empty box goes back to the previous one; the text field would take the key first.
        .onPreviewKeyEvent { event ->
            (event.key == Key.Backspace && event.type == KeyEventType.KeyDown && text.isEmpty()).also { if (it) onPreviousClick() }
        }
        .onFocusChanged(onFocusEvent)

    // For example, typing "7" into a box holding "3" gives "37", so onTextChange receives "7".
    // Deleting the only character gives "", which lastOrNull and orEmpty pass on as "". Pasting
    // "123" keeps only "3".
    BasicTextField(
        value = text,
        // Keeps only the most recent character and advances focus when the IME action is Next
        onValueChange = { newValue ->
            onTextChange(
                newValue.lastOrNull()?.toString().orEmpty()
            )
            if (keyboardOptions.imeAction == ImeAction.Next && newValue.isNotEmpty()) {
                // This runs only when a character was entered, so clearing a box keeps focus in
                // place.
                focusManager.moveFocus(FocusDirection.Next)
            }
        },
        modifier = baseModifier,
        enabled = enabled,
        textStyle = AppFonts.regular.withoutScale.copy(
            color = appColors().text.default,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(AppColors2.green77),
        decorationBox = { innerTextField ->
            val fieldModifier = Modifier
                .fillMaxWidth()
                .let {
                    // The border is added only while focused, so the outline follows hasFocus on
                    // each recomposition.
                    if (hasFocus) it.border(AppDimens.stroke2, AppColors2.green205, AppShapes.buttonShape) else it
                }
                .background(appColors().containerBoxBackground, AppShapes.buttonShape)
            Box(
                modifier = fieldModifier.padding(
                    horizontal = AppDimens.space16,
                    vertical = AppDimens.space12
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                // The inner field fills the padded box and is vertically centered. The text
                // style's centered alignment controls where the character sits horizontally.
                innerTextField()
            }
        },
    )
}
