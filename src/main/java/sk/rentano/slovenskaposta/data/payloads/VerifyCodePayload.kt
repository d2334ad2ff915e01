/*
 * Holds a single code string, with no SerializedName annotation.
 */
package sk.rentano.slovenskaposta.data.payloads

class VerifyCodePayload(
    private val code: String
) : BasePayload()
