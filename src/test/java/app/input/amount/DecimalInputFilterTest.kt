/*
 * Checks DecimalInputFilter limited to four integer digits and two decimals. Each helper call
 * passes one typed string through filter(), and an empty result means the input was refused.
 */
package app.input.amount

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric because SpannedString is an Android class.
 */
@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {

    /**
     * The text provider and the Spanned dest both hold current; at is the cursor position and
     * defaults to the end.
     */
    private fun filter(current: String, typed: String, at: Int = current.length): String {
        val filter = DecimalInputFilter(integers = 4, decimals = 2, filterHandler = object : DecimalInputFilter.TextProvider {
            override fun getText(): String = current
        })
        return filter.filter(typed, 0, typed.length, SpannedString(current), at, at).toString()
    }

    @Test
    fun limitsIntegerAndDecimalDigits() {
        assertEquals("5", filter("12,3", "5"))
        assertEquals("", filter("12,34", "5"))
        assertEquals("", filter("1234", "5"))
        // Inserting 9 at the start of 234 gives 9234, which has four integer digits, so the input
        // is kept.
        assertEquals("9", filter("234", "9", at = 0))
    }

    @Test
    fun rejectsSecondSeparatorAndForeignCharacters() {
        assertEquals("", filter("1,5", "."))
        assertEquals("", filter("12", "1a"))
    }

    @Test
    fun loneDotBecomesComma() {
        assertEquals(",", filter("12", "."))
    }
}
