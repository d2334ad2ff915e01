package sk.rentano.slovenskaposta.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

class TextRulesTest {

    @Test
    fun searchTextLosesDiacriticsCaseAndShortWords() {
        assertEquals("zilina", TextHelper.normalizeForSearch("Žilina"))
        assertEquals(listOf("12", "Nitra"), TextHelper.splitSearchWords("a 12 b/c Nitra"))
        assertEquals("a+b%26c", TextHelper.urlEncode("a b&c"))
    }
}
