/*
 * Wraps the list of auto-track items returned in one response.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetAutoTrackResultBody(
    val items: List<AutoTrackItemResultBody>
) : BaseResultBody()
