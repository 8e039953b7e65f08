/*
 * Sets up a Material bottom sheet dialog when it is shown. kind picks the setup and the fragment
 * class that fragment is cast to, so a kind paired with the wrong fragment throws
 * ClassCastException. Kind 0 and any unlisted kind lock dragging. Kind 1 stretches the sheet to
 * full height and expands it. Kinds 2 and 3 add a done button to the dialog's coordinator and wire
 * its listeners, and kind 4 adds a floating action button and can open the article full screen.
 */
package app.chat2

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.chat.model.NamedValue
import app.filters.actions.FilterClickListener
import app.media.home.ClickDispatcher
import app.selection2.SelectionDialogClickListener
import app.survey.ui.QuestionTextWatcher
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.notification.center.ui.messages.NotificationCenterMessagesBottomSheet
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.selectionbottomdialog.databinding.SelectionDialogDoneButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import runnables.TextChangeRunnable

/**
 * dialog is used for every view lookup except the coordinator in kind 4, and fragment supplies the
 * bindings and options for the chosen setup.
 */
internal class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BottomSheetDialogFragment,
    private val kind: Int
) : DialogInterface.OnShowListener {
    /**
     * Runs after the dialog is shown, so the sheet container and the coordinator can be found by
     * id at this point.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                // If the sheet container is not found, this branch does nothing.
                val view =
                    this.dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    BottomSheetBehavior.from(view).apply {
                        // With dragging off, the user cannot drag the sheet to resize or dismiss
                        // it.
                        this.isDraggable = false
                    }
                    (fragment as RemoveMessageFlagBottomSheetDialog).view?.requestLayout()
                }
                return
            }
            1 -> {
                // Unlike kind 0, a missing sheet container throws here instead of being skipped.
                val view =
                    this.dialog.findViewById<View>(R.id.design_bottom_sheet)!!
                // -1 is MATCH_PARENT, so the sheet fills its parent's height.
                view.layoutParams.height = -1
                val notificationsSheet = fragment as NotificationCenterMessagesBottomSheet
                // The inner views also get MATCH_PARENT so the content fills the taller sheet.
                // binding must already exist, or !! throws.
                notificationsSheet.binding!!.root.layoutParams.height = -1
                notificationsSheet.binding!!.cardView.layoutParams.height = -1
                notificationsSheet.binding!!.contentFrame.layoutParams.height = -1
                val bottomSheetInstance = BottomSheetBehavior.from(view)
                // 3 is STATE_EXPANDED. With skipCollapsed set, hiding from the expanded state goes
                // straight to hidden without stopping at collapsed.
                bottomSheetInstance.state = 3
                bottomSheetInstance.skipCollapsed = true
                notificationsSheet.view?.requestLayout()
            }
            2 -> {
                // If no coordinator is found, inflation still succeeds, but the !! on addView
                // below throws.
                val coordinator =
                    this.dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                (fragment as SelectionBottomSheetDialog).let { selectionBottomSheetDialog ->
                    val inflater = selectionBottomSheetDialog.layoutInflater
                    // Inflating against the coordinator without attaching gives the root layout
                    // params for that parent. The root is then added by hand below.
                    val backgroundBinding =
                        SelectionDialogDoneButtonBinding.inflate(inflater, coordinator, false)
                    // This is stored before the click listener is set below, because that code
                    // reads doneBinding back from the fragment.
                    selectionBottomSheetDialog.doneBinding = backgroundBinding
                    coordinator!!.addView(backgroundBinding.root)
                    // Posting defers the runnable until after the work already queued on the main
                    // thread, when the button is already in the hierarchy.
                    backgroundBinding.root.post(
                        SelectionRunnable(
                            28,
                            selectionBottomSheetDialog
                        )
                    )
                    if (selectionBottomSheetDialog.selectionOptions().showSaveLabel) {
                        backgroundBinding.continueSelectionButton.text =
                            selectionBottomSheetDialog.getString(R.string.save)
                    }
                    if (selectionBottomSheetDialog.selectionOptions().isSearchEnabled) {
                        val searchLayout: View = selectionBottomSheetDialog.binding.tilSearch
                        // The enclosing condition is already true, so the search layout is always
                        // made visible here.
                        searchLayout.visibility =
                            if (selectionBottomSheetDialog.selectionOptions().isSearchEnabled) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        selectionBottomSheetDialog.binding.folderNameResetInput.onFocusChangeListener =
                            FocusChangeListener(
                                3,
                                selectionBottomSheetDialog
                            )
                        // map copies the adapter's items as they are at show time, so later list
                        // updates don't reach the watcher's list. Any item that is not a
                        // NamedValue throws.
                        val items = selectionBottomSheetDialog.adapter.currentList.map { it as NamedValue }
                        selectionBottomSheetDialog.binding.folderNameResetInput.addTextChangedListener(
                            QuestionTextWatcher(
                                5,
                                items,
                                selectionBottomSheetDialog
                            )
                        )
                    }
                    selectionBottomSheetDialog.doneBinding.continueSelectionButton.setOnClickListener(
                        SelectionDialogClickListener(
                            selectionBottomSheetDialog,
                            1
                        )
                    )
                }
            }
            3 -> {
                val coordinator =
                    this.dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                (fragment as FiltersBottomSheetDialog).let { selectionBottomSheetDialog ->
                    LayoutInflater.from(selectionBottomSheetDialog.requireContext()).inflate(
                        R.layout.filters_dialog_done_button,
                        coordinator,
                        false
                    ).let { doneView ->
                        val bDoneView = ViewBindings.findChildViewById<MaterialButton>(doneView, R.id.b_done)
                            ?: throw NullPointerException("Missing required view with ID: ${doneView.resources.getResourceName(R.id.b_done)}")
                        // The layout root must be a FrameLayout for this cast. The b_done child
                        // was required above, which throws a NullPointerException naming the
                        // missing id.
                        val root = doneView as FrameLayout
                        val filtersDialogDoneButtonBinding = DoneButtonBinding(root, bDoneView, 2)
                        bDoneView.setOnClickListener(
                            FilterClickListener(
                                selectionBottomSheetDialog,
                                1
                            )
                        )
                        coordinator!!.addView(root)
                        // The runnable gets the fragment and the hand-built binding, and it runs
                        // after the root has been added to the coordinator.
                        root.post(
                            FilterDoneRunnable(
                                10,
                                selectionBottomSheetDialog,
                                filtersDialogDoneButtonBinding
                            )
                        )
                    }
                }
            }
            4 -> {
                // The coordinator comes from the dialog passed to onShow. A null argument, or one
                // that is not a BottomSheetDialog, throws.
                val coordinator =
                    (dialog as BottomSheetDialog).findViewById<CoordinatorLayout>(R.id.coordinator)
                val view =
                    this.dialog.findViewById<View>(R.id.design_bottom_sheet)

                (fragment as NewsDetailsDialogFragment).let { newsFragment ->
                    val context: Context = newsFragment.requireContext()
                    val layoutFromUsage: View =
                        LayoutInflater.from(context).inflate(R.layout.fab_news, coordinator, false)
                    // The inflated root must be a FloatingActionButton, and the fragment keeps it
                    // in fab.
                    newsFragment.fab = layoutFromUsage as FloatingActionButton
                    // With no coordinator the button is not added, but its listener and posted
                    // runnable are still set up.
                    coordinator?.addView(newsFragment.fab)
                    newsFragment.fab.setOnClickListener(ClickDispatcher(18, newsFragment))
                    newsFragment.fab.post(TextChangeRunnable(18, newsFragment))
                    // Full screen needs both the article's flag and a found sheet container.
                    // Otherwise the sheet keeps its default height and state.
                    if (newsFragment.newsArticle.shouldOpenFullScreen && view != null) {
                        val behavior = BottomSheetBehavior.from(view)
                        view.layoutParams.height = -1
                        newsFragment.binding!!.scrollView.layoutParams.height = -1
                        newsFragment.binding!!.webView.layoutParams.height = -1
                        // fillViewport stretches the scroll view's child to at least the viewport
                        // height.
                        newsFragment.binding!!.scrollView.isFillViewport = true
                        val webViewFrame: View = newsFragment.binding!!.flWebviewNews
                        val layoutParams = webViewFrame.layoutParams as ConstraintLayout.LayoutParams
                        // Pinning the web view frame's bottom to the root's bottom lets it reach
                        // the bottom edge. Reassigning layoutParams makes the view apply the
                        // change.
                        layoutParams.bottomToBottom = newsFragment.binding!!.root.id
                        webViewFrame.layoutParams = layoutParams
                        behavior.state = 3
                    }
                }
                return
            }
            else -> {
                val view =
                    this.dialog.findViewById<View>(R.id.design_bottom_sheet)
                // This matches kind 0, but every unlisted kind must pair with a
                // DocumentsBottomSheetDialog.
                if (view != null) {
                    BottomSheetBehavior.from(view).apply {
                        this.isDraggable = false
                    }
                    (fragment as DocumentsBottomSheetDialog).view?.requestLayout()
                }
            }
        }
    }
}
