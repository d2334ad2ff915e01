/*
 * Wraps one account object in a response type derived from BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetAccountResultBody(
    val account: AccountResultBody
) : BaseResultBody()
