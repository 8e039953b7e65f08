// Stands in for a library entry with an id, a priority, a name and a label (unidentified; R8 left it under this
// name) that the merged comparator app.layout.ItemComparator sorts by priority or id, then name, then label.
package forms

class FormsViewModel(
    @JvmField val id: String,
    @JvmField val priority: Int,
    @JvmField val name: String,
    @JvmField val label: String,
)
