// Stands in for lifecycle-runtime-compose's collectAsStateWithLifecycle (the library is not in the build):
// collects the StateFlow as Compose state, handing on to Compose's collectAsState.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> = collectAsState()
