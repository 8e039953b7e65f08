/*
 * One TextWatcher serves many screens and bindings. Pairing a field value with the wrong target
 * type fails with ClassCastException at the cast. afterTextChanged mostly enables or disables a
 * submit button, clears an error, or pushes the text into a view model. onTextChanged handles live
 * filtering and search-view updates. Each field value acts in at most one of the two callbacks,
 * and beforeTextChanged does nothing.
 */
package app.attachments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil
import app.binding.views.RecordAudioBinding
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.imageeditor.ImageEditorActivity
import app.imageeditor.imagePath
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import com.branelor.pbis.behavior.ui.NoteDetailBottomSheet
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.google.android.material.search.SearchView
import app.utils.AppLogger
import app.settings.SmsNotificationBinding
import app.pool.LinkPatterns
import java.util.Locale
import androidx.appcompat.widget.*

// Shared text watcher: [field] selects which screen [target] belongs to and how it reacts
class MultiFieldTextWatcher(val field: Int, val target: Any) : TextWatcher {

    override fun afterTextChanged(edt: Editable?) {
        when(field) {
            0 -> {
                with(target as GoogleDriveLinkBottomSheetDialog) {
                    binding.input.setError(false)
                    // The button is enabled only for text that URLUtil.isNetworkUrl accepts, that
                    // is, http or https URLs. The input's error is reset on every edit.
                    binding.button.isEnabled = URLUtil.isNetworkUrl(edt.toString())
                }
            }

            1 -> {
                with(target as InsertLinkBottomSheetDialog) {
                    binding.input.setError(false)
                    binding.button.isEnabled = URLUtil.isNetworkUrl(edt.toString())
                }
            }

            2 -> {
                with(target as RecordAudioBinding) {
                    // Because this uses matches(), the whole text must fit LINK_PATTERN, not just
                    // part of it.
                    submitButton.isEnabled = LinkPatterns.LINK_PATTERN.matcher(edt.toString()).matches()
                }
            }

            4 -> {
                // A null Editable skips the character-count update.
                if (edt != null) {
                    (target as ReportMessageFragment).updateCharacterCount(edt.length)
                }
            }

            6 -> {
                with(target as LoginPhoneFragment) {
                    binding!!.phoneNumberLayout.isErrorEnabled = false
                    // Any ten or more characters enable continue, so a nine-digit entry keeps it
                    // disabled.
                    binding?.continueButton?.isEnabled = edt.toString().length >= 10
                }
            }

            7 -> {
                with(target as NoteDetailBottomSheet) {
                    // The range is inclusive: 4 characters disable the button, 5 and 5000 enable
                    // it, and 5001 disables it again.
                    binding.firstView.isEnabled = ((binding.fourthView as android.widget.TextView).length() in 5..5000) // the send button, the reply's text
                }
            }

            10 -> {
                with(target as SubmitAssignmentFragment) {
                    // The draft state follows every edit, so it always holds the full current
                    // text.
                    viewModel.draftMessageState.value = edt.toString()
                }
            }

            9 -> {
                with((target as ImageEditorActivity).viewModel) {
                    // Only the first selected edit whose imagePath matches the selected edit gets
                    // the description. If none matches, nothing changes.
                    edits.value?.firstOrNull { it.imagePath == selectedEdit.value?.imagePath && it.selected }?.imageDescription = edt.toString()
                    edits.value = editsView.value
                }
            }

            3 -> {
            }

            8 -> {
            }

            5 -> {
            }

            11 -> {
            }

            else -> {
                // Any field value not listed, such as 12, lands here. It clears the phone error
                // and enables confirm from ten characters on.
                with(target as SmsNotificationBinding) {
                    with(phoneNumberLayout) {
                        isErrorEnabled = false
                    }
                    confirmButton.isEnabled = edt.toString().length >= 10
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(edt: CharSequence?, start: Int, before: Int, count: Int) {
        when(field) {
            3 -> (target as SearchView).L.visibility = if (edt!!.isNotEmpty()) View.VISIBLE else View.GONE
            5 -> with((target as CountryCodeSelectorFragment).countryList) {
                val query = edt?.trim().toString()

                // An empty query keeps the full list
                val filteredList = countries.filter { country ->
                    val lowerCaseQuery = query.lowercase(Locale.getDefault())
                    // The match is a case-insensitive prefix on the code or the trimmed name. A
                    // query "ab" keeps a country whose code starts "AB" or whose name starts "Ab".
                    country.countryCode.lowercase(Locale.getDefault()).startsWith(lowerCaseQuery) ||
                            country.name.trim().lowercase(Locale.getDefault()).startsWith(lowerCaseQuery)
                }.takeIf { query.isNotEmpty() } ?: countries

                AppLogger.log("Countries : $filteredList")

                // The filtered result, or the full list for an empty query, replaces the state
                // value on every keystroke.
                countryListState.value = filteredList
            }

            6 -> {
            }

            7 -> {
            }

            4 -> {
            }

            11 -> {
                // This branch targets the AppCompat SearchView, while field 3 targets the Material
                // SearchView.
                with(target as androidx.appcompat.widget.SearchView) {
                    B0 = Q.text
                    val empty = TextUtils.isEmpty(B0)
                    x(!empty)
                    var closeVisibility = View.GONE
                    if (z0 && !s0 && empty) {
                        V.visibility = View.GONE
                        closeVisibility = View.VISIBLE
                    }
                    a0.visibility = closeVisibility
                    t()
                    w()

                    if (o0 != null && !TextUtils.equals(edt, A0)) {
                        o0!!.a(edt.toString())
                    }

                    A0 = edt.toString()
                }
            }

            // The whole current text is passed on each change, not just the characters that
            // changed.
            8 -> (target as SchoolsMenuBottomSheetDialog).filterSchools(edt.toString())
            9 -> {
            }

            10 -> {
            }
        }
    }
}
