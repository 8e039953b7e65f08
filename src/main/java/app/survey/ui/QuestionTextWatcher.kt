/*
 * One TextWatcher is shared by form rows and a selection sheet. The kind number picks a branch,
 * and source and host are cast to the types that branch expects, so a mismatched pairing throws
 * ClassCastException. Kinds 0 to 3 act in afterTextChanged: they copy the edited text into a
 * question model and clear the owning holder's error display. Kind 4 refreshes a session helper's
 * end icon, and every other kind filters a NamedValue list in onTextChanged.
 */
package app.survey.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.chat.model.NamedValue
import app.session2.SessionHelper
import app.text.TextFilter
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import form.ui.ESignatureQuestion
import form.ui.RatingTextQuestion
import form.ui.PlainTextQuestion
import form.ui.TextQuestionWithFlag
import androidx.core.content.res.ResourcesCompat as DrawableCache

// Shared watcher: [kind] decides what [source] and [host] are and how the text is handled.
class QuestionTextWatcher(
    private val kind: Int,
    private val source: Any,
    private val host: Any,
) : TextWatcher {

    /**
     * No kind does anything before a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0, 1, 2, 3, 4 -> Unit
            5 -> Unit
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1, 2, 3, 4 -> Unit
            else -> {
                // Any kind outside 0 to 4, including 5, takes this branch. source must be the full
                // NamedValue list and host the SelectionBottomSheetDialog, and the filter reruns
                // over the whole list on every keystroke.
                val items = source as ArrayList<NamedValue>
                val matches = items.filter { TextFilter.matches(it.name, s, true) }
                val cb = host as SelectionBottomSheetDialog
                cb.binding.rvList.visibility =
                    if (matches.isNotEmpty()) View.VISIBLE else View.GONE
                cb.binding.tvNoResults.visibility =
                    if (matches.isEmpty()) View.VISIBLE else View.GONE
                // With no matches, the no-results view gets a bottom margin equal to the done
                // container's current height so it sits above that container; a height of 0 before
                // layout gives no margin.
                if (cb.binding.tvNoResults.visibility == View.VISIBLE) {
                    val params = cb.binding.tvNoResults.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = cb.doneBinding.container.height
                    cb.binding.tvNoResults.layoutParams = params
                }
                // An empty result is submitted too, so the adapter clears instead of keeping stale
                // matches.
                cb.adapter.submitList(matches)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            // Kind 0 takes a QuestionViewHolder as source and its ESignatureQuestion as host.
            // Non-empty text switches to the script font and hides the required error, and the
            // text always becomes the signature.
            0 -> {
                val h = source as QuestionViewHolder
                if (editable.isNullOrEmpty()) {
                    h.binding.etAnswerResponse.typeface = Typeface.DEFAULT
                } else {
                    h.binding.etAnswerResponse.setTypeface(DrawableCache.getFont(
                        h.binding.root.context,
                        R.font.dancing_script_regular
                    ))
                    h.binding.holder.root.visibility = View.GONE
                    h.binding.button.background = null
                }
                val q = host as ESignatureQuestion
                q.signature = editable.toString()
            }
            // Kind 1 pairs an EmailViewHolder with a RatingTextQuestion; any edit hides a visible
            // required label and the border that showError set.
            1 -> {
                val h = source as EmailViewHolder
                if (h.binding.requiredFieldLabel.root.visibility == View.VISIBLE) {
                    h.binding.requiredFieldLabel.root.visibility = View.GONE
                    h.binding.content.background = null
                }
                val q = host as RatingTextQuestion
                q.answerText = editable.toString()
                // The character-limit check runs only when ratingMax passes isPositive; with
                // ratingMax 10 and 10 characters typed, the remainder is 0 and isNotPositive
                // decides the error.
                if (StringUtils.isPositive(q.ratingMax)) {
                    val isError = StringUtils.isNotPositive(q.ratingMax - q.answerText.length)
                    h.binding.defaultTextInputLayout.isErrorEnabled = isError
                    h.binding.defaultTextInputLayout.error =
                        if (isError) h.binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
            // Kind 2 repeats kind 1 for a PhoneViewHolder and TextQuestionWithFlag, reporting on
            // the phone input layout.
            2 -> {
                val h = source as PhoneViewHolder
                if (h.binding.requiredFieldLabel.root.visibility == View.VISIBLE) {
                    h.binding.requiredFieldLabel.root.visibility = View.GONE
                    h.binding.content.background = null
                }
                val q = host as TextQuestionWithFlag
                q.answerText = editable.toString()
                if (StringUtils.isPositive(q.ratingMax)) {
                    val isError = StringUtils.isNotPositive(q.ratingMax - q.answerText.length)
                    h.binding.phoneTextInputLayout.isErrorEnabled = isError
                    h.binding.phoneTextInputLayout.error =
                        if (isError) h.binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
            // Kind 3 repeats it for a GridItemViewHolder and PlainTextQuestion, taking the limit
            // from rating.
            3 -> {
                val h = source as GridItemViewHolder
                if (h.binding.requiredFieldLabel.root.visibility == View.VISIBLE) {
                    h.binding.requiredFieldLabel.root.visibility = View.GONE
                    h.binding.content.background = null
                }
                val q = host as PlainTextQuestion
                q.answerText = editable.toString()
                if (StringUtils.isPositive(q.rating)) {
                    val isError = StringUtils.isNotPositive(q.rating - q.answerText.length)
                    h.binding.defaultTextInputLayout.isErrorEnabled = isError
                    h.binding.defaultTextInputLayout.error =
                        if (isError) h.binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
            4 -> {
                // Kind 4 takes a TextInputLayout as source; the end icon is refreshed only while
                // that layout shows no suffix text.
                if (editable != null && (source as TextInputLayout).suffixText == null) {
                    (host as SessionHelper).updateEndIconVisibility()
                }
            }
            5 -> Unit
        }
    }
}
