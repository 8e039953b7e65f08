// Stands in for kotlinx.coroutines.flow.MutableStateFlow under the name app.layout.ConfigHolder gives it
// (flows.PlayerState): the rooms profile's store it reads.
package flows

typealias PlayerState = kotlinx.coroutines.flow.MutableStateFlow<Any?>
