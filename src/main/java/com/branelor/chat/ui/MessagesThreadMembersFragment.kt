/*
 * Lists the members of one message thread under a toolbar. onCreate asks the view model to load
 * recipients for the thread id taken from the navigation arguments. onCreateView checks the three
 * required views before building the binding. onViewCreated collects sessionState and pushes each
 * members update into the list adapter, with every observer bound to the view lifecycle owner.
 */
package com.branelor.chat.ui

import app.breadcrumb.ClickHandler
import androidx.lifecycle.Observer
import app.chat2.MembersThreadCollector
import app.chat2.MessagesThreadMembersFragmentArgs
import app.chat2.MessagesThreadViewModel
import app.chat.messages.RecipientListAdapter
import app.ui.screens.ToolbarLayoutBinding
import com.branelor.chat.ui.models.RecipientUI
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessagesThreadMembersFragment : Hilt_MessagesThreadMembersFragment() {

    /**
     * Non-null only after onCreateView has found all three required views.
     */
    var binding: ToolbarLayoutBinding? = null
    /**
     * Read lazily from the fragment's arguments; the first access throws if the arguments are
     * absent.
     */
    val navArgs by navArgs<MessagesThreadMembersFragmentArgs>()
    val viewModel by viewModels<MessagesThreadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so the load is not repeated when the view is rebuilt.
        viewModel.loadRecipients(navArgs.threadId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.messages_thread_members_fragment, container, false)
        // Each required child is looked up in turn; id keeps the first one that is missing
        var id = R.id.appBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            id = R.id.rv_members
            val rvMembers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_members)
            if (rvMembers != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    val root = view as CoordinatorLayout
                    binding = ToolbarLayoutBinding(root, rvMembers, toolbar, 1)
                    return root
                }
            }
        }
        // Example: with rv_members missing, id is R.id.rv_members here and the exception names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        android.support.v4.media.session.c_2.X(
            viewModel.sessionState, viewLifecycleOwner,
            MembersThreadCollector(this, null), 6
        )

        // A new adapter is made for each view, before the observer is registered. That way every
        // members update has a target, including the current value LiveData delivers as soon as
        // the observer becomes active.
        val recipientListAdapter = RecipientListAdapter()
        viewModel.members.observe(
            viewLifecycleOwner,
            Observer<List<RecipientUI>> { recipientListAdapter.submitList(it) }
        )

        binding?.run {
            recycler.adapter = recipientListAdapter

            toolbar.setNavigationOnClickListener(
                ClickHandler(10, this@MessagesThreadMembersFragment)
            )
        }
    }
}
