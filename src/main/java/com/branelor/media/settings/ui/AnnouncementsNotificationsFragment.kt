/*
 * Inflates the announcements notification settings screen, checks that every required view is
 * present and wires the switches, button and toolbar to two view models. onCreateView must run
 * first, because it stores the binding that onViewCreated reads, and it throws if any expected
 * view is absent. onViewCreated shows or hides the SMS card based on the settings view model and
 * logs a section-viewed event when announcements are enabled. It then attaches listeners and
 * starts two collectors and an observer, handing each this fragment and, for most, the binding.
 */
package com.branelor.media.settings.ui

import android.os.Bundle

import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.ContentCardBinding
import clickwrappers.FunctionClickListener
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Reflection
import lambdas.BindingClickListener
import app.callbacks.LambdaAdapter as FunctionObserver
import producers.ProducerLambda
import settings.AnnouncementsClickListener
import app.settings.AnnouncementsCollector
import app.settings.AnnouncementsSwitchUpdater as AnnouncementsStateCollector
import app.settings.SmsVerificationClickListener as AnnouncementsSwitchUpdater
import app.settings.NotificationPreferenceObserver as AnnouncementsSwitchesCollector
import app.settings.AnnouncementsViewModelLambda
import app.settings.ContactVerificationViewModel
import app.settings.NotificationChannelToggleListener
import app.settings.SettingsViewModel
import viewmodelfactories.ViewModelFactoryLambda
import app.submit.assignment.StateValueLambda

/**
 * The class is marked as a Hilt entry point and extends the generated Hilt_ base class, which is
 * what Hilt requires when the base class is named explicitly.
 */
@AndroidEntryPoint
class AnnouncementsNotificationsFragment : Hilt_AnnouncementsNotificationsFragment() {

    /**
     * This is set only by a successful onCreateView and stays null if that method throws. When it
     * is null, onViewCreated skips all of its wiring except the final state collector.
     */
    var binding: ContentCardBinding? = null

    // Scoped to an owner that is resolved lazily on first access.
    val announcementsViewModel: SettingsViewModel by run {
        // The owner producer is called with selector 3. Its result is wrapped below so the owner
        // is computed once, on first use.
        val ownerProducer = AnnouncementsViewModelLambda(this, 3)
        // LazyThreadSafetyMode.NONE does no synchronization, so the first access must not race
        // across threads.
        val ownerLazy = lazy(kotlin.LazyThreadSafetyMode.NONE, ProducerLambda(2, ownerProducer) as () -> androidx.lifecycle.ViewModelStoreOwner)
        // The same ownerLazy goes to both StateValueLambda instances and to the factory, so all
        // three share one owner instance. The value returned here becomes the property delegate.
        c_2.j(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel::class.java),
            StateValueLambda(ownerLazy, 12), StateValueLambda(ownerLazy, 13),
            ViewModelFactoryLambda(11, this, ownerLazy)
        )
    }

    /**
     * Unlike announcementsViewModel, all three lambdas here receive the fragment directly, with
     * selectors 0, 1 and 2, instead of a lazily resolved owner.
     */
    val preferencesViewModel: ContactVerificationViewModel by c_2.j(
        this,
        Reflection.getOrCreateKotlinClass(ContactVerificationViewModel::class.java),
        AnnouncementsViewModelLambda(this, 0), AnnouncementsViewModelLambda(this, 1),
        AnnouncementsViewModelLambda(this, 2)
    )

    /**
     * The layout is inflated with attachToRoot false and each required id is then checked in turn.
     * The first absent id stops the chain, and its name goes into the NullPointerException. Only
     * the button, SMS card, both switches, the toolbar and both separators are kept in the
     * binding. The other lookups only confirm that those views exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.announcements_notifications_fragment, group, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = R.id.appBarLayout
        // Each step sets missingId before its lookup, so a null result leaves missingId naming
        // that view. For example, if switch_sms_notification is absent, every earlier check passes
        // and the exception reports switch_sms_notification.
        if ((com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            missingId = R.id.btn_enable_sms_notifications
            val button = com.bumptech.glide.c_2.t(R.id.btn_enable_sms_notifications, view) as MaterialButton?
            if (button != null) {
                missingId = R.id.cv_email_notification
                if ((com.bumptech.glide.c_2.t(R.id.cv_email_notification, view) as MaterialCardView?) != null) {
                    missingId = R.id.cv_sms_announcements
                    val smsCard = com.bumptech.glide.c_2.t(R.id.cv_sms_announcements, view) as MaterialCardView?
                    if (smsCard != null) {
                        missingId = R.id.switch_email_notification
                        val emailSwitch = com.bumptech.glide.c_2.t(R.id.switch_email_notification, view) as SwitchMaterial?
                        if (emailSwitch != null) {
                            missingId = R.id.switchList
                            if ((com.bumptech.glide.c_2.t(R.id.switchList, view) as NestedScrollView?) != null) {
                                missingId = R.id.switch_sms_notification
                                val smsSwitch = com.bumptech.glide.c_2.t(R.id.switch_sms_notification, view) as SwitchMaterial?
                                if (smsSwitch != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as MaterialToolbar?
                                    if (toolbar != null) {
                                        missingId = R.id.tv_announcements_notification_desc
                                        if ((com.bumptech.glide.c_2.t(R.id.tv_announcements_notification_desc, view) as MaterialTextView?) != null) {
                                            missingId = R.id.tv_announcements_notification_title
                                            if ((com.bumptech.glide.c_2.t(R.id.tv_announcements_notification_title, view) as MaterialTextView?) != null) {
                                                missingId = R.id.tv_announcements_sms_desc
                                                if ((com.bumptech.glide.c_2.t(R.id.tv_announcements_sms_desc, view) as MaterialTextView?) != null) {
                                                    missingId = R.id.tv_announcements_sms_notifications
                                                    if ((com.bumptech.glide.c_2.t(R.id.tv_announcements_sms_notifications, view) as MaterialTextView?) != null) {
                                                        missingId = R.id.tv_rooms_notification
                                                        if ((com.bumptech.glide.c_2.t(R.id.tv_rooms_notification, view) as MaterialTextView?) != null) {
                                                            missingId = R.id.viewSeparator
                                                            val separator: View? = com.bumptech.glide.c_2.t(R.id.viewSeparator, view)
                                                            if (separator != null) {
                                                                missingId = R.id.viewSeparator2
                                                                val secondSeparator: View? = com.bumptech.glide.c_2.t(R.id.viewSeparator2, view)
                                                                if (secondSeparator != null) {
                                                                    // The layout's root must be a ConstraintLayout, and
                                                                    // any other root type makes this cast throw
                                                                    // ClassCastException.
                                                                    val layout = view as ConstraintLayout
                                                                    binding = ContentCardBinding(
                                                                        layout,
                                                                        button, smsCard, emailSwitch, smsSwitch, toolbar,
                                                                        separator, secondSeparator, 10
                                                                    )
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
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null. getResourceName turns the id
        // into its package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentBinding = binding
        if (currentBinding != null) {
            // The card is visible only when announcements are enabled and the SMS announcements
            // feature flag is set. Because `and` is used, both operands are evaluated, unlike
            // `&&`.
            val smsCard: View = currentBinding.secondaryButton as MaterialCardView
            smsCard.visibility =
                if (announcementsViewModel.announcementsEnabled and announcementsViewModel.featureFlags.smsAnnouncementsEnabled) View.VISIBLE else View.GONE
            // The event is logged on every onViewCreated call while announcements are enabled, so
            // each recreated view logs it again.
            if (announcementsViewModel.announcementsEnabled) {
                announcementsViewModel.logEvent(
                    ANNOUNCEMENTS_NOTIFICATION_PREFERENCES_SECTION_VIEWED
                )
            }
            val toolbar: Toolbar = currentBinding.toolbar as MaterialToolbar
            toolbar.setNavigationOnClickListener(AnnouncementsClickListener(this, 0))
            val emailSwitch = currentBinding.tertiaryButton as SwitchMaterial
            // The email switch gets selector 0 and the fourth binding view gets selector 1 of the
            // same checked-change listener class.
            emailSwitch.setOnCheckedChangeListener(NotificationChannelToggleListener(this, 0))
            (currentBinding.quaternaryButton as SwitchMaterial).setOnCheckedChangeListener(
                NotificationChannelToggleListener(this, 1)
            )
            // This collector receives the fragment and the binding and is launched through the
            // view lifecycle owner. The later collector is launched through the fragment itself.
            em.z_2.u(h2.c0_2.j(viewLifecycleOwner), null, null, AnnouncementsCollector(this, currentBinding), 3)
            // Each value of isSendingCodeFlow passes through the FunctionObserver adapter into an
            // updater built with selector 0. Selector 1 of the same class handles the enable-SMS
            // button below.
            announcementsViewModel.isSendingCodeFlow.observe(
                viewLifecycleOwner,
                FunctionObserver(AnnouncementsSwitchUpdater(this, currentBinding, 0))
            )
            em.z_2.u(h2.c0_2.j(this), null, null, AnnouncementsSwitchesCollector(this, currentBinding, null), 3)
            val enableSmsClickListener = FunctionClickListener(AnnouncementsSwitchUpdater(this, currentBinding, 1))
            (currentBinding.primaryButton as MaterialButton).setOnClickListener(enableSmsClickListener)
            toolbar.setNavigationOnClickListener(AnnouncementsClickListener(this, 1))
            // The email switch now has both a click listener and a checked-change listener, so a
            // single tap that toggles it can reach both.
            emailSwitch.setOnClickListener(BindingClickListener(13, this, currentBinding))
        }
        // This call sits outside the binding null check, so it runs even when no binding was
        // created.
        c_2.X(announcementsViewModel.notificationsEnabledState, viewLifecycleOwner, AnnouncementsStateCollector(this, null), 6)
    }

    companion object {
        /**
         * This event name is logged when the section is shown while announcements are enabled.
         */
        const val ANNOUNCEMENTS_NOTIFICATION_PREFERENCES_SECTION_VIEWED =
            "announcements_notification_preferences_section_viewed"
    }
}
