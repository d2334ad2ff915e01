/*
 * Keeps the dashboard in the dashboard table through Room, read as LiveData and written by suspend
 * calls.
 */
package sk.rentano.slovenskaposta.database.queries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import sk.rentano.slovenskaposta.database.models.DashboardModel

@Dao
interface DashboardQueries {

    @Query("DELETE FROM dashboard")
    suspend fun deleteAll()

    @Insert
    suspend fun insert(model: DashboardModel)

    @Update
    suspend fun update(model: DashboardModel)

    @Query("SELECT * FROM dashboard")
    fun getDashboard(): LiveData<DashboardModel>

    /**
     * Clearing first leaves the given model as the only row getDashboard can return.
     */
    suspend fun createDashboard(model: DashboardModel) {
        deleteAll()
        insert(model)
    }
}
