package com.seldafen.requ

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.robolectric.RuntimeEnvironment.getApplication
import app.compose.withLowerScale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToolchainTest {
    @Test fun appResourceResolves() {
        val app = getApplication()
        assertEquals("Requ", app.getString(R.string.app_name))
    }

    @Test fun composableComposesAndScalesTextDown() {
        RuntimeEnvironment.setFontScale(1.5f)
        var seen = TextUnit.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { seen = 16.sp.withLowerScale }
        ShadowLooper.idleMainLooper()
        // 16sp at font scale 1.5 renders as 10.67sp unscaled; 0.8 of the gap is taken back
        assertEquals(11.73f, seen.value, 0.01f)
    }
}
