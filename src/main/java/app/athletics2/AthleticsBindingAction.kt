/*
 * Applies one of four kinds of update to the athletics screen, chosen by the kind code: a
 * section's title and filters, a school subtitle with its click and analytics, the calendar
 * toggle, or a list of selected team filters. Each branch casts the untyped value to the type it
 * expects, so a value of the wrong type throws ClassCastException. Views are reached through the
 * generic binding slots, cast to concrete widget types.
 */
package app.athletics2

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.views.ScreenBinding
import app.pagination.ListPagingSource
import analytics2.AnalyticsNoProps
import com.branelor.calendar.ui.CalendarView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.athletics.ui.AthleticsFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import school.FeedSectionType
import school.Filter
import school.School
import school.Section

/**
 * Binds athletics screen state depending on [kind]: section title and filters,
 * organization subtitle, calendar toggle, or the selected team filters.
 */
class AthleticsBindingAction(private val binding: ScreenBinding, private val fragment: AthleticsFragment, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * Defaults kind to 3, which falls to the else branch, so this constructor builds the
     * selected-filters handler; its arguments come in the opposite order to the primary
     * constructor.
     */
    constructor(fragment: AthleticsFragment, binding: ScreenBinding) : this(binding, fragment, 3)
    override fun invoke(value : Any?) : Unit {
        when (kind) {
            0 -> {
                val section = value as Section
                // Only athletics sections update the filter button and the stored filters, but
                // every section sets the toolbar title.
                if (section.type == FeedSectionType.ATHLETICS) {
                    val fab = binding.titleView as ExtendedFloatingActionButton
                    val filters = section.filters
                    // The filter button is hidden when the section offers no filters: an empty
                    // list gives GONE.
                    fab.visibility = when { filters.isNotEmpty() -> View.VISIBLE; else -> View.GONE }
                    val viewModel = fragment.viewModel
                    // Stores the section's available filters; the click handler later reads this
                    // same property to build the selection dialog.
                    viewModel.mutableIsRefreshing.value = filters
                }
                (binding.footerView as SectionMaterialToolbar).title = section.name
            }
            1 -> {
                val school = value as School
                (binding.footerView as SectionMaterialToolbar).subtitle = school.name
                val listener = Cl.w_2(5, fragment)
                (binding.footerView as SectionMaterialToolbar).setOnSubtitleClickListener { listener() }
                // Logs a section-view event keyed by the organization id each time a school value
                // arrives.
                fragment.viewModel.analytics.tracker.logEvent("athletics_section_viewed", mapOf("organization_id" to school.id), AnalyticsNoProps)
            }
            2 -> {
                val pair = value as Pair<*, *>
                // The second value tells whether the change should be animated.
                when {
                    pair.second as Boolean ->
                        TransitionManager.beginDelayedTransition(binding.secondView as CoordinatorLayout)
                }
                // True shows the calendar, switches the menu icon to the close icon and makes its
                // circular background fully opaque.
                val selected = pair.first as Boolean
                @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST")
                (fragment.binding)?.let { e -> (e.footerView as ViewGroup ?)?.getChildAt(0)?.findViewById<View>(R.id.athletics_menu_calendar)?.setBackgroundResource(R.drawable.circle_menu_item_primary) }; 
                @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST")
                (fragment.binding)?.let { e -> (e.footerView as ViewGroup ?)?.getChildAt(0)?.findViewById<View>(R.id.athletics_menu_calendar)?.background?.setAlpha(when {
                            // Alpha 255 is opaque, while 25 leaves about a tenth of full opacity
                            // when nothing is selected.
                            selected -> 255
                            else -> 25
                        }) }; 
                @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST")
                (fragment.binding)?.let { e -> (e.footerView as Toolbar ?)?.menu?.getItem(0)?.setIcon(when {
                            selected -> R.drawable.ic_close_or_remove
                            else -> R.drawable.ic_calendar
                        }) }; 
                @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST")
                (fragment.binding)?.let { e -> (e.thirdView as CalendarView ?)?.visibility = when {
                        // 0 and 8 are View.VISIBLE and View.GONE.
                        selected -> 0
                        else -> 8
                    }
                 }
            }
            else -> {
                val list = value as List<Filter>
                val viewModel = fragment.viewModel
                val filterIds = list.map<Filter, Long>({ it.id })
                val source = viewModel.athleticsDataSourceFactory
                // The data source's id list is changed in place, so it already holds the new ids
                // when the paging source is invalidated on the next line.
                val list3 = source.filterIds as MutableList<Any?>
                list3.clear()
                list3.addAll(filterIds as Collection<out Long>)
                (source.pagingSource as ListPagingSource?)?.invalidate()
                viewModel.selectFilters(filterIds)
                when {
                    // An empty selection puts the plain prompt back on the button.
                    list.isEmpty() ->
                        (binding.titleView as ExtendedFloatingActionButton).text = fragment.getString(R.string.choose_team_sport)
                    else -> {
                        // For 3 teams the text starts with two spaces, '3' and three spaces, so
                        // the span range from 0 to 5 covers the count with its padding; a
                        // two-digit count such as 12 moves the end to 6.
                        val string = SpannableString("  " + list.size + "   " + fragment.getString(R.string.team_sport_selected))
                        // The leading count is drawn smaller and circled.
                        string.setSpan(RelativeSizeSpan(0.85f), 0, when {
                                // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                // inserted at either edge of the span is not styled.
                                list.size < 10 -> 5
                                else -> 6
                            }, 33)
                        val context = fragment.context
                        val circled = CircledTextSpan()
                        when {
                            // fragment.context is null while the fragment is detached, and then
                            // the span's colors are left unset.
                            context != null ->
                                circled.circleColor = android.support.v4.media.session.c_2.P(context, R.attr.colorSurface)
                        }
                        when {
                            context != null ->
                                circled.textColor = android.support.v4.media.session.c_2.P(context, R.attr.colorPrimary)
                        }
                        // The circled span covers the same range as the size span, so the count is
                        // both shrunk and circled.
                        run { string.setSpan(circled as Any, 0, when {
                                    list.size < 10 -> 5
                                    else -> 6
                                }, 33) }
                        (binding.titleView as ExtendedFloatingActionButton).text = string as CharSequence
                    }
                }
            }
        }
    }
}
