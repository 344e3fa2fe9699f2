package app.navigation

import androidx.compose.ui.text.AnnotatedString
import com.seldafen.base.account.phone.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberInputFormatterTest {

    @Test
    fun typedDigitsAreGroupedWithoutTheCallingCodeAndTheCursorFollows() {
        val formatter = PhoneNumberInputFormatter(PhoneNumber.Country("+49", "DE"))
        val transformed = formatter.filter(AnnotatedString("15123456789"))

        assertEquals("1512 3456789", transformed.text.text)
        // The cursor after the fourth digit stays before the group gap, after the fifth it
        // jumps over it, and the end maps to the end both ways.
        assertEquals(4, transformed.offsetMapping.originalToTransformed(4))
        assertEquals(6, transformed.offsetMapping.originalToTransformed(5))
        assertEquals(12, transformed.offsetMapping.originalToTransformed(11))
        assertEquals(11, transformed.offsetMapping.transformedToOriginal(12))
        assertEquals("+49 1512 3456789", formatter.formatWithCountryCode(PhoneNumber(PhoneNumber.Country("+49", "DE"), "15123456789")).toString())
    }
}
