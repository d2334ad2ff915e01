/*
 * Carries a type and a value, of which only value is publicly readable.
 */
package sk.rentano.slovenskaposta.data.payloads

class AddAutoTrackPayload(
    private val type: String,
    val value: String
) : BasePayload()
