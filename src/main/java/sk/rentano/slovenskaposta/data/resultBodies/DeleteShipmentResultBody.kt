/*
 * Holds a nullable error; Gson matches the property name "error" without an annotation.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class DeleteShipmentResultBody(
    val error: String?
): BaseResultBody()
