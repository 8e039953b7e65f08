package app.athletics.data

/** The athletics repository (AthleticsScoresLoader's): the section's scores and schedules, read from [remoteSource]. */
class WorkScheduler(val remoteSource: AthleticsRemoteSource)
