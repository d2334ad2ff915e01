/*
 * Holds how many people wait for one service, plus a readable service name.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

import sk.rentano.slovenskaposta.application.PostaApplication

class PostOfficeWaiting(
    serviceId: String,
    val peopleCount: Int,
    val other: Boolean = false
) : Serializable {
    var serviceName: String = ""
        private set

    /**
     * serviceName stays empty if resources are null and falls back to serviceId when it has no
     * entry.
     */
    init {
        val resources = PostaApplication.resources
        if (resources != null) {
            serviceName = resources.vsServices[serviceId]?.let { it.currentText } ?: serviceId
        }
    }
}
