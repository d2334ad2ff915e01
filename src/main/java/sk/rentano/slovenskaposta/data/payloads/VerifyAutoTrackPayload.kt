/*
 * Holds a token and a code; neither field has a SerializedName annotation.
 */
package sk.rentano.slovenskaposta.data.payloads

class VerifyAutoTrackPayload(
    private val token: String, private val code: String
) : BasePayload()
