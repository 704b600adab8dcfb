package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welnonia.finder.data.model.Bird
import kotlinx.coroutines.flow.Flow

/** The birds kept in the collection (table birdCollection). */
@Dao
interface BirdDao {
    @Query("SELECT * FROM birdCollection")
    fun getBirds(): Flow<List<Bird>>

    @Query("SELECT * FROM birdCollection WHERE name = ?")
    fun getBird(name: String): Flow<Bird?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bird: Bird)

    @Delete
    suspend fun delete(bird: Bird)
}
