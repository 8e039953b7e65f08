/*
 * Suspend lambda that StaffStateCollector hands, together with the view model's currentSection, to
 * hm.m_2.i. For each section it receives, it sets the toolbar title to the section's name. For
 * STAFF sections only, it also shows the filter menu item when the section has filters and writes
 * one NamedValue per filter into stateCache, which ActionDispatcher reads as the filter sheet's
 * options. Its body never suspends, so invoke runs it straight through and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.staff

import android.view.Menu
import android.view.MenuItem
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.StaffFragment
import app.chat.model.NamedValue
import kotlin.coroutines.Continuation
import school.Section as SectionConfig
import school.FeedSectionType as SectionType

class StaffFilterUpdateCoroutine(
    @JvmField val fragment: StaffFragment,
    continuation: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField var value: Any? = null

    override fun create(value: Any?, c: Continuation<*>): Continuation<kotlin.Unit> {
        val k = StaffFilterUpdateCoroutine(fragment, c as Continuation<Any?>)
        k.value = value
        return k
    }

    override fun invoke(config: Any?, completion: Any?): Any? {
        // A fresh instance carries each section in its own value field. An argument that is not a
        // Section throws ClassCastException here.
        val k = create(config as SectionConfig, completion as Continuation<*>) as StaffFilterUpdateCoroutine
        val result = kotlin.Unit
        k.invokeSuspend(Result.success(result))
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val filterConfig = value as SectionConfig
        // Only STAFF sections update the filter item and stateCache; for other types, stateCache
        // keeps its previous list.
        val staffConfig = if (filterConfig.type == SectionType.STAFF) filterConfig else null
        if (staffConfig != null) {
            val menu: Menu? = fragment.binding.toolbar.menu
            val filters = staffConfig.filters
            if (menu != null) {
                val item: MenuItem? = menu.findItem(R.id.menu_filter)
                if (item != null) {
                    // With an empty filter list, the menu item is hidden, so the filter sheet
                    // cannot be opened.
                    item.isVisible = filters.isNotEmpty()
                }
            }
            val viewModel = fragment.viewModel
            val staffList = filters.map { filterItem ->
                NamedValue(filterItem.name, filterItem.id)
            }
            viewModel.stateCache.value = staffList
        }
        // The title is updated for every section type, not just STAFF.
        fragment.binding.toolbar.title = filterConfig.name
        return kotlin.Unit
    }
}
