package app.coroutines

/** A failed [WorkScheduler] outcome; it carries no data. */
class Error : WorkScheduler() {
    override fun equals(other: Any?): Boolean = other is Error

    override fun hashCode(): Int = Error::class.hashCode()

    override fun toString(): String = "Error"
}
