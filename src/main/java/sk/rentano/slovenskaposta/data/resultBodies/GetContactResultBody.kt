/*
 * Pairs an ok flag with a single contact that may be null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetContactResultBody(
    val ok: Boolean,
    val contact: ContactResultBody?
) : BaseResultBody()
