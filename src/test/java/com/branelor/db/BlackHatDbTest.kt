package com.branelor.db

import androidx.room.Room
import app.data.entity.NotificationGroupEntity
import app.data.entity.SchoolEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7 (the schools kept on the device, the favourite ones checked) and the notification groups, in the app's database. */
@RunWith(RobolectricTestRunner::class)
class BlackHatDbTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlackHatDb::class.java).build()

    private fun school(id: Long, name: String) =
        SchoolEntity(id, name, "alias$id", "token$id", false, true, false, id.toInt(), "Open", "toggle", "")

    @Test
    fun schoolsAreReplacedAndCheckedAsFavourites() = runBlocking {
        val schools = db.trackingDao()
        schools.replaceSchools(arrayListOf(school(1, "High School"), school(2, "Middle School")))
        schools.replaceSchools(arrayListOf(school(2, "Middle School"), school(3, "Elementary")))
        schools.checkSchool(3)
        assertEquals(listOf(2L to false, 3L to true), schools.loadSchools().sortedBy { it.id }.map { it.id to it.checked })
    }

    @Test
    fun notificationGroupsAreSynced() = runBlocking {
        val groups = db.historyDao()
        groups.syncNotificationGroups(arrayListOf(NotificationGroupEntity(1, "Sports", true, 7), NotificationGroupEntity(2, null, false, 7)))
        groups.syncNotificationGroups(arrayListOf(NotificationGroupEntity(2, "Band", true, 7)))
        assertEquals(listOf(NotificationGroupEntity(2, "Band", true, 7)), groups.loadGroups())
    }
}
