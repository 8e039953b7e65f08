// Stands in for a Compose internal under its minified name (H0.F0_2) whose progress collector (merged into
// StaffUiEventCollector case 1) keeps the latest progress in its float state B (W.d0_2, Compose's MutableFloatState).
package H0

class F0_2(@JvmField val B: W.d0_2)
