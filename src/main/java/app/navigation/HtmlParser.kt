package app.navigation

import graphics.ColorValue
import textmodel.AlertText
import textmodel.SpanStyle
import textmodel.UrlAnnotation
import textstyle.TextDecoration

object HtmlParser {

    @JvmStatic
    fun addClickAnnotations(source: AlertText, textArguments: List<AnnotatedText>): AlertText =
        applyClickSpans(source, textArguments)

    @JvmStatic
    fun convertLineBreaks(source: AlertText): AlertText =
        replaceBreakTags(source)

    @JvmStatic
    fun parseHtml(source: AlertText): AlertText =
        parseTags(source)

    @JvmStatic
    fun replaceSmartQuotes(source: AlertText): AlertText =
        replaceQuotes(source)

    private fun handleLinkTag(
        builder: AlertText.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val firstGtIndex = text.indexOfFirst { it == '>' }
        val tagContent = text.substring(charStartIndex, firstGtIndex + 1)

        val startTag = tag.name.lowercase()
        val endTag = "</$startTag>"

        // This is the link's end offset once the opening tag is removed. For example, in x<a
        // href="u">go</a>, start 1 and tag length 12 give 15 - 12 = 3, so the span 1..3 covers
        // "go".
        val charEndIndex = text.indexOf(endTag, charStartIndex, ignoreCase = true) - tagContent.length

        builder.addStyle(
            SpanStyle(linkColor, textDecoration = TextDecoration.underline),
            charStartIndex,
            charEndIndex
        )

        // The URL is the text between href=" and the next quote. Without href, the link's own text
        // is the URL.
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

        // Both tags are removed only after the span is recorded. Recorded offsets refer to the
        // text without them.
        return text.replaceFirst(tagContent, "").replaceFirst(endTag, "", ignoreCase = true)
    }

    private fun handleBlockTag(
        builder: AlertText.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val startTag = "<${tag.name.lowercase()}>"
        val endTag = "</${tag.name.lowercase()}>"

        // The closing tag becomes a blank line, which applyClickSpans trims at the end of the
        // text.
        return text
            .replaceFirst(startTag, "", ignoreCase = true)
            .replaceFirst(endTag, "\n\n", ignoreCase = true)
    }

    private fun handleStyledTag(
        builder: AlertText.Builder,
        text: String,
        charStartIndex: Int,
        tag: HtmlTag
    ): String {
        val startTag = "<${tag.name.lowercase()}>"
        val endTag = "</${tag.name.lowercase()}>"
        // For example, in a<b>hi</b>, start 1 gives 6 - 3 = 3, so the span 1..3 covers "hi". Only
        // a bare opening tag without attributes is removed.
        val charEndIndex = text.indexOf(endTag, charStartIndex, ignoreCase = true) - startTag.length

        builder.addStyle(tag.spanStyle, charStartIndex, charEndIndex)

        return text
            .replaceFirst(startTag, "", ignoreCase = true)
            .replaceFirst(endTag, "", ignoreCase = true)
    }

    private fun findTag(text: String): MatchResult? =
        "<.*?>".toRegex().find(text)

    private fun applyClickSpans(
        source: AlertText,
        textArguments: List<AnnotatedText>
    ): AlertText {
        if (textArguments.isEmpty()) {
            return source
        }
        val builder = AlertText.Builder()

        // Up to two trailing newlines are dropped, such as the pair left by a closing block tag.
        builder.append(source.removeSuffix("\n").removeSuffix("\n"))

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

        return builder.build()
    }

    private fun replaceBreakTags(source: AlertText): AlertText {
        val builder = AlertText.Builder()
        builder.appendText(
            source.text
                .replace("<br>", "\n")
                .replace("<br/>", "\n")
                .replace("</br>", "\n")
                .split("\n")
                .joinToString("\n") { it.trim() }
        )
        return builder.build()
    }

    private fun parseTags(source: AlertText): AlertText {
        val builder = AlertText.Builder()
        var text = source.text
        var matchResult: MatchResult?
        var tagPattern: String?
        var foundTag: HtmlTag?

        do {
            matchResult = findTag(text)
            tagPattern = matchResult?.value?.removePrefix("<")?.removeSuffix(">")
            foundTag =
                tagPattern?.let { pattern -> HtmlTag.entries.find { it.name.equals(pattern, true) } }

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
                // The text is appended once, at the end, so the style offsets refer to it.
                builder.appendText(text)
                return builder.build()
            }
        } while (tagPattern != null)

        builder.appendText(text)
        return builder.build()
    }

    private fun replaceQuotes(source: AlertText): AlertText {
        val builder = AlertText.Builder()
        // Only the right double quotation mark is replaced.
        builder.appendText(source.text.replace("”", "\""))
        return builder.build()
    }

    private val linkColor
        get() = ColorValue.primary
}
