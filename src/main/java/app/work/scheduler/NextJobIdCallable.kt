/*
 * Hands out job scheduler ids from a counter kept in the preference table, storing the following
 * value before returning. A missing counter starts at 0, and Int.MAX_VALUE wraps to 0.
 */
package app.work.scheduler

import androidx.work.impl.model.Preference as PreferenceEntry
import java.util.concurrent.Callable

class NextJobIdCallable(
  val workDatabaseHolder: WorkDatabaseHolder,
  val maxJobSchedulerId: Int,
) : Callable<Int> {

  override fun call(): Int {
    val db = workDatabaseHolder.workDatabase
    val currentId =
      db.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
    val nextId = if (currentId == Int.MAX_VALUE) 0 else currentId + 1
    db.preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", nextId.toLong()))
    // With max 100, a stored 101 is rewritten to 1 and 0 is returned; a stored 100 returns 100.
    if (currentId !in 0..maxJobSchedulerId) {
      // Out of range: restart the sequence and hand out 0.
      workDatabaseHolder.workDatabase.preferenceDao()
        .insertPreference(PreferenceEntry("next_job_scheduler_id", 1L))
      return 0
    }
    return currentId
  }
}
