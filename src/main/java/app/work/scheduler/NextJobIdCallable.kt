package app.work.scheduler

import app.work.model.PreferenceEntry
import java.util.concurrent.Callable

class NextJobIdCallable(
  val workDatabaseHolder: WorkDatabaseHolder,
  val maxJobSchedulerId: Int,
) : Callable<Int> {

  override fun call(): Int {
    val db = workDatabaseHolder.workDatabase
    val currentId =
      db.r().v("next_job_scheduler_id")?.toInt() ?: 0
    val nextId = if (currentId == Int.MAX_VALUE) 0 else currentId + 1
    db.r().y(PreferenceEntry(nextId.toLong(), "next_job_scheduler_id"))
    if (currentId !in 0..maxJobSchedulerId) {
      // Out of range: restart the sequence and hand out 0.
      workDatabaseHolder.workDatabase.r()
        .y(PreferenceEntry(1L, "next_job_scheduler_id"))
      return 0
    }
    return currentId
  }
}
