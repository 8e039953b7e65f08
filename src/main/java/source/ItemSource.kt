package source

import results.Outcome

/** Loads the list of items of an [repos.ItemRepository]. */
fun interface ItemSource {
    suspend fun load(): Outcome
}
