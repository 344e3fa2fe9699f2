/*
 * Renders an HTML string as stacked Compose text. The string is parsed into a Dom once per
 * distinct value, and its elements are walked recursively. DomText lays out the top-level elements
 * in a spaced column. DomElement descends into elements that have children, and only leaf elements
 * draw text, after HtmlParser turns their trimmed value into styled text with link annotations.
 * Headings add their HtmlTag size and weight, and list items get a bullet in a row before the
 * text.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import app.navigation.HtmlParser
import app.navigation.HtmlTag
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.base.util.Dom

/**
 * HTML as text: blocks (div, p, ul, headings) one below the other, list items after a bullet, and
 * bold, italic and links inside a block styled by [HtmlParser]; a tapped link goes to [onUrlClick].
 */
@Composable
fun DomText(
    htmlText: String,
    modifier: Modifier = Modifier,
    fontStyle: TextStyle = AppFonts.body,
    onUrlClick: (String) -> Unit = {},
) {
    // Keyed on htmlText, so the Dom is built again only when the string changes.
    val dom = remember(htmlText) { Dom(htmlText) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.space8)) {
        dom.elementList.forEach { DomElement(it, fontStyle.copy(color = appColors().text.default), onUrlClick) }
    }
}

@OptIn(ExperimentalTextApi::class)
@Suppress("DEPRECATION")
@Composable
private fun DomElement(element: Dom.Element, style: TextStyle, onUrlClick: (String) -> Unit) {
    // An element with children draws none of its own value, only its children, in the same spaced
    // column.
    if (element.children.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.space8)) {
            element.children.forEach { DomElement(it, style, onUrlClick) }
        }
        return
    }
    val value = element.value.trim()
    // Empty or whitespace-only leaves emit nothing, so they add no gap to the column.
    if (value.isEmpty()) return
    val text = remember(value) { HtmlParser.parseHtml(AnnotatedString(value)) }
    // Only enum names starting with H count, matched ignoring case, so "h2" picks H2 while "b" or
    // "p" leave the style as it is.
    val headingStyle = HtmlTag.entries.find { it.name.equals(element.tag, true) && it.name.startsWith("H") }
    val textStyle = headingStyle?.let { style.merge(it.spanStyle) } ?: style
    val content = @Composable {
        // A tap opens the first URL annotation covering that character offset; a tap on plain text
        // does nothing.
        ClickableText(text, style = textStyle) { offset ->
            text.getUrlAnnotations(offset, offset).firstOrNull()?.let { onUrlClick(it.item.url) }
        }
    }
    if (element.tag == "li") {
        Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.space8)) {
            DomTextComposables.lambda1()
            content()
        }
    } else {
        content()
    }
}
