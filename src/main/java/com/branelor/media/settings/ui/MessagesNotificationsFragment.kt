/*
 * Shows the messages notification settings: an email notification switch below a toolbar.
 * onCreateView verifies every view in the layout and stores a binding holding the switch, the
 * toolbar and a separator. onViewCreated uses that binding to route the toolbar's navigation and
 * the switch's clicks to one listener class, distinguished by selector. It then collects the view
 * model's state and logs a section-viewed event.
 */
package com.branelor.media.settings.ui

import android.os.Bundle

import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.FormBinding
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Reflection
import producers.ProducerLambda
import app.settings.MessagesNotificationsClickListener as MessagesClickListener
import app.settings.MessagesSwitchUpdater as MessagesStateCollector
import app.settings.NotificationsViewModel
import viewmodelfactories.ViewModelFactoryLambda
import app.submit.assignment.StateValueLambda

@AndroidEntryPoint
class MessagesNotificationsFragment : Hilt_MessagesNotificationsFragment() {

    /**
     * This is set only when onCreateView finds every required view. Both uses in onViewCreated
     * skip their step when it is null.
     */
    var binding: FormBinding? = null

    // Scoped to an owner that is resolved lazily on first access.
    val messagesViewModel: NotificationsViewModel by run {
        val ownerProducer = ProducerLambda(5, this)
        // Here the lazy wraps a lambda that invokes ProducerLambda(6, ...) and casts its result,
        // instead of taking the producer directly. The owner is still computed once, on first use,
        // without synchronization.
        val ownerLazy = lazy(kotlin.LazyThreadSafetyMode.NONE) { ProducerLambda(6, ownerProducer)() as androidx.lifecycle.ViewModelStoreOwner }
        c_2.j(
            this,
            Reflection.getOrCreateKotlinClass(NotificationsViewModel::class.java),
            StateValueLambda(ownerLazy, 16),
            StateValueLambda(ownerLazy, 17),
            ViewModelFactoryLambda(13, this, ownerLazy)
        )
    }

    /**
     * The layout is inflated without attaching it and the ids are checked from appBarLayout to
     * viewSeparator. The first missing id is reported in the exception. For example, if
     * tv_email_desc is absent, the lookups from appBarLayout through toolbar succeed and the error
     * names tv_email_desc.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.messages_notifications_fragment, group, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = R.id.appBarLayout
        if ((com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            missingId = R.id.cv_email_notification
            if ((com.bumptech.glide.c_2.t(R.id.cv_email_notification, view) as MaterialCardView?) != null) {
                missingId = R.id.switch_email_notification
                val emailSwitch = com.bumptech.glide.c_2.t(R.id.switch_email_notification, view) as SwitchMaterial?
                if (emailSwitch != null) {
                    missingId = R.id.switchList
                    if ((com.bumptech.glide.c_2.t(R.id.switchList, view) as NestedScrollView?) != null) {
                        missingId = R.id.toolbar
                        val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as MaterialToolbar?
                        if (toolbar != null) {
                            missingId = R.id.tv_email_desc
                            if ((com.bumptech.glide.c_2.t(R.id.tv_email_desc, view) as MaterialTextView?) != null) {
                                missingId = R.id.tv_email_notification_subtitle
                                if ((com.bumptech.glide.c_2.t(R.id.tv_email_notification_subtitle, view) as MaterialTextView?) != null) {
                                    missingId = R.id.tv_email_notification_title
                                    if ((com.bumptech.glide.c_2.t(R.id.tv_email_notification_title, view) as MaterialTextView?) != null) {
                                        missingId = R.id.tv_rooms_notification
                                        if ((com.bumptech.glide.c_2.t(R.id.tv_rooms_notification, view) as MaterialTextView?) != null) {
                                            missingId = R.id.viewSeparator
                                            val separator: View? = com.bumptech.glide.c_2.t(R.id.viewSeparator, view)
                                            if (separator != null) {
                                                // The layout's root must be a ConstraintLayout. The
                                                // binding keeps only the email switch, the toolbar
                                                // and the separator.
                                                val layout = view as ConstraintLayout
                                                binding = FormBinding(layout, emailSwitch, toolbar, separator, 17)
                                                return layout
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and the switch share one listener class, told apart by selectors 0 and 1.
        // The switch gets only a click listener here, with no checked-change listener.
        binding?.let {
            (it.secondaryView as MaterialToolbar).setNavigationOnClickListener(MessagesClickListener(this, 0))
        }
        binding?.let {
            (it.primaryView as SwitchMaterial).setOnClickListener(MessagesClickListener(this, 1))
        }
        // This collection runs whether or not the binding was set.
        c_2.X(messagesViewModel.state, viewLifecycleOwner, MessagesStateCollector(this, null), 6)
        // The event is logged on every onViewCreated with no condition, unlike the announcements
        // screen, which requires announcements to be enabled.
        messagesViewModel.analytics.logSectionViewed(MESSAGES_NOTIFICATION_PREFERENCES_SECTION_VIEWED)
    }

    companion object {
        /**
         * This event name is passed to the view model's analytics each time the view is created.
         */
        const val MESSAGES_NOTIFICATION_PREFERENCES_SECTION_VIEWED =
            "messages_notification_preferences_section_viewed"
    }
}
