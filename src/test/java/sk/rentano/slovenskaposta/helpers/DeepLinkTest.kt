/*
 * Checks two helpers that the return link relies on: ValidationMessages.isInvalidFieldError must
 * match a link only when it contains the invalidField text filled with the as and
 * registrationNumber strings, and AccountHelper.parseQueryParams must decode a query into a map.
 */
package sk.rentano.slovenskaposta.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.R

/**
 * MainActivity.handleDeepLink tells the post ID return link by isInvalidFieldError and sends its
 * query as parseQueryParams reads it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyALinkCarryingTheMarkerIsThePostIdReturn() {
        // The marker is built from the same resources the check reads, so it matches whatever
        // locale the test runs in.
        val marker = String.format(context.getString(R.string.invalidField), context.getString(R.string.`as`),
            context.getString(R.string.registrationNumber))
        assertTrue(ValidationMessages.isInvalidFieldError(context, "app://return/$marker?code=1"))
        assertFalse(ValidationMessages.isInvalidFieldError(context, "https://example.org/return?code=1"))
        // A null link must give false rather than throw.
        assertFalse(ValidationMessages.isInvalidFieldError(context, null))
    }

    @Test
    fun queryParametersKeepTheFirstValueOfARepeatedKey() {
        // For the repeated key the first value, abc, wins over zzz, and %20 is decoded to a space
        // in "s 1".
        assertEquals(
            mapOf("code" to "abc", "state" to "s 1"),
            AccountHelper.parseQueryParams("https://example.org/return?code=abc&state=s%201&code=zzz")
        )
    }
}
