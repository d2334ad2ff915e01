/*
 * Gson-mapped item of three required strings: id, type and value.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class AutoTrackItemResultBody(
        val id: String,
        val type: String,
        val value: String
) : Serializable
