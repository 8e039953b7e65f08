/*
 * Collects translation events and updates the list screen. The three checks run in order, and each
 * one looks at the event by itself. A success hides the progress view, shows a snackbar with the
 * post's language and redraws that post. An error hides the progress view and shows no message.
 * Any other event, such as loading, shows the progress view.
 */
package app.rooms.streams

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.rooms.streams.ui.StreamsFragment
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.ResultState
import app.chat.model2.SuccessWithStringRes
import app.binding.views.ListScreenBinding
import app.request.RequestBase
import app.ui.showStatusSnackbarWithDefaults

class TranslateResultCollector(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
): suspend (ResultState<RequestBase>) -> Unit {
    override suspend fun invoke(event: ResultState<RequestBase>) {
        when(event){
            is SuccessWithStringRes->{
                val postUi = event.data as RequestBase
                with(binding.progressView as WaitProgress){
                    isVisible = false
                }
                with(binding.getRoot() as CoordinatorLayout){
                    showStatusSnackbarWithDefaults(
                        String.format(fragment.resources.getString(R.string.success_translating_post), postUi.language.displayLanguage),
                        false
                    )
                }
                fragment.adapter.notifyStreamChanged(postUi)
            }
        }
        // Only events that are neither success nor error, such as loading, reach the else branch
        // that shows the spinner.
        when(event){
            is SuccessWithStringRes->{
            }
            is ErrorWithStringRes->{
            }
            else->{
                with(binding.progressView as WaitProgress){
                    isVisible = true
                }
            }
        }
        when(event){
            is ErrorWithStringRes->{
                with(binding.progressView as WaitProgress){
                    isVisible = false
                }
            }
        }

    }
    }
