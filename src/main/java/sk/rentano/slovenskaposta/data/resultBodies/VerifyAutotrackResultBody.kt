/*
 * Response body that carries only an optional error message.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class VerifyAutotrackResultBody (
    val error: String?
) : BaseResultBody()
