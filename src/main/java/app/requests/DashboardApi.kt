/*
 * Connects the dashboard request to local storage: fetchDashboard builds a NetworkBoundResource
 * whose call sends the url and payload to the web client, and whose result goes through
 * saveDashboard into the database that getDashboard reads as LiveData.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.pathData.GetDashboardPathData
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.DashboardModel
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class DashboardApi {
  companion object {
    /**
     * Writes through the database provider's singleton, the same instance getDashboard reads from.
     */
    fun saveDashboard(dashboard: GetDashboardResultBody) {
      ApplicationDatabaseProvider.getInstance().saveDashboard(dashboard)
    }

    /**
     * Shows whatever dashboard saveDashboard last stored, including one saved after a fetch.
     */
    fun getDashboard(): LiveData<DashboardModel> {
      return ApplicationDatabaseProvider.getInstance().getDashboard()
    }

    fun fetchDashboard(
      url: String
    ): NetworkBoundResource<NetworkResourceResult<GetDashboardResultBody>, GetDashboardPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<GetDashboardResultBody>, GetDashboardPayload>() {
        override fun saveCallResult(result: NetworkResourceResult<GetDashboardResultBody>) {
          // A result with null data is skipped, so the stored dashboard stays unchanged.
          result.data?.let {
            saveDashboard(it)
          }
        }

        override fun createCall(): MutableLiveData<NetworkResourceResult<GetDashboardResultBody>> {
          // This object declares no payload, so the NetworkBoundResource base supplies it; the url
          // is wrapped as path data.
          return PostaWebServiceClient.requests.getDashboard(GetDashboardPathData(url), payload)
        }
      }
    }
  }
}
