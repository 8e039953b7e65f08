package app.error

/** Outcome of opening a score's place in the maps app: [Success], or an [AppError]. */
abstract class ScoreApiResult {
    object Success : ScoreApiResult()
}
