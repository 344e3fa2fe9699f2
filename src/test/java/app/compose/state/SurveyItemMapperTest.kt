/*
 * Checks how a Survey becomes a SurveyItem and what surveyBlock shows for it. survey() builds one
 * fixed Survey in which only the type, source and conversion stats vary. shown() composes the
 * block inside AppTheme in a fresh activity and returns every semantics node once the main looper
 * is idle, so texts and click actions can be read without a Compose test rule.
 */
package app.compose.state

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.compose2.surveyBlock
import app.semanticsNodes
import app.texts
import app.theme.AppTheme
import com.seldafen.base.survey.Survey
import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.base.survey.SurveyType
import com.seldafen.base.user.payment.Cash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SurveyItemMapperTest {

    private val cash = Cash(2.5, "EUR")

    /**
     * With the default SurveyConversionStats(5, 80), the block shows "5 min" and "4/5" in the
     * rendering test below.
     */
    private fun survey(type: SurveyType, source: String?, stats: SurveyConversionStats = SurveyConversionStats(5, 80)) =
        Survey("s1", "Title", type, cash, "https://surveys.test/s1", stats, 3, source, null, null, 1.0)

    private fun shown(item: SurveyItem, state: ButtonState): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { surveyBlock(item, {}, state) } }
        ShadowLooper.idleMainLooper()
        return semanticsNodes(activity.window.decorView)
    }

    @Test
    fun surveysBecomeTheirBlockKinds() {
        // A Marketing survey becomes SurveyItem.Marketing with only id, type and URL, even when
        // its source is "PROFILE".
        assertEquals(SurveyItem.Marketing("s1", SurveyType.Marketing, "https://surveys.test/s1"),
            survey(SurveyType.Marketing, "PROFILE").toSurveyItem())
        // The lowercase source "profile" still turns profiling on for a Standard survey, so the
        // source is matched regardless of case.
        val profiling = SurveyItemMapper.toSurveyItem(survey(SurveyType.Standard, "profile")) as SurveyItem.Regular
        assertTrue(profiling.isProfilingEnabled)
        // A source other than profile, here "CINT", leaves profiling off.
        val regular = survey(SurveyType.WebView, "CINT").toSurveyItem() as SurveyItem.Regular
        assertEquals(false, regular.isProfilingEnabled)
    }

    @Test
    fun blockShowsRewardLengthAndRatingAndIgnoresClicksWhenDisabled() {
        val shown = shown(survey(SurveyType.Standard, null).toSurveyItem(), ButtonState.Default)
        // The reward text comes first, then the length and the rating. A Default button state also
        // gives some node an OnClick action.
        assertEquals(listOf(cash.format(), "5 min", "4/5"), texts(shown))
        assertTrue(shown.any { SemanticsActions.OnClick in it.config })
        // With SurveyConversionStats(0, 0, true), only the reward text remains. With
        // ButtonState.Disabled, no node carries an OnClick action.
        val unknown = shown(survey(SurveyType.Standard, null, SurveyConversionStats(0, 0, true)).toSurveyItem(), ButtonState.Disabled)
        assertEquals(listOf(cash.format()), texts(unknown))
        assertTrue(unknown.none { SemanticsActions.OnClick in it.config })
    }
}
