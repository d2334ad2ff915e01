/*
 * Carries account-creation output as an account, an error string, or both null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class CreateAccountResultBody(
    val account: AccountResultBody?,
    val error: String?
) : BaseResultBody()
