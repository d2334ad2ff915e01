/*
 * Keeps one user record in the user table through Room, read directly or observed as LiveData and
 * replaced through createUser.
 */
package sk.rentano.slovenskaposta.database.queries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import sk.rentano.slovenskaposta.database.models.UserModel

@Dao
interface UserQueries {

    @Query("DELETE FROM user")
    suspend fun deleteAll()

    /**
     * Null when the table is empty; runs on the calling thread, unlike the suspend writes.
     */
    @Query("SELECT * FROM user")
    fun getUser(): UserModel?

    @Query("SELECT * FROM user")
    fun observeUser(): LiveData<UserModel?>

    @Insert
    suspend fun insert(userModel: UserModel?)

    @Update
    suspend fun update(model: UserModel)

    suspend fun createUser(userModel: UserModel?) {
        deleteAll()
        insert(userModel)
    }
}
