/*
 * Holds one auto-track entry as a serializable id, type and value, copied unchanged from its
 * result body.
 */
package sk.rentano.slovenskaposta.database.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody

class AutoTrackModel(
    val id: String,
    val type: String,
    val value: String,
) : Serializable {
    constructor(obj: AutoTrackItemResultBody) : this(
        id = obj.id,
        type = obj.type,
        value = obj.value
    )
}
