/*
 * Result of an account change, holding a nullable error string.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class ChangeAccountResultBody(
    val error: String?
) : BaseResultBody()
