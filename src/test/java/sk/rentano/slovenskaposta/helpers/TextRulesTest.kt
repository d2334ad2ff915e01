/*
 * Checks the plain-text helpers without Android: decimals printed and parsed with a comma, plus
 * search normalisation, word splitting and URL encoding.
 */
package sk.rentano.slovenskaposta.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextRulesTest {

    @Test
    fun decimalsUseACommaAndWholeNumbersDropTheFraction() {
        assertEquals("5", formatDecimal(5.0))
        assertEquals("5,50", formatDecimal(5.5))
        assertEquals(1.5, "1,5".parseDecimal()!!, 0.0)
        assertNull("x".parseDecimal())
    }

    @Test
    fun searchTextLosesDiacriticsCaseAndShortWords() {
        assertEquals("zilina", TextHelper.normalizeForSearch("Žilina"))
        // "a" and "b/c" are absent from the result, while 12 and Nitra stay, and Nitra keeps its
        // capital.
        assertEquals(listOf("12", "Nitra"), TextHelper.splitSearchWords("a 12 b/c Nitra"))
        // A space becomes + and & becomes %26.
        assertEquals("a+b%26c", TextHelper.urlEncode("a b&c"))
    }
}
