/*
 * Shows the details of one message passed in the navigation arguments: its text or first
 * attachment name, plus separate seen and sent lists, each with a dropdown arrow. onCreateView
 * looks up every required view, fails with the id of the first one missing, and stores the views
 * it needs in a binding. onViewCreated starts the message update in the view model scope and fills
 * in the message text. It then attaches one adapter per list and starts the list, expand and
 * item-state observers with the view lifecycle scope. Both adapters share the view model and
 * differ only in their boolean flag.
 */
package com.branelor.chat.ui.messageinfo

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.RecordAudioBinding
import app.chat.messages.SeenSentAdapter
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.TimeAgo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.launchdarkly.sdk.android.E_2
import app.auth.countryselector.FlowCollectors
import app.chat.threaddetails.ApplyMessageUpdate
import app.chat.threaddetails.ChatViewModel
import app.chat.threaddetails.DetailsClickListener
import kotlinx.coroutines.launch
import app.chat.threaddetails.ItemStateObserver
import app.chat.threaddetails.MessageDetailsArgs
import messagedetails.MessageEventsObserver
import app.chat.threaddetails.SeenExpandObserver
import app.chat.threaddetails.SeenListObserver
import app.chat.threaddetails.SentExpandObserver
import app.chat.threaddetails.SentListObserver

public class MessagesThreadDetailsFragment : Hilt_MessagesThreadDetailsFragment() {
    /**
     * Set only by onCreateView, and only when every required view was found; onViewCreated does
     * nothing while it is null.
     */
    var _binding: RecordAudioBinding? = null

    val binding get() = _binding

    /**
     * Alias for viewModel; both names reach the same view model instance.
     */
    val messageDetailsViewModel get() = viewModel

    val viewModel: ChatViewModel by viewModels()
    private val navArgs: MessageDetailsArgs by navArgs()
    /**
     * Adapter for the seen list, built with true; adapter2 serves the sent list and is built with
     * false. Both are replaced each time a view is created.
     */
    lateinit var adapter: SeenSentAdapter
    lateinit var adapter2: SeenSentAdapter


    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_message_details, viewGroup, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appBarLayout
        val appBarLayout: AppBarLayout? = com.bumptech.glide.c_2.t(R.id.appBarLayout, inflate) as AppBarLayout?
        if (appBarLayout != null) {
            // missingId is advanced before each lookup, so when a lookup returns null the nested
            // ifs fall through to the throw below with exactly that view's id.
            missingId = R.id.cardMessage
            // The message card must exist even though it is not passed to the binding, and the
            // same holds for tvMessageLabel and tvMessageSentLabel further down.
            val cardView: CardView? = com.bumptech.glide.c_2.t(R.id.cardMessage, inflate) as CardView?
            if (cardView != null) {
                missingId = R.id.iv_attachment_size
                val ivAttachmentSize: ImageView? =
                    com.bumptech.glide.c_2.t(R.id.iv_attachment_size, inflate) as ImageView?
                if (ivAttachmentSize != null) {
                    missingId = R.id.iv_dropdown_arrow
                    val ivDropdownArrow: ImageView? =
                        com.bumptech.glide.c_2.t(R.id.iv_dropdown_arrow, inflate) as ImageView?
                    if (ivDropdownArrow != null) {
                        missingId = R.id.iv_dropdown_arrow_sent
                        val ivDropdownArrowSent: ImageView? =
                            com.bumptech.glide.c_2.t(R.id.iv_dropdown_arrow_sent, inflate) as ImageView?
                        if (ivDropdownArrowSent != null) {
                            missingId = R.id.rvSeen
                            val rvSeen: RecyclerView? = com.bumptech.glide.c_2.t(R.id.rvSeen, inflate) as RecyclerView?
                            if (rvSeen != null) {
                                missingId = R.id.rvSent
                                val rvSent: RecyclerView? = com.bumptech.glide.c_2.t(R.id.rvSent, inflate) as RecyclerView?
                                if (rvSent != null) {
                                    missingId = R.id.seen_card
                                    val seenCard: CardView? = com.bumptech.glide.c_2.t(R.id.seen_card, inflate) as CardView?
                                    if (seenCard != null) {
                                        missingId = R.id.sent_card
                                        val sentCard: CardView? = com.bumptech.glide.c_2.t(R.id.sent_card, inflate) as CardView?
                                        if (sentCard != null) {
                                            missingId = R.id.timestamp
                                            val timestamp: TimeAgo? = com.bumptech.glide.c_2.t(R.id.timestamp, inflate) as TimeAgo?
                                            if (timestamp != null) {
                                                missingId = R.id.toolbar
                                                val toolbar: MaterialToolbar? = com.bumptech.glide.c_2.t(R.id.toolbar, inflate) as MaterialToolbar?
                                                if(toolbar!=null) {
                                                    missingId = R.id.tvMessage
                                                    val tvMessage: androidx.appcompat.widget.AppCompatTextView? =
                                                        com.bumptech.glide.c_2.t(R.id.tvMessage, inflate) as androidx.appcompat.widget.AppCompatTextView?;
                                                    if (tvMessage != null) {
                                                        missingId = R.id.tvMessageLabel
                                                        val tvMessageLabel: TextView? =
                                                            com.bumptech.glide.c_2.t(R.id.tvMessageLabel, inflate) as TextView?;
                                                        if (tvMessageLabel != null) {
                                                            missingId = R.id.tvMessageSentLabel
                                                            val tvMessageSentLabel: TextView? =
                                                                com.bumptech.glide.c_2.t(R.id.tvMessageSentLabel, inflate) as TextView?;
                                                            if (tvMessageSentLabel != null) {
                                                                // The root must be a ConstraintLayout or this cast
                                                                // throws; this return is the only exit other than
                                                                // the throw at the end.
                                                                _binding =
                                                                    RecordAudioBinding(
                                                                        inflate as ConstraintLayout,
                                                                        ivAttachmentSize,
                                                                        ivDropdownArrow,
                                                                        ivDropdownArrowSent,
                                                                        rvSeen,
                                                                        rvSent,
                                                                        seenCard,
                                                                        sentCard,
                                                                        timestamp,
                                                                        toolbar,
                                                                        tvMessage
                                                                    )
                                                                return inflate
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a layout without rvSent
        // reports the rvSent resource name here.
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are collected against the view lifecycle owner, with this fragment and null given
        // to the observer.
        FlowCollectors.collectWithLifecycle(messageDetailsViewModel.events, viewLifecycleOwner, MessageEventsObserver(this, null))
        binding?.apply {
            val detailsViewModel = messageDetailsViewModel
            // Launched in viewModelScope, so the update keeps running after the view is destroyed
            // and stops only when the view model is cleared.
            detailsViewModel.viewModelScope.launch { ApplyMessageUpdate(detailsViewModel, navArgs.item)() }
            // A message with attachments shows only its first file name. The list is non-empty in
            // that branch, so first() cannot throw.
            tvMessage.text = if(navArgs.item.messageAttachments.isEmpty()){
                navArgs.item.content
            }else{
                navArgs.item.messageAttachments.first().fileName
            }
            val string: String = getString(R.string.title_messages_list_fragment)
            // Announces the messages list title to accessibility services each time the view is
            // created.
            root.announceForAccessibility(string)
            // The same listener class serves the toolbar and both dropdown arrows, each instance
            // built with its own integer.
            toolbar.setNavigationOnClickListener(DetailsClickListener(this@MessagesThreadDetailsFragment, 0))
            this@MessagesThreadDetailsFragment.adapter = SeenSentAdapter(messageDetailsViewModel, true)
            adapter2 = SeenSentAdapter(messageDetailsViewModel, false)
            // Both adapters are bound to their lists before any of the observers below is handed
            // the binding and this fragment.
            rvSeen.adapter = this@MessagesThreadDetailsFragment.adapter
            rvSent.adapter = adapter2
            val viewLifecycle:LifecycleOwner = viewLifecycleOwner
            // Each list and expand observer is passed the lifecycleScope of the view lifecycle
            // owner read at that point, so a recreated view supplies a new scope.
            em.z_2.u(viewLifecycle.lifecycleScope, null, null, SeenListObserver(this, this@MessagesThreadDetailsFragment), 3)
            val viewLifecycleSent:LifecycleOwner = viewLifecycleOwner
            em.z_2.u(viewLifecycleSent.lifecycleScope, null, null, SentListObserver(this, this@MessagesThreadDetailsFragment), 3)
            // binding!! re-reads the property. It is non-null here because this block runs only
            // for a non-null binding and nothing in the shown code clears it.
            binding!!.iv_dropdown_arrow.setOnClickListener(DetailsClickListener(this@MessagesThreadDetailsFragment, 1))
            val viewLifecycleStart:LifecycleOwner = viewLifecycleOwner
            em.z_2.u(viewLifecycleStart.lifecycleScope, null, null, SeenExpandObserver(this, this@MessagesThreadDetailsFragment), 3)
            val viewLifecycleStartOwner:LifecycleOwner = viewLifecycleOwner
            em.z_2.u(viewLifecycleStartOwner.lifecycleScope, null, null, SentExpandObserver(this, this@MessagesThreadDetailsFragment), 3)

            // Only the starting drawable is chosen here, from the current value of isSearchOpen:
            // the expanded icon when it is true, the plain arrow otherwise.
            val drawable = if (messageDetailsViewModel.isSearchOpen.value) {
                E_2.s(requireContext(), R.drawable.ic_dropdown_black_expanded)
            } else {
                E_2.s(requireContext(), R.drawable.ic_dropdown_arrow_black)
            }
            binding!!.iv_dropdown_arrow_sent.background = drawable
            binding!!.iv_dropdown_arrow_sent.setOnClickListener(DetailsClickListener(this@MessagesThreadDetailsFragment, 2))
            val viewLifecycleStartObserver:LifecycleOwner = viewLifecycleOwner
            // ItemStateObserver is started last, after both lists, both arrows and all click
            // listeners are in place.
            em.z_2.u(viewLifecycleStartObserver.lifecycleScope, null, null, ItemStateObserver(this, this@MessagesThreadDetailsFragment), 3)
        }

    }
}
