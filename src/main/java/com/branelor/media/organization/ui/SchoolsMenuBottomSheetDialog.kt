/*
 * Shows a full-height bottom sheet that lists schools from an activity-scoped view model, with a
 * search field, four action buttons and a one-time intro dialog. The view model's query is set
 * from source in onCreate, so source must be assigned before the fragment is created. Loading
 * state, schools and refreshing flows are collected for the view's lifetime. filterSchools,
 * clearSearch and startAnimatorIfNeeded read the view model's current values and switch between
 * two lists of the same schools: a plain one and a subscribe one, chosen by visibleState.
 */
package com.branelor.media.organization.ui

import app.rooms.streams.AcceptAction
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.attachments.MultiFieldTextWatcher
import app.binding.views.ScreenBinding
import com.branelor.chippewahillsmi.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.DialogHelper
import extensions.launchCollectIn
import school.School
import app.organization.events.AllSchoolsLabelUpdater
import app.organization.events.SchoolsAdapter
import app.organization.events.SchoolsMenuClickListener
import app.organization.events.SchoolsMenuViewModel
import app.organization.events.SchoolsVisibilityCollector
import app.organization.events.SchoolsAdapter2 as SubscribeSchoolsAdapter
import app.organization.events.SubscribeSchoolsListCollector
import app.util.BooleanUtils

class SchoolsMenuBottomSheetDialog : Hilt_SchoolsMenuBottomSheetDialog() {

    lateinit var bottomSheetBinding: ScreenBinding
    lateinit var adapter: SchoolsAdapter
    lateinit var adapterSubscribe: SubscribeSchoolsAdapter
    /**
     * Read only in onCreate, so a change made after creation does not reach the view model's
     * query.
     */
    var source: String = ""
    /**
     * Every use goes through a safe call, so while this is null, starting and cancelling do
     * nothing.
     */
    private var animator: ValueAnimator? = null

    /**
     * Scoped to the hosting activity, so values such as visibleState and schoolsFlow are shared
     * with it and outlive this dialog.
     */
    private val viewModel: SchoolsMenuViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Branelor_BottomSheetDialog)
        viewModel.setQuery(source)
        // The adapters are built once per fragment instance, before any view exists, and are
        // attached to the recycler views in onCreateView.
        adapter = SchoolsAdapter(viewModel, this)
        adapterSubscribe = SubscribeSchoolsAdapter(viewModel)

    }

    /**
     * Overriding getTheme means this menu style, not the one passed to setStyle, is the theme used
     * when the dialog is built.
     */
    override fun getTheme() = R.style.ThemeOverlay_Branelor_BottomSheetDialog_Menu

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomSheetBinding=
            ScreenBinding.inflate(layoutInflater,container, false)

        bottomSheetBinding.schoolElements.adapter= adapter
        bottomSheetBinding.subscribeElements.adapter=adapterSubscribe
        return bottomSheetBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The animation runs only while resumed; onPause cancels it.
        startAnimatorIfNeeded()
    }
    override fun onPause() {
        super.onPause()
        animator?.cancel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bottomSheetBinding.subscribeSchoolsButton.setOnClickListener(SchoolsMenuClickListener(this, 0))

        bottomSheetBinding.btnSecondary.setOnClickListener(SchoolsMenuClickListener(this, 1))
        bottomSheetBinding.btnCancel.setOnClickListener(SchoolsMenuClickListener(this, 2))
        bottomSheetBinding.btnDone.setOnClickListener(SchoolsMenuClickListener(this, 3))

        bottomSheetBinding.etSearch.addTextChangedListener(MultiFieldTextWatcher(8,this))

        viewModel.loadingStateFlow.launchCollectIn(viewLifecycleOwner, AllSchoolsLabelUpdater(this, null))
        viewModel.schoolsFlow.launchCollectIn(viewLifecycleOwner, SubscribeSchoolsListCollector(this, null))

        val prefs: SharedPreferences =
            viewModel.preferences.sharedPreferences
        // This code only reads the flag, so the intro dialog reappears on every view creation
        // until it is set to true.
        val flag = prefs.getBoolean("select_your_schools_seen", false)

        if(!flag){
            DialogHelper.showDialog(parentFragmentManager,
                title=getString(R.string.select_your_organizations),
                description=getString(R.string.customize_the_menu_by_choosing_the_organizations),
                positiveCallback= AcceptAction(5,this))
        }
        viewModel.refreshing.launchCollectIn(viewLifecycleOwner, SchoolsVisibilityCollector(this, null))

        // Filling the window, together with STATE_EXPANDED and skipCollapsed below, opens the
        // sheet at full height with no half-height stop on the way down.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        (requireView().parent as View).let { parent ->
            BottomSheetBehavior.from(parent).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

    }
    /**
     * Matches schools by case-insensitive substring, so "hill" keeps "Chippewa Hills" and drops
     * "Lincoln"; an empty input keeps all schools.
     */
    fun filterSchools(searchInput : String) {
        var filteredSchools=listOf<School>()
        if (searchInput.isEmpty()) {
            filteredSchools = viewModel.schoolsFlow.value
        } else {
            viewModel.schoolsFlow.value.forEach { school->
                if(school.name.contains(searchInput,true)){
                    filteredSchools+=school
                }
            }
        }
        // With visibleState true only the subscribe list can show, otherwise only the plain list;
        // an empty result hides both and shows the no-results text instead.
        bottomSheetBinding.schoolElements.visibility = if (viewModel.visibleState.value || filteredSchools.isEmpty()) View.GONE else View.VISIBLE
        bottomSheetBinding.subscribeElements.visibility = if (viewModel.visibleState.value && filteredSchools.isNotEmpty()) View.VISIBLE else View.GONE
        bottomSheetBinding.tvNoResults.visibility = if (filteredSchools.isNotEmpty()) View.GONE else View.VISIBLE
        // The no-results text is anchored below whichever button is on screen: cancel in the plain
        // mode and done in the subscribe mode, matching the buttons clearSearch shows.
        val layoutParams = bottomSheetBinding.tvNoResults.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom =
            if (!viewModel.visibleState.value) {
                R.id.btn_cancel
            } else {
                R.id.btn_done
            }
        bottomSheetBinding.tvNoResults.layoutParams = layoutParams
        // Both adapters receive the same list so switching modes needs no refiltering.
        adapter.submitList(filteredSchools)
        adapterSubscribe.submitList(filteredSchools)
    }

    fun clearSearch() {
        // Resets to plain mode, setting views directly rather than calling filterSchools, so the
        // lists keep their last submitted contents.
        viewModel.setVisible(false)
        bottomSheetBinding.etSearch.text?.clear()
        bottomSheetBinding.schoolElements.visibility = View.VISIBLE
        bottomSheetBinding.subscribeElements.visibility = View.GONE
        bottomSheetBinding.btnDone.visibility= View.GONE
        bottomSheetBinding.btnSecondary.visibility= View.GONE
        bottomSheetBinding.btnCancel.visibility = View.VISIBLE
        bottomSheetBinding.subscribeSchoolsButton.visibility= View.VISIBLE
    }

    fun startAnimatorIfNeeded() {
        val prefs = viewModel.preferences.sharedPreferences
        val subscribed = prefs.getBoolean(
            "subscribe_to_schools_button_tapped",
            false
        )

        // Starts only while the subscribe button has never been tapped and refreshing is true.
        if (!subscribed && BooleanUtils.isTrue(viewModel.refreshing.value)) {
            animator?.start()
        }
    }

}
