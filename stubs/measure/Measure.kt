// Stands in for a library measured value (unidentified; R8 left it under this name) that the merged comparator
// app.layout.ItemComparator orders by value.
package measure

class Measure(private val amount: Int) {
    fun value(): Int = amount
}
