// Stands in for Compose's InteractionSource under the name the release build left it (app.flow2's ripple, slider and
// interaction helpers take it); `events` is its interactions flow.
package app.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow

typealias FlowHolder = InteractionSource

/** The interactions (press, hover, focus, drag) the source emits. */
val InteractionSource.events: Flow<Interaction> get() = interactions
