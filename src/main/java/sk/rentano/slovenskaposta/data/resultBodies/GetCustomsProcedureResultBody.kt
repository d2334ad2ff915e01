/*
 * Reply to loading a customs procedure: the ok flag, its properties and an error text that may be
 * null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetCustomsProcedureResultBody(
    val ok: Boolean,
    val properties: CustomsProcedureResultBody,
    val error: String?
) : BaseResultBody()
