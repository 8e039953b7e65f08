package app.work.scheduler

import androidx.work.impl.WorkDatabase

/**
 * Holds the work database that NextJobIdCallable reads ids from.
 */
class WorkDatabaseHolder(
  val workDatabase: WorkDatabase,
  // Only tells the callers' variants apart; every variant stores the database alike.
  @Suppress("UNUSED_PARAMETER") variant: Int,
)
