/*
 * Keeps post offices in the postoffice table through Room. The list and single offices are
 * observed as LiveData, and createPosts refills the table.
 */
package sk.rentano.slovenskaposta.database.queries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

@Dao
interface PostOfficeQueries {

    @Query("SELECT * FROM postoffice")
    fun getPostOfficeList(): LiveData<List<PostOfficeModel>>

    @Insert
    suspend fun insertAll(list: List<PostOfficeModel>)

    @Update
    suspend fun updateAll(list: List<PostOfficeModel>)

    @Query("DELETE from postoffice")
    suspend fun deleteAll()

    @Query("SELECT * FROM postoffice WHERE id = :id")
    fun observePostOffice(id: String): LiveData<PostOfficeModel>

    /**
     * Blocking read of one office: Room runs it on the calling thread, so call it off the main
     * thread.
     */
    @Query("SELECT * FROM postoffice WHERE id = :id")
    fun getPostOffice(id: String): PostOfficeModel

    suspend fun createPosts(list: List<PostOfficeModel>) {
        deleteAll()
        insertAll(list)
    }
}
