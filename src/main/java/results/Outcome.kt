package results

/** What loading a list of items gave. */
sealed interface Outcome

/** The items were loaded. */
class SuccessOutcome(val items: List<Any?>) : Outcome
