/*
 * Keeps the auto-track list in the autoTrack table through Room. The list is read as LiveData that
 * re-emits on changes, and it is written with suspend calls.
 */
package sk.rentano.slovenskaposta.database.queries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import sk.rentano.slovenskaposta.database.models.AutoTrackModel

@Dao
interface AutoTrackQueries {

    @Query("DELETE from autoTrack")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(list: List<AutoTrackModel>)

    @Query("SELECT * FROM autoTrack")
    fun getAutoTrackList(): LiveData<List<AutoTrackModel>>

    @Update
    suspend fun updateAll(list: List<AutoTrackModel>)

    @Query("DELETE FROM autoTrack WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Replaces the stored list: the delete runs first, so no old row survives.
     */
    suspend fun createAutoTrackList(list: List<AutoTrackModel>) {
        deleteAll()
        insertAll(list)
    }
}
