/*
 * Holds two composable lambdas that each call a nested object's Content. lambda1 shows a given
 * string as a single ellipsized body-font line in the survey block cash color. lambda2 calls
 * surveyBlock twice, once with a standard survey item and once with an empty one. Both calls use
 * click handlers that do nothing.
 */
package app.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.state.SurveyItem
import app.theme.AppFonts
import com.seldafen.base.survey.SurveyType
import app.theme.appColors

// region SurveyBlock
object SurveyBlockComposables {

    val lambda1: @Composable (String) -> Unit = @Composable { animatedText -> SurveyBlockLambda1.Content(animatedText) }

    object SurveyBlockLambda1 {
        @Composable
        fun Content(animatedText: String) {
            // Text wider than the space is cut with an ellipsis instead of wrapping. The minimum
            // height keeps the line at least 44 dp tall even for short or empty text.
            Text(
                text = animatedText,
                modifier = Modifier.heightIn(min = 44.dp),
                color = appColors().surveyBlock.cashText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppFonts.body
            )
        }
    }

    /**
     * The ColumnScope receiver means lambda2 can only be invoked inside a Column. Content takes no
     * receiver, so that scope is not passed on to it.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = @Composable { SurveyBlockLambda2.Content() }

    object SurveyBlockLambda2 {
        @Composable
        fun Content() {
            surveyBlock(
                item = SurveyItem.Standard(
                    id = "0",
                    surveyType = SurveyType.Standard,
                    imageUrl = "https://app.example/images/google-play-en-r.png"
                ),
                onSurveyClick = { }
            )
            // The ids "0" and "1" differ, so the two items do not share an id.
            surveyBlock(item = SurveyItem.Empty("1"), onSurveyClick = { })
        }
    }
}

// endregion
