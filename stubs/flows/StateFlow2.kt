// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() makes) under the name
// app.layout.ConfigHolder gives it (flows.StateFlow2); the same class as hm.g0_2.
package flows

typealias StateFlow2<T> = hm.g0_2<T>
