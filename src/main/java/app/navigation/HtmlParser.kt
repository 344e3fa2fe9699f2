/*
 * Converts a small HTML-like markup into an AnnotatedString in four steps, each a public wrapper
 * around a private function. The quote and line-break steps rebuild plain text from the source, so
 * spans on their input are not kept. Tag parsing finds one tag at a time, and each handler records
 * spans on a shared builder at offsets in the current text, then returns that text with the tag
 * pair removed. Only after the loop is the stripped text appended, so the recorded offsets land on
 * it.
 */
package app.navigation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.style.TextDecoration
import app.theme.AppColors2

@OptIn(ExperimentalTextApi::class)
object HtmlParser {

    @JvmStatic
    fun addClickAnnotations(source: AnnotatedString, textArguments: List<AnnotatedText>): AnnotatedString =
        applyClickSpans(source, textArguments)

    @JvmStatic
    fun convertLineBreaks(source: AnnotatedString): AnnotatedString =
        replaceBreakTags(source)

    @JvmStatic
    fun parseHtml(source: AnnotatedString): AnnotatedString =
        parseTags(source)

    @JvmStatic
    fun replaceSmartQuotes(source: AnnotatedString): AnnotatedString =
        replaceQuotes(source)

    /**
     * Styles a link as underlined in the link color and puts a URL annotation over the same range,
     * taken from the quoted href value or, without href, from the link's text; it then removes the
     * opening tag and the first closing tag.
     */
    private fun handleLinkTag(
        builder: AnnotatedString.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val firstGtIndex = text.indexOf('>', charStartIndex)
        val tagContent = text.substring(charStartIndex, firstGtIndex + 1)

        val startTag = tag.name.lowercase()
        val endTag = "</$startTag>"

        // This is the link's end offset once the tags are removed. For example, in x<a
        // href="u">go</a>, start 1 and the parsed inner text "go" give 1 + 2 = 3, so the span 1..3
        // covers "go".
        val charEndIndex = charStartIndex + parseTags(
            AnnotatedString(text.substring(charStartIndex + tagContent.length, text.indexOf(endTag, charStartIndex, ignoreCase = true)))
        ).length

        builder.addStyle(
            SpanStyle(linkColor, textDecoration = TextDecoration.Underline),
            charStartIndex,
            charEndIndex
        )

        // For <a href="u">go</a>, the content from href=" on is href="u">, and cutting after the
        // prefix at the next quote leaves u.
        val url = if (tagContent.contains("href")) {
            val href = tagContent.substring(tagContent.indexOf("href=\""))
            href.removePrefix("href=\"")
                .substring(0, href.removePrefix("href=\"").indexOf("\""))
        } else {
            text.substring(
                charStartIndex + tagContent.length,
                charStartIndex + tagContent.length + (charEndIndex - charStartIndex)
            )
        }

        builder.addUrlAnnotation(UrlAnnotation(url), charStartIndex, charEndIndex)

        return text.replaceFirst(tagContent, "").replaceFirst(endTag, "", ignoreCase = true)
    }

    /**
     * Adds no span: the opening tag is dropped and the closing tag becomes two line breaks,
     * leaving a blank line after the block.
     */
    private fun handleBlockTag(
        builder: AnnotatedString.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val startTag = "<${tag.name.lowercase()}>"
        val endTag = "</${tag.name.lowercase()}>"

        return text
            .replaceFirst(startTag, "", ignoreCase = true)
            .replaceFirst(endTag, "\n\n", ignoreCase = true)
    }

    /**
     * Styles the tag's content with the tag's own span style, measuring it after its inner tags
     * are parsed away, so the range matches the text once those tags are removed later.
     */
    private fun handleStyledTag(
        builder: AnnotatedString.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val startTag = "<${tag.name.lowercase()}>"
        val endTag = "</${tag.name.lowercase()}>"
        // For example, in a<b>hi</b>, start 1 and the parsed inner text "hi" give 1 + 2 = 3, so the
        // span 1..3 covers "hi". Only a bare opening tag without attributes is removed.
        val charEndIndex = charStartIndex + parseTags(
            AnnotatedString(text.substring(charStartIndex + startTag.length, text.indexOf(endTag, charStartIndex, ignoreCase = true)))
        ).length

        builder.addStyle(tag.spanStyle, charStartIndex, charEndIndex)

        return text
            .replaceFirst(startTag, "", ignoreCase = true)
            .replaceFirst(endTag, "", ignoreCase = true)
    }

    /**
     * The lazy pattern stops at the first '>' after a '<', and '.' does not cross a line break, so
     * a tag split over lines is not found.
     */
    private fun findTag(text: String, startIndex: Int): MatchResult? =
        "<.*?>".toRegex().find(text, startIndex)

    private fun applyClickSpans(
        source: AnnotatedString,
        textArguments: List<AnnotatedText>
    ): AnnotatedString {
        // With no arguments the source is returned as it is, trailing newlines included.
        if (textArguments.isEmpty()) {
            return source
        }
        val builder = AnnotatedString.Builder()

        // Drops up to two trailing newlines, such as the pair a closing p or div tag leaves at the
        // end.
        builder.append(source.removeSuffix("\n").removeSuffix("\n"))

        // Only the first occurrence of each argument's text gets its style and a "clicks"
        // annotation carrying the argument's tag.
        textArguments.forEach { textArgument ->
            val index = source.indexOf(textArgument.text)

            builder.addStringAnnotation(
                tag = "clicks",
                annotation = textArgument.tag,
                start = index,
                end = index + textArgument.text.length
            )
            builder.addStyle(
                textArgument.spanStyle,
                start = index,
                end = index + textArgument.text.length
            )
        }

        return builder.toAnnotatedString()
    }

    /**
     * Each line is also trimmed, so "a <br> b" becomes "a\nb"; only these three lowercase
     * spellings are replaced.
     */
    private fun replaceBreakTags(source: AnnotatedString): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(
            source.text
                .replace("<br>", "\n")
                .replace("<br/>", "\n")
                .replace("</br>", "\n")
                .split("\n")
                .joinToString("\n") { it.trim() }
        )
        return builder.toAnnotatedString()
    }

    private fun parseTags(source: AnnotatedString): AnnotatedString {
        val builder = AnnotatedString.Builder()
        var text = source.text
        var matchResult: MatchResult?
        var tagPattern: String?
        var foundTag: HtmlTag?
        var searchStart = 0

        // After a handled tag the search restarts at the same position, because the tag has been
        // cut out and later tags have shifted left onto it.
        do {
            matchResult = findTag(text, searchStart)
            // A closing tag reads as "/b" here and matches no entry, so a stray one is kept like
            // any unknown tag.
            tagPattern = matchResult?.value?.removePrefix("<")?.removeSuffix(">")
            // A link tag is known by its name alone, so <a href="..."> is one; the other tags are bare.
            foundTag = tagPattern?.let { pattern ->
                HtmlTag.entries.find { it.name.equals(if (it == HtmlTag.A) pattern.substringBefore(' ') else pattern, true) }
            }

            foundTag?.let { tag ->
                text = when (tag) {
                    HtmlTag.H1,
                    HtmlTag.H2,
                    HtmlTag.H3,
                    HtmlTag.H4,
                    HtmlTag.H5,
                    HtmlTag.H6,
                    HtmlTag.B,
                    HtmlTag.I -> handleStyledTag(
                        builder,
                        text,
                        matchResult!!.range.first,
                        tag
                    )

                    HtmlTag.A -> handleLinkTag(
                        builder,
                        text,
                        matchResult!!.range.first,
                        tag
                    )

                    HtmlTag.Div,
                    HtmlTag.P -> handleBlockTag(
                        builder,
                        text,
                        matchResult!!.range.first,
                        tag
                    )
                }
            } ?: run {
                // An unknown tag is kept as it is, and the search goes on after it.
                matchResult?.let { searchStart = it.range.last + 1 }
            }
        } while (tagPattern != null)

        builder.append(text)
        return builder.toAnnotatedString()
    }

    private fun replaceQuotes(source: AnnotatedString): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // Only the closing curly double quote is replaced; other curly quotes are kept.
        builder.append(source.text.replace("”", "\""))
        return builder.toAnnotatedString()
    }

    /**
     * Read anew on each access rather than stored.
     */
    private val linkColor
        get() = AppColors2.blue
}
