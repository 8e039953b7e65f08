package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.views.PanelBinding
import app.pagination2.CalendarClickListener
import app.pagination2.CalendarViewModel
import app.pagination2.CalendarViewObserver
import app.pagination2.MonthAdapter
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The events screen's calendar: the shown month's title with a "today" button, the weekday initials, a pager of
 * months ([MonthAdapter], each a grid of days), and a button that clears the selected day. It shows the
 * [CalendarViewModel] given to [setViewModel]: the months it has built ([CalendarViewModel.visibleMonth]), the
 * page to scroll to ([CalendarViewModel.scrollTarget]); paging reports the shown page
 * ([CalendarViewModel.currentPage]) and shows its title. Its views are held in [binding] (PanelBinding's
 * calendar variant: [PanelBinding.titleView] the title, [PanelBinding.button] "today", [PanelBinding.fab] the
 * clear button, [PanelBinding.footerView] the pager, the other text views the weekdays).
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding: PanelBinding

    lateinit var viewModel: CalendarViewModel
        private set

    internal lateinit var adapter: MonthAdapter
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.calendar_view, this, true)
        binding = PanelBinding(
            this,
            findViewById<MaterialButton>(R.id.calendar_today_button),
            findViewById<FloatingActionButton>(R.id.calendar_cancel_fab),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_1),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_2),
            findViewById<AppCompatTextView>(R.id.calendar_title),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_3),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_4),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_5),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_6),
            findViewById<AppCompatTextView>(R.id.calendar_weekday_7),
            findViewById<ViewPager2>(R.id.calendar_pager),
        )
        // Weekday initials, from the locale's first day of the week
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val first = Calendar.getInstance().firstDayOfWeek
        val labels = listOf(binding.dateView, binding.weekView, binding.monthView, binding.subtitleView, binding.headerView, binding.holder, binding.dayView)
        labels.forEachIndexed { index, label ->
            (label as AppCompatTextView).text = names[(first - 1 + index) % 7 + 1].take(1)
        }
    }

    private val pager: ViewPager2 get() = binding.footerView as ViewPager2

    fun setViewModel(viewModel: CalendarViewModel) {
        this.viewModel = viewModel
        adapter = MonthAdapter(viewModel)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position < adapter.itemCount) CalendarViewObserver(this@CalendarView, 2)(adapter.currentList[position].title)
                if (viewModel.currentPage.value != position) viewModel.mutableCurrentPage.value = position
            }
        })
        binding.button.setOnClickListener(CalendarClickListener(this, 0))
        binding.fab.setOnClickListener(CalendarClickListener(this, 1))

        val owner = findViewTreeLifecycleOwner() ?: return
        viewModel.visibleMonth.observe(owner) { CalendarViewObserver(this, 0)(it) }
        viewModel.scrollTarget.observe(owner) { target -> if (target != null) CalendarViewObserver(this, 1)(target) }
        viewModel.selectedDate.observe(owner) { selected ->
            binding.fab.visibility = if (selected.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
