package streams

/** Outcome of translating a stream post: [PostSuccess] with the translated post or [ErrorResult] with the reason. */
sealed class TranslationResult
