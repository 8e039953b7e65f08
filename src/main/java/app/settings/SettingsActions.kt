/*
 * Performs settings actions as a callback chosen by index. Indexes 0, 1 and 2 open selection
 * sheets, and each sheet is given another SettingsActions as its result handler. Index 0's
 * language choice goes to the fallback branch, index 1's default organization goes to 3, and index
 * 2's organization list goes to 4. Branches 3 and 4 forward the selection to the view model, and
 * the fallback asks for confirmation before handing the language to ChatUiCallback.
 */
package app.settings

import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.chat.model.Language
import app.chat.model.NamedValue
import app.chat2.ChatUiCallback
import app.ui.DialogHelper

// caseIndex selects which settings action this callback performs
class SettingsActions(
    private val settingsFragment: SettingsFragment,
    private val caseIndex: Int
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (caseIndex) {
            // When the state has no language list, nothing opens. The current language is
            // preselected by matching names, so every language with that name is marked. The state
            // is cast to State2 here, and any other state type throws ClassCastException.
            0 -> {

                (settingsFragment.viewModel.state.value as State2).languages?.let { languages ->
                    val currentLanguage = (settingsFragment.viewModel.state.value as State2).currentLanguage
                    SelectionBottomSheetDialog.createSelectionDialog(
                        fragmentManager = settingsFragment.parentFragmentManager,
                        title = settingsFragment.requireContext()
                            .getString(R.string.settings_default_language),
                        items = languages.toTypedArray(),
                        selectedItems = languages.filter { it.name == currentLanguage?.name }
                            .toTypedArray(),
                        false,
                        isSingleChoice = true,
                        SettingsActions(settingsFragment, 5),
                    )
                }
            }

            1 -> {
                // Single-choice sheet for the default organization. If no default school is set
                // yet, a placeholder NamedValue with an empty name and id 0 is passed as the
                // selection.
                SelectionBottomSheetDialog.createSelectionDialog(
                    fragmentManager = settingsFragment.parentFragmentManager,
                    title = settingsFragment.requireContext()
                        .getString(R.string.settings_default_organization),
                    items = settingsFragment.viewModel.toSchoolArray(
                        settingsFragment.viewModel.schools
                    ),
                    selectedItems = arrayOf(
                        settingsFragment.viewModel.defaultSchool.value ?: NamedValue("", 0L)
                    ),
                    true,
                    isSingleChoice = true,
                    SettingsActions(settingsFragment, 3),
                )
            }

            2 -> {
                // Multi-choice sheet for the user's organizations. A null or empty custom title
                // falls back to the string resource. For example, a custom title of "" shows the
                // default "my organizations" text.
                SelectionBottomSheetDialog.createSelectionDialog(
                    fragmentManager = settingsFragment.parentFragmentManager,
                    title = settingsFragment.viewModel.customTitle.value.takeUnless { it.isNullOrEmpty() }
                        ?: settingsFragment.requireContext()
                            .getString(R.string.settings_my_organizations),
                    items = settingsFragment.viewModel.toSchoolArray(
                        settingsFragment.viewModel.schools
                    ),
                    selectedItems = settingsFragment.viewModel.toSchoolArray(
                        settingsFragment.viewModel.selectedSchools
                    ),
                    true,
                    isSingleChoice = false,
                    null,
                    SettingsActions(settingsFragment, 4),
                )
            }

            3 -> {
                // Only the picked item's entityId reaches the view model. A null input or one that
                // is not a NamedValue throws on the cast.
                settingsFragment.viewModel.setDefaultForm(
                    formId = (input as NamedValue).entityId,
                )
            }

            4 -> {
                settingsFragment.viewModel.updateSelectedForms(
                    newSchools = (input as List<*>),
                )
            }

            else -> {
                settingsFragment.apply {

                    // Index 5 lands here. The language chosen in the index 0 sheet is confirmed in
                    // a dialog first, and ChatUiCallback case 13 receives it.
                    DialogHelper.showConfirmDialog(
                        fragmentManager = childFragmentManager,
                        title = requireContext().getString(R.string.languange_access_title),
                        message = requireContext().getString(R.string.language_disclaimer),
                        positiveButton = R.string.save,
                        negativeButton = R.string.cancel,
                        callback = ChatUiCallback(13, this, input as Language)
                    )
                }
            }
        }
        // Every branch returns Unit, so the return value carries nothing.
        return Unit
    }
}
