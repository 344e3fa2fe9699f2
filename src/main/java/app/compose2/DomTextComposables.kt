/*
 * Holds two composable lambdas, each stored as a val that calls the Content function of a nested
 * object, so they can be passed wherever a parameterless composable is expected. lambda1 draws one
 * small icon. lambda2 stacks two DomText calls in a column spaced 16 steps apart: one with a long
 * mixed HTML string in the body font, and one with a single paragraph and no font given.
 */
package app.compose2

import com.seldafen.requ.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppFonts

// region DomText
object DomTextComposables {

    /**
     * The val is set once when the object is first used, so every caller gets the same lambda
     * instance.
     */
    val lambda1: @Composable () -> Unit = @Composable { DomTextLambda1.Content() }

    object DomTextLambda1 {
        @Composable
        fun Content() {
            // Padding comes before size, so the icon stays 10 dp square and the element measures
            // 17 dp tall, with the icon pushed down 7 dp.
            Icon(
                painter = painterResource(id = R.drawable.apart_sign),
                contentDescription = null,
                modifier = Modifier.padding(top = 7.dp).size(10.dp)
            )
        }
    }

    val lambda2: @Composable () -> Unit = @Composable { DomTextLambda2.Content() }

    object DomTextLambda2 {
        @Composable
        fun Content() {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.space16),
                horizontalAlignment = Alignment.Start
            ) {
                val htmlText = "<div><a href=\"some link\">https://www.example.com</a> <a href=\"other link\">https://www.example-two.com</a> <a>https://www.example-three.com</a><p> Start of <b>the</b> <i>paragraph...</i><h1>With various</h1>   <h2>\n   Headings\n\n</h2> <h3>  and \ud83c\udf89random spaces included</h3>\n<br><p>Here's a link in another paragraph: <a href=\"some link\">https://www.example.com</a>\ud83c\udf89;<br>And something more...</p><h4>From\ud83c\udf89</h4><h5>H1... \nto...    </h5>\n\n<h6>H6</h6><li>List item</li><li>List item 2</li><ul><li>List item 3</li><li>List item 4</li></ul></p> <i>See</i> <b>the</b> <a href=\u201dhttps://findahelpline.com/i/iasp\u201d>https://findahelpline.com/i/iasp \ud83c\udf89</a> for more \ud83c\udf89 information</div>"

                DomText(htmlText = htmlText, fontStyle = AppFonts.body)
                // No fontStyle is passed here, so DomText falls back to its own default for that
                // parameter.
                DomText(htmlText = "<p>Just some paragraph text...</p>")
            }
        }
    }
}

// endregion
