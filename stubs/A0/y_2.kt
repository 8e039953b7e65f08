// Stands in for a library interface under its minified name (A0.y_2): s(value) receives each indexed value
// StaffUiEventCollector case 19 hands on.
package A0

fun interface y_2 {
    fun s(value: Any?)
}
