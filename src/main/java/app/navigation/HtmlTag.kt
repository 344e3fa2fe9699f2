package app.navigation

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The HTML tags that [HtmlParser] turns into styles, each with the style it gives its text. */
enum class HtmlTag(val spanStyle: SpanStyle) {
    H1(SpanStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold)),
    H2(SpanStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)),
    H3(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)),
    H4(SpanStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)),
    H5(SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)),
    H6(SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)),
    B(SpanStyle(fontWeight = FontWeight.Bold)),
    I(SpanStyle(fontStyle = FontStyle.Italic)),
    /**
     * A, Div and P carry an empty style, so their text keeps the surrounding style unchanged.
     */
    A(SpanStyle()),
    Div(SpanStyle()),
    P(SpanStyle()),
}
