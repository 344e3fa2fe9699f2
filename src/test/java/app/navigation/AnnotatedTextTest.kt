/*
 * Checks that AnnotatedText.fromFormat strips the markup from a format string and substitutes each
 * %s argument. An href link becomes a URL annotation, and a tagged argument becomes a "clicks"
 * string annotation whose range covers exactly the inserted text.
 */
package app.navigation

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class AnnotatedTextTest {

    @OptIn(ExperimentalTextApi::class)
    @Test
    fun linksAndArgumentsBecomeAnnotationsOnThePlainText() {
        val text = AnnotatedText.fromFormat(
            "Read the <a href=\"https://terms.example\">terms</a> and the <b>%s</b>",
            listOf(AnnotatedText("privacy policy", SpanStyle(), tag = "privacy"))
        )

        assertEquals("Read the terms and the privacy policy", text.text)
        val link = text.getUrlAnnotations(0, text.length).single()
        assertEquals("https://terms.example", link.item.url)
        assertEquals("terms", text.text.substring(link.start, link.end))
        // The argument's tag "privacy" becomes the annotation's item, which is what a click
        // handler would receive.
        val click = text.getStringAnnotations("clicks", 0, text.length).single()
        assertEquals("privacy", click.item)
        assertEquals("privacy policy", text.text.substring(click.start, click.end))
    }
}
