/*
 * Response body carrying a token and a nullable error, extending BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class AddAutotrackResultBody(val token: String,
                                  val error: String?) : BaseResultBody()
