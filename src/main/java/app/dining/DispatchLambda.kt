/*
 * One callable class serves many unrelated callbacks. The kind value picks a branch, and that
 * branch casts the argument and the target to the types it expects before acting on them. A
 * mismatched kind, target and argument fails with ClassCastException at the first cast. Most
 * branches return Unit, but kind 3 returns a String and kind 4 an IntOffset. Any kind without its
 * own branch, such as 13 or -1, falls through to the dining filter selection.
 */
package app.dining

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.views.ListScreenBinding
import app.settings.cvPushNotificationGroups
import app.settings.SmsNotificationBinding
import app.pagination2.CalendarViewModel
import app.pagination2.MonthEventsLoader
import app.chat.model.NamedValue
import app.dining.model.DiningMenuUI
import com.branelor.media.dining.ui.DiningFragment
import news2.NewsAdapter
import news2.NewsToDetailsAction
import news2.ActionNewsDetailsFragmentToGallery as NewsToGalleryAction
import app.settings.LoadState
import app.settings.TimezoneItem
import app.ui.hideKeyboard
import app.webview.WebDownloadListener
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.media.settings.ui.SMSNotificationFragment
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import java.util.Locale
import kotlin.jvm.internal.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared single-argument callback; [kind] selects which behaviour runs against [target].
 */
class DispatchLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1
        when (kind) {
            9 -> {
                // kind 9: launches one IO coroutine per value from mutableHeader through
                // mutableLoading inclusive, each running MonthEventsLoader with the same list;
                // e.g. bounds 3 and 5 launch three. A null bound launches nothing, and so does a
                // start above the end.
                val list = it as List<*>?
                val viewModel = target as CalendarViewModel
                val from = viewModel.mutableHeader.value
                if (from == null) {
                    return Unit
                }
                val to = viewModel.mutableLoading.value
                if (to == null) {
                    return Unit
                }
                for (i in from..to) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { @Suppress("UNCHECKED_CAST") viewModel.MonthEventsLoader(list as List<String>, i) },
                    )
                }
                return Unit
            }
            12 -> {
                // kind 12: passes the Long to the news view model's onArticleSelected.
                it as Long
                (target as NewsFragment).viewModel
                    .onArticleSelected(it)
                return Unit
            }
            1 -> {
                // kind 1: the first chosen item goes to onSingleSelection, or onCancel runs when
                // nothing is chosen. The multi-selection callback then gets the full list, and the
                // change callback gets it paired with the initial selection.
                it as List<*>
                val dialog = target as SelectionBottomSheetDialog
                if (it.isNotEmpty()) {
                    dialog.onSingleSelection(it.first() as NamedValue)
                } else {
                    dialog.onCancel?.invoke()
                }
                val selected = it.map { item -> item as NamedValue }
                dialog.onMultiSelection(selected)
                dialog.onSelectionChanged(
                    dialog.initSelectedItems.toList().map { item -> item as NamedValue },
                    selected,
                )
                // Without a saving state the dialog closes at once; otherwise it stays open with
                // Done disabled and labelled as saving.
                if (!dialog.options.showSavingState) {
                    dialog.dismiss()
                } else {
                    val button = dialog.doneBinding.btnDone
                    button.isClickable = false
                    button.isEnabled = false
                    button.text = dialog.requireContext()
                        .getString(R.string.saving)
                }
                return Unit
            }
            7 -> {
                val fragment = target as SMSNotificationFragment
                // kind 7: ENABLED and VERIFIED fire the enable callback. DISABLED fires the
                // dismiss callback and resets the state to INITIAL_STATE. The fragment is
                // dismissed in both cases; any other state does nothing.
                when (it as LoadState?) {
                    LoadState.ENABLED, LoadState.VERIFIED -> {
                        fragment.onEnableCallback()
                        fragment.dismiss()
                    }
                    LoadState.DISABLED -> {
                        fragment.onDismissCallback()
                        fragment.dismiss()
                        fragment.viewModel.state.value = LoadState.INITIAL_STATE
                    }
                    else -> {}
                }
                return Unit
            }
            6 -> {
                // kind 6: a null flag is ignored. True shows the progress indicator and hides
                // verification, false does the reverse, and the keyboard is hidden either way.
                if (it == null) {
                    return Unit
                }
                it as Boolean
                val binding = target as SmsNotificationBinding
                binding.root.hideKeyboard()
                binding.clVerify.visibility =
                    if (!it) View.VISIBLE else View.GONE
                binding.progressIndicatorContainer.visibility =
                    if (it) View.VISIBLE else View.GONE
                // The OTP field is reset only when it holds text.
                if (binding.otpView.getText().length > 0) {
                    binding.otpView.reset(false)
                }
                return Unit
            }
            10 -> {
                // kind 10: navigates from the news list to the details of this item.
                it as NewsUI
                val newsViewModel = (target as NewsAdapter).newsViewModel
                newsViewModel.navigate(NewsToDetailsAction(it))
                return Unit
            }
            3 -> {
                // kind 3: accepts only null and returns the target's toString().
                if (it != null) {
                    throw ClassCastException()
                }
                return (target as TypeReference).toString()
            }
            11 -> {
                it as View
                val fragment = target as NewsDetailsDialogFragment
                // kind 11: opens the gallery at the cover image's position in imagesToGallery, and
                // only when the article has gallery images; indexOf gives -1 if the cover is not
                // in that list.
                if (fragment.newsArticle.galleryImages.isNotEmpty()) {
                    val coverImage = fragment.newsArticle.coverImage
                    val index = fragment.imagesToGallery.indexOf(coverImage)
                    fragment.findNavController()
                        .navigate(NewsToGalleryAction(fragment.imagesToGallery, index))
                }
                return Unit
            }
            0 -> {
                // kind 0: stores the menu as selected through SaveMenuCoroutine, then marks every
                // row as changed so all of them are bound again.
                it as DiningMenuUI
                val adapter = target as DiningMenuAdapter
                adapter.viewModel.viewModelScope.launch(
                    block = SaveMenuCoroutine(adapter.viewModel, it),
                )
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                return Unit
            }
            2 -> {
                it as WebView
                // kind 2: configures the WebView, sends downloads to the target callback through
                // WebDownloadListener kind 2, then resumes the view and its timers.
                it.settings.javaScriptEnabled = true
                it.settings.builtInZoomControls = true
                it.settings.displayZoomControls = false
                it.settings.domStorageEnabled = true
                it.isVerticalScrollBarEnabled = false
                it.setDownloadListener(WebDownloadListener(2, target as (String, String) -> Unit))
                it.onResume()
                it.resumeTimers()
                return Unit
            }
            5 -> {
                // kind 5: shows the push notification groups card when true and hides it when
                // false.
                it as Boolean
                val card = (target as ListScreenBinding).cvPushNotificationGroups
                card.visibility = if (it) View.VISIBLE else View.GONE
                return Unit
            }
            8 -> {
                it as String
                val fragment = target as TimezoneListFragment
                val adapter = fragment.adapter
                // kind 8: an empty query restores the full timezone list. Otherwise, names
                // containing the query are kept in their original order, with both sides
                // lowercased under Locale.ROOT; e.g. "east" matches a name containing "East".
                if (it.isEmpty()) {
                    adapter.submitList(fragment.viewModel.timezones.value)
                } else {
                    val timezones = fragment.viewModel.timezones.value
                    val destination = ArrayList<TimezoneItem>()
                    for (element in timezones) {
                        if (element.name.lowercase(Locale.ROOT)
                                .contains(it.lowercase(Locale.ROOT), false)
                        ) {
                            destination.add(element)
                        }
                    }
                    adapter.submitList(destination)
                }
                return Unit
            }
            4 -> {
                // kind 4: converts the Dp state to whole pixels at this density, giving a
                // horizontal offset; e.g. 8.dp at density 2.0 gives IntOffset(16, 0).
                it as Density
                val offset = (target as State<Dp>).value
                return IntOffset(with(it) { offset.roundToPx() }, 0)
            }
            else -> {
                // Any other kind: passes the Long to the dining view model's selectFilter.
                it as Long
                (target as DiningFragment).diningViewModel.selectFilter(it)
                return Unit
            }
        }
    }
}
