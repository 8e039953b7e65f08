/*
 * Hosts the behavior section: a toolbar, a tab strip and a ViewPager2 whose pages are the student
 * overview, the activity log and, for guardians only, the notes tab. onCreateView binds the three
 * views into a FormBinding, and onViewCreated sets up the toolbar menu and subtitle, builds the
 * tab list from the current user and attaches tabs to pages. Both view models are activity-scoped,
 * so the StudentOverviewViewModel here is the same instance the child tabs read. Each student
 * emission triggers an overview sync and rewrites the toolbar subtitle.
 */
package com.branelor.pbis.behavior

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormBinding
import app.core.extensions.orFalse
import flows.collectWhenCreated
import app.ui.NotificationsViewModel
import app.behavior.BehaviorPagerAdapter
import app.behavior.BehaviorTabListener
import app.behavior.StudentOverviewViewModel
import tabs.Tab

@AndroidEntryPoint
class BehaviorFragment : Hilt_BehaviorFragment() {

    /**
     * Set in onCreateView; onViewCreated returns early if it is still null.
     */
    var binding: FormBinding? = null
    /**
     * Activity-scoped, so the overview and activity log tabs share this instance.
     */
    internal val viewModel by activityViewModels<StudentOverviewViewModel>()
    internal val overviewViewModel by activityViewModels<NotificationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.behavior_fragment, container, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.pagerContainer
        val pager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.pagerContainer)
        if (pager != null) {
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tabLayout)
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<SectionMaterialToolbar>(root, R.id.toolbar)
                if (toolbar != null) {
                    // The layout root must be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    val layout = root as ConstraintLayout
                    binding = FormBinding(layout, pager, tabLayout, toolbar, 8)
                    return layout
                }
            }
        }
        // missingId names the first lookup that failed, e.g. R.id.toolbar when pager and tabs were
        // found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the binding null check, so every student emission syncs the overview
        // even without a binding.
        viewModel.studentFlow.collectWhenCreated(viewLifecycleOwner) {
            viewModel.syncOverview()
        }
        val binding = binding ?: return
        // The cast assumes tertiaryView holds the toolbar found in onCreateView.
        val toolbar: Toolbar = binding.tertiaryView as SectionMaterialToolbar

        toolbar.run {
            val noteItem = menu.findItem(R.id.behavior_filter)
            // Visibility is read once from mutableFlag when the view is created and is not updated
            // by this code afterwards.
            noteItem.isVisible = viewModel.mutableFlag.value

            // Returning true marks the filter item as handled; any other item returns false and is
            // left unhandled here.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.behavior_filter -> {
                        app.staff.ActionDispatcher(18, this@BehaviorFragment).onMenuItemClick(
                            it // the filter dialog (all classes / only this class)
                        )
                        true
                    }

                    else -> false
                }
            }
        }
        binding.root.announceForAccessibility(getString(R.string.title_behavior_fragment))
        // This collector and the student collector below both write the subtitle, so whichever
        // emits last is shown.
        viewModel.totalPoints.collectWhenCreated(viewLifecycleOwner) {
            toolbar.subtitle = it
        }

        // With firstName A and lastName B the subtitle is the student_hyphen string followed by A
        // B; a null student gives the fallback text instead.
        viewModel.studentFlow.collectWhenCreated(viewLifecycleOwner) {
            toolbar.subtitle = "${resources.getString(R.string.student_hyphen)} ${
                if (it != null) {
                    it.firstName.plus(" ").plus(
                        it.lastName
                    )
                } else {
                    "No student selected"
                }
            }"
        }
        // Goes through the activity's back dispatcher so any registered back callbacks run.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // A null user makes isGuardian() null, and orFalse turns that into false, so only a
        // guardian gets the notes tab.
        val currentUser = viewModel.userState.value as app.model2.AuthUser?
        val adapterList = if (currentUser?.isGuardian().orFalse()) {
            // Guardians get three tabs in this order: overview, notes, activity log; new fragment
            // instances are built on every view creation.
            arrayListOf(
                Tab(
                    title = R.string.student_overview,
                    fragment = StudentOverviewFragment()
                ),
                Tab(
                    title = R.string.notes_tab_title,
                    fragment = StudentNotesFragment()
                ),
                Tab(
                    title = R.string.activity_log_tab_title,
                    fragment = BehaviorActivityLogFragment()
                )
            )
        } else {
            // Every other user, including no user, gets overview and activity log only.
            arrayListOf(
                Tab(
                    title = R.string.student_overview,
                    fragment = StudentOverviewFragment()
                ),
                Tab(
                    title = R.string.activity_log_tab_title,
                    fragment = BehaviorActivityLogFragment()
                )
            )
        }
        // Page order follows the list index, which the tab titles below also rely on.
        val viewPagerAdapter =
            BehaviorPagerAdapter(
                fragment = this,
                tabs = adapterList,
            )

        val pager = binding.primaryView as ViewPager2
        pager.apply {
            adapter = viewPagerAdapter
            // Swiping between pages is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
        }

        (binding.secondaryView as TabLayout).apply {
            // attach() needs the pager to already have an adapter, which is why the adapter is set
            // first; each tab's title comes from adapterList at the same position.
            TabLayoutMediator(this, pager) { tab, position ->
                tab.text = getString(adapterList[position].title)
            }.attach()
            addOnTabSelectedListener(BehaviorTabListener(binding, this@BehaviorFragment))
        }
    }
}
