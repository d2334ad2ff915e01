/*
 * Pairs an ok flag with a non-nullable list of contacts.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetContactsResultBody(
    val ok: Boolean,
    val contacts: List<ContactResultBody>
) : BaseResultBody()
