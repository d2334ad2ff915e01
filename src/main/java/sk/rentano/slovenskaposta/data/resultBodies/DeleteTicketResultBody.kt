/*
 * Holds a nullable error; Gson matches the property name "error" without an annotation.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class DeleteTicketResultBody(
    val error: String?
): BaseResultBody()
