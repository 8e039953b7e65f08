/*
 * A two-argument function object that, depending on kind, renders one of several composables or
 * handles a select-question or bottom-sheet selection event. The constructor stores three untyped
 * values. invoke casts them, and its own two arguments, to the types that kind expects, so a
 * caller must pair each kind with matching values or a ClassCastException is thrown. The rendering
 * kinds use p1 as the Composer and ignore p2, while kinds 2 and 6 use both arguments. Every branch
 * returns Unit to satisfy the Any return type.
 */
package app.chat2

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import capture.ScreenshotState
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import dialogues.DialoguesRow
import formbinding.ItemSelectQuestionBinding
import formmodels.Answer
import formmodels.Option
import formmodels.Question
import formui.QuestionAdapter
import home.MainContent
import kotlinx.coroutines.launch
import mainscreen.MainUiState
import screenshot.ScreenshotErrorScreen
import sizing.SizingConfig
import toolbar.ToolbarTitle
import app.utils.StringUtils
import kotlin.jvm.internal.Ref

class ActionHandler(
    private val ownerRef: Any,
    private val param2: Any,
    private val param3: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any {

    // The extra flag is ignored; only kind selects the action.
    constructor(ownerRef: Any, param2: Any, param3: Any, flags: Int, kind: Int) :
        this(ownerRef, param2, param3, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            com.bumptech.glide.c_2.j(
                ownerRef as ChatUiState,
                param2 as (Any?) -> Any?,
                param3 as () -> Any?,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        1 -> {
            com.bumptech.glide.c_2.c(
                ownerRef as ChatUiState,
                param2 as (Any?, Any?, Any?) -> Any?,
                param3 as () -> Any?,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        2 -> {
            // Option selection in a select question
            val option = p1 as Option
            val count = p2 as Int
            val binding = ownerRef as ItemSelectQuestionBinding
            // The count badge and the title follow the same StringUtils.isPositive test. When it
            // holds, the badge shows the count and the title reads options_selected; otherwise the
            // badge is gone and the title reads select_option.
            binding.tvSelectedOptionsCount.visibility = if (StringUtils.isPositive(count)) View.VISIBLE else View.GONE
            binding.tvSelectedOptionsCount.text = count.toString()
            val multi = binding.container.context.getString(R.string.options_selected).takeIf { StringUtils.isPositive(count) }
            val title = multi ?: binding.container.context.getString(R.string.select_option)
            (binding.tvSelectOption as AppCompatCheckedTextView).setText(title)
            val vm = param2 as QuestionAdapter
            val question = param3 as Question
            val answer = Answer(question.id, 10, null, option.id)
            // The save runs in the view model's scope rather than the view's, so it is not tied to
            // this row staying bound.
            vm.viewModel.viewModelScope.launch {
                vm.viewModel.saveAnswer(answer)
            }
            Unit
        }

        3 -> {
            ScreenshotErrorScreen(
                ownerRef as ScreenshotState,
                param2 as (Any?) -> Any?,
                param3 as (Any?, Any?) -> Any?,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }

        4 -> {
            DialoguesRow(
                ownerRef as String,
                param2 as Modifier,
                param3 as (Any?, Any?) -> Any?,
                p1 as Composer,
                updateChangedFlags(49),
            )
            Unit
        }

        5 -> {
            ToolbarTitle(
                ownerRef as String,
                param2 as Modifier,
                param3 as SizingConfig,
                p1 as Composer,
                updateChangedFlags(385),
            )
            Unit
        }

        6 -> {
            val allOptions = p1 as List<*>
            val selectedOptions = p2 as List<*>
            val fragment = ownerRef as MainActivity
            val ref = param2 as Ref.BooleanRef
            val dialog = param3 as SelectionBottomSheetDialog
            // onOptionsSelected runs in a coroutine on the activity's lifecycleScope, so the work
            // is cancelled when that activity is destroyed, and invoke returns before it finishes.
            fragment.lifecycleScope.launch {
                fragment.onOptionsSelected(allOptions, selectedOptions, ref, dialog)
            }
            Unit
        }

        else -> {
            MainContent(
                ownerRef as MainUiState,
                param2 as (Any?) -> Any?,
                param3 as i0.l,
                p1 as Composer,
                updateChangedFlags(1),
            )
            Unit
        }
    }
}
