// Stand-in for kotlin.collections.IndexedValue under its minified name (Cl.F_2): a value with its index, as
// StaffUiEventCollector case 19 hands it on.
package Cl

typealias F_2 = IndexedValue<Any?>
