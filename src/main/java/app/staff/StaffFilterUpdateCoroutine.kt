package app.staff

import android.view.Menu
import android.view.MenuItem
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.StaffFragment
import filters.FilterOptionMapper
import kotlin.coroutines.Continuation
import sections.SectionConfig
import sections.SectionType

class StaffFilterUpdateCoroutine(
    @JvmField val fragment: StaffFragment,
    continuation: Continuation<kotlin.Unit>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {
    @JvmField var value: Any? = null

    override fun create(value: Any?, c: Continuation<*>): Continuation<kotlin.Unit> {
        val k = StaffFilterUpdateCoroutine(fragment, c as Continuation<kotlin.Unit>)
        k.value = value
        return k
    }

    override fun invoke(config: Any?, completion: Any?): Any? {
        val k = create(config as SectionConfig, completion as Continuation<*>) as StaffFilterUpdateCoroutine
        val result = kotlin.Unit
        k.invokeSuspend(result)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        di.b_2.v(result)
        val filterConfig = value as SectionConfig
        val staffConfig = if (filterConfig.type == SectionType.STAFF) filterConfig else null
        if (staffConfig != null) {
            val menu: Menu? = fragment.binding.toolbar.menu
            val filters = staffConfig.filters
            if (menu != null) {
                val item: MenuItem? = menu.findItem(R.id.menu_filter)
                if (item != null) {
                    item.isVisible = filters.isNotEmpty()
                }
            }
            val viewModel = fragment.viewModel
            val staffList = filters.map { filterItem ->
                FilterOptionMapper.toOption(filterItem.name, filterItem.id)
            }
            viewModel.filterOptions.i(staffList)
        }
        fragment.binding.toolbar.title = filterConfig.title
        return kotlin.Unit
    }
}
