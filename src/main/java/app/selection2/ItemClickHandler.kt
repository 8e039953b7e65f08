/*
 * Acts as the click callback for selection rows. It asks the adapter's view model to update the
 * selection for the row's item, then has the adapter refresh using its item count. Both mode
 * values take the same path.
 */
package app.selection2

import core.Done
import kotlin.jvm.functions.Function1
import app.chat.model.NamedValue

// Updates the selection for the clicked item and refreshes the list.
class ItemClickHandler(
    val adapter: SelectionAdapter,
    val item: NamedValue,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The clicked value must be a NamedValue or this cast throws, but the update uses the item
        // given at construction.
        p1 as NamedValue
        when (mode) {
            0 -> adapter
                .viewModel
                .run {
                        // Inside run, the radio and required flags are read from the view model
                        // itself.
                        updateSelection(isRadioSelection, isRequired, item)
                            .also {
                                adapter.notifyItemsChanged(adapter.itemCount)
                            }
                            
                    } 
            else -> adapter
                .viewModel
                .run {
                        updateSelection(isRadioSelection, isRequired, item)
                            .also {
                                adapter.notifyItemsChanged(adapter.itemCount)
                            }
                            
                    } 
        }
        // Done is returned for both modes.
        return Done.INSTANCE
    }
}
