/*
 * Pairs a dashboard result body with a URL string in one serializable holder.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody

class LocalizedDashboardValue(
    val default: GetDashboardResultBody,
    val url: String
): Serializable {
}
