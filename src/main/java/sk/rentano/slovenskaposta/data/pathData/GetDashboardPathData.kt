package sk.rentano.slovenskaposta.data.pathData

import java.io.Serializable

/**
 * The dashboard URL comes whole from the server resources, so the path is the URL itself and no
 * base URL is put in front of it.
 */
data class GetDashboardPathData(val url: String) : Serializable {
    fun getPath(): String = url
}
