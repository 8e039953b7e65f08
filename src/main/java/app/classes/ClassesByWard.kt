package app.classes

import kotlinx.coroutines.flow.StateFlow

/**
 * A ward's classes kept in [ClassesViewModel.classesByWard] (the state of the classes loaded per ward), read as
 * from the map it holds: `classesByWard[wardId]`.
 */
operator fun <V> StateFlow<Map<String, V>>.get(wardId: String): V? = value[wardId]
