/*
 * Shows the class info screen: a teacher list fed by ClassInfoViewModel and translated HTML
 * content in a WebView, with loading and error views toggled from LiveData. The binding is created
 * in onCreateView and used in onViewCreated, where every observer is tied to viewLifecycleOwner.
 * One-shot UI events from the view model drive the activity-scoped notification badge and back
 * navigation. The toolbar back button is routed through the view model instead of navigating
 * directly.
 */
package com.branelor.rooms.classinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import classinfo.ClassInfoViewModel
import classinfo.TeachersAdapter
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.ClassInfoFragmentBinding
import extensions.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel

@AndroidEntryPoint(Fragment::class)
class ClassInfoFragment : Hilt_ClassInfoFragment() {

    /**
     * Activity-scoped, so the badge state is shared with the host activity and any other fragment
     * that uses it.
     */
    val sharedViewModelLazy = activityViewModels<NotificationsViewModel>()
    private val sharedViewModel: NotificationsViewModel by sharedViewModelLazy

    private val classInfoViewModel: ClassInfoViewModel by viewModels()

    /**
     * Set in onCreateView, and binding exposes it as nullable, so every use below goes through
     * safe calls.
     */
    private var _binding: ClassInfoFragmentBinding? = null
    val binding get() = _binding

    private var teachersAdapter: TeachersAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = ClassInfoFragmentBinding.inflate(inflater, container, false)
        _binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.root?.announceForAccessibility(getString(R.string.title_class_info_fragment))
        // A new adapter is attached each time the view is created, and each teachers emission
        // replaces its list through submitList.
        teachersAdapter = TeachersAdapter(TeachersAdapter.diffCallback)
        binding?.rvTeachers?.adapter = teachersAdapter
        classInfoViewModel.teachers.collectWithLifecycle(viewLifecycleOwner) {
            teachersAdapter?.submitList(it)
        }
        binding?.toolbar?.setNavigationOnClickListener(::onToolbarBackButtonClick)
        classInfoViewModel.errors.observe(viewLifecycleOwner) { showError ->
            binding?.llShowError?.isVisible = showError
        }
        // Runs in viewLifecycleOwner's scope, so collection is cancelled when the view is
        // destroyed, and any event not matched below is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            classInfoViewModel.eventFlow.collect { event ->
                when (event) {
                    ClassInfoViewModel.UiEvent.HideNotificationBadge -> {
                        sharedViewModel.hideNotificationBadge()
                    }

                    ClassInfoViewModel.UiEvent.ShowNotificationBadge -> {
                        sharedViewModel.revealNotificationBadge()
                    }

                    ClassInfoViewModel.UiEvent.PopBackStack -> {
                        findNavController().navigateUp()
                    }

                    else -> {}
                }
            }
        }
        classInfoViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding?.wlpProgressList?.isVisible = isLoading
        }
        classInfoViewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
        }
        classInfoViewModel.translation.observe(viewLifecycleOwner) { translation ->
            binding?.ivTranslatedByGoogle?.isVisible = translation != null
            // Pins the WebView text zoom at 100 percent for the loaded content.
            binding?.wvContent?.settings?.textZoom = 100
            // The inline style lets images shrink to the WebView width while keeping their aspect
            // ratio, and it is placed ahead of the translation before loading.
            val styledText = "<style>" +
                    "img{display: inline;height: auto;max-width: 100%;}" +
                    "</style>" + translation
            binding?.wvContent?.loadData(styledText, "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * Delegates to the view model, and the screen navigates up only when the view model emits
     * PopBackStack.
     */
    private fun onToolbarBackButtonClick(view: View?) {
        classInfoViewModel.onToolbarBackButtonClicked()
    }

}
