package app.media.pages

import kotlinx.coroutines.sync.withLock
import app.media.pages.MediaPagesViewModel as MediaPagesStateMachine

/**
 * Passes a school change event to the handler while holding the state machine's lock.
 */
public class MediaPagesEventCollector(
  private val stateMachine: MediaPagesStateMachine,
  private val handler: suspend (CurrentSchoolChanged, (MediaPagesState) -> Unit) -> Unit,
) : suspend (Any?) -> Unit {
  override suspend fun invoke(value: Any?) {
    stateMachine.mutex.withLock {
      // A value of any other type throws ClassCastException here; withLock still releases the
      // mutex.
      val event: CurrentSchoolChanged = value as CurrentSchoolChanged
      handler(event, stateMachine::emit)
    }
  }
}
