/*
 * Applies one ThreadMode value to the chat thread screen. It switches on the mode's ordinal and
 * shows, hides or fills views in the passed ChatThreadBinding and in the fragment's own binding.
 * create stores the incoming mode in state and invoke runs the body at once, so every value gets a
 * fresh instance and never suspends. Ordinal 1 also starts message collection, fills either the
 * classroom header or the toolbar title, and starts observing message items. Ordinal 3 closes the
 * enclosing bottom sheet for classroom chats. Any ordinal other than 0, 1 or 3 hides everything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.ui.screens.ChatThreadBinding
import app.core.extensions.orFalse
import kotlin.throwOnFailure

class ThreadStateCollector(
    completion: Continuation<Any?>?,
    val binding: ChatThreadBinding,
    val fragment: MessagesThreadFragment,
) : SuspendLambda(2, completion), Function2<ThreadMode, Continuation<Any?>, Any?> {
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = ThreadStateCollector(completion as Continuation<Any?>, binding, fragment)
        collector.state = value
        return collector
    }

    override fun invoke(p1: ThreadMode, p2: Continuation<Any?>): Any? {
        val collector = create(p1, p2) as ThreadStateCollector
        collector.invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The branch is chosen by ordinal, not by constant, so reordering the ThreadMode constants
        // changes which branch each mode takes.
        when ((this.state as ThreadMode).ordinal) {
            // Ordinal 0 only shows views and never hides the contact search or recipient list.
            0 -> {
                binding.rvMessages.visibility = View.VISIBLE
                binding.containerForm.visibility = View.VISIBLE
                binding.recipientBar.visibility = View.VISIBLE
                binding.headerTitle.visibility = View.VISIBLE
            }
            1 -> {
                // This call and the messageItems observe at the end of the branch happen again
                // every time ordinal 1 arrives.
                em.z_2.u(h2.c0_2.j(fragment.viewLifecycleOwner)) { fragment.messagesCollectCoroutine() }
                binding.rvMessages.visibility = View.VISIBLE
                binding.searchViewContacts.visibility = View.GONE
                binding.rvRecipient.visibility = View.GONE
                binding.containerForm.visibility = View.VISIBLE
                binding.recipientBar.visibility = View.GONE

                // Classroom chats fill the classroom header and its listeners; other chats fill
                // the toolbar title, the attribution views and the menu.
                if (fragment.viewModel.isClassroomChat) {
                    val button = fragment.binding
                    // Both header paths do nothing when the fragment's binding is null.
                    if (button != null) {
                        button.ncBackButton.setOnClickListener(
                            ThreadClickListener(fragment, 1)
                        )
                        val threadUI = fragment.viewModel.thread.value as ThreadUI?

                        if (threadUI != null) {
                            button.tvNcClassName.text = "${threadUI.className} | ${threadUI.wards}"
                            button.tvNcGoogleAttribution.visibility =
                                if ((fragment.viewModel.thread.value as ThreadUI?)?.translateMessages.orFalse()) View.VISIBLE else View.GONE
                            button.ivNcGoogleAttribution.visibility =
                                if ((fragment.viewModel.thread.value as ThreadUI?)?.translateMessages.orFalse()) View.VISIBLE else View.GONE
                            val peopleName = threadUI.participants.map { it.getFullName() }
                            // Number of participants beyond the four that are listed by name
                            val onlyFirstValue = peopleName.size - 4
                            // Six names a to f give onlyFirstValue 2 and the text "a, b, c, d,
                            // +2". With four or fewer names the limit is never exceeded, so no
                            // truncation text is added.
                            val overflowText = "+$onlyFirstValue"
                            val text = peopleName.joinToString(
                                limit = 4,
                                truncated = (if (onlyFirstValue > 0) overflowText else null) ?: "",
                                transform = { it }
                            )
                            button.tvNcParticipants.text = text
                            button.tvNcGroupIndicator.visibility =
                                if (threadUI.isGroupChat) View.VISIBLE else View.GONE
                            button.ncHeaderContainer.setOnClickListener(
                                ThreadClickListener(fragment, 3)
                            )
                        }
                    }
                } else {
                    val button = fragment.binding
                    if (button != null) {
                        // Uses the thread title unless it is null or blank, otherwise
                        // threadName(). If the thread has no value, the header text is set to
                        // null.
                        val peopleName =
                            (fragment.viewModel.thread.value as ThreadUI?)?.title
                                ?.takeIf { it.isNotBlank() }
                                ?: (fragment.viewModel.thread.value as ThreadUI?)?.threadName()
                        button.headerTitle.text = peopleName
                        button.headerTitle.visibility = View.VISIBLE
                        button.translationAttribution.visibility =
                            if ((fragment.viewModel.thread.value as ThreadUI?)?.translateMessages.orFalse()) View.VISIBLE else View.GONE
                        button.ivGoogleAttribution.visibility =
                            if ((fragment.viewModel.thread.value as ThreadUI?)?.translateMessages.orFalse()) View.VISIBLE else View.GONE
                        with(button.toolbar) {
                            // The menu is inflated only when it has no visible items, so repeated
                            // ordinal-1 values do not add the menu items twice.
                            if (!menu.hasVisibleItems()) {
                                inflateMenu(R.menu.thread_menu)
                                val moreIcon = menu.findItem(R.id.moreItem)
                                moreIcon.setOnMenuItemClickListener(MenuItemClickHandler(0, fragment))
                            }
                        }
                    }
                }
                // Observation is tied to the view lifecycle owner, not to the fragment.
                fragment.viewModel.messageItems.observe(fragment.viewLifecycleOwner, MessagesThreadAdapterObserver(fragment, 1))
            }
            // Ordinal 3 changes no views. It only acts for classroom chats.
            3 -> {
                if (fragment.viewModel.isClassroomChat) {
                    // Walks up through the nav host to its parent bottom sheet. A null at either
                    // level skips the dismiss, but a parent of another type fails the cast.
                    val parent = fragment.parentFragment as NavHostFragment?
                    (parent?.parentFragment as BottomSheetDialogFragment?)?.dismiss()
                    val hostViewModel = fragment.hostViewModel.value
                    // The decompiled launch of the host's visibility toggle: show the bottom menu again.
                    hostViewModel.setBottomMenuVisible(true)
                }
            }
            else -> {
                // The fallback hides the lists, the recipient bar and the header, and it clears
                // the toolbar menu. containerForm is left as it was.
                binding.searchViewContacts.visibility = View.GONE
                binding.rvMessages.visibility = View.GONE
                binding.recipientBar.visibility = View.GONE
                binding.toolbar.menu.clear()
                binding.headerTitle.visibility = View.GONE
                binding.rvRecipient.visibility = View.GONE
            }
        }
        return Unit
    }
}
