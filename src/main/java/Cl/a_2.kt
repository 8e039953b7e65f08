package Cl

import app.chat.model.NamedValue
import com.branelor.media.athletics.ui.AthleticsFragment

/**
 * The app's int-keyed one-argument lambda group under its minified name. Id 6 is the athletics team filter dialog's
 * answer (SelectionBottomSheetDialog's onFiltersSelected, the chosen teams as NamedValues keyed by the filter id):
 * the games of the chosen teams are listed.
 */
class a_2(private val id: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        6 -> (target as AthleticsFragment).viewModel.selectFilters((value as List<*>).map { (it as NamedValue).entityId })
        else -> throw IllegalArgumentException("a_2: no lambda with id $id")
    }
}
