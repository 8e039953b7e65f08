/*
 * Room DAO for schools. replaceSchools makes the table match the given list in one transaction: it
 * deletes stored schools whose id the list lacks, then upserts the list. checkSchool and
 * uncheckSchool set the checked column to 1 or 0 directly in SQL.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entity.SchoolEntity

@Dao
abstract class SchoolDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveSchools(schools: List<SchoolEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateSchool(school: SchoolEntity)

    @Delete
    abstract suspend fun removeSchools(schools: List<SchoolEntity>)

    @Query("delete from schools")
    abstract suspend fun clearSchools()

    @Query("select * from schools")
    abstract suspend fun loadSchools(): List<SchoolEntity>

    /**
     * An id with no matching row updates nothing and raises no error.
     */
    @Query("update schools set checked = 1 where id = :id")
    abstract suspend fun checkSchool(id: Long)

    @Query("update schools set checked = 0 where id = :id")
    abstract suspend fun uncheckSchool(id: Long)

    @Transaction
    open suspend fun replaceSchools(list: ArrayList<SchoolEntity>) {
        val oldSchools = loadSchools().filter { oldSchool -> list.none { it.id == oldSchool.id } }
        removeSchools(oldSchools)
        saveSchools(list)
    }
}
