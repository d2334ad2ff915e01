/*
 * Holds a single email string, with no SerializedName annotation.
 */
package sk.rentano.slovenskaposta.data.payloads

class VerifyEmailPayload(
    private val email: String
) : BasePayload()
