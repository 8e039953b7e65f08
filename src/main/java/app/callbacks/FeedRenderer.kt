/*
 * Dispatches one callable on the integer kind fixed at construction, and each branch handles a
 * different screen's callback. Branches build a dynamic form, react to one-shot Events, format
 * picked dates, turn chat message options into view-model actions, write settings, hand coroutine
 * continuations to data sources, emit Compose list items and restyle toolbar filters. The untyped
 * target and arg captured at construction are cast to whatever the chosen branch needs, and the
 * invocation argument is the observed value. A kind whose values do not match its branch fails
 * with ClassCastException at call time. Kinds 11 to 13 return the data-source call's result, and
 * every other branch returns Unit.
 */
package app.callbacks

import androidx.fragment.app.setFragmentResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearSnapHelper
import app.navigation.FragmentNavigation
import app.media.home.SnapScrollListener as EventsSnapScrollListener
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.sync.Mutex
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.request.AnnouncementUI
import app.attachments.CarouselAdapter as AttachmentPagerAdapter
import app.chat2.MessageDetails as ExtraMessageAction
import app.chat2.TranslateMessage as MessageIdAction
import app.chat2.MessageOption
import app.chat2.MessageTypeKind
import app.chat2.ShowOriginalText as PrimaryMessageAction
import app.chat2.FlagMessage as SecondaryMessageAction
import chatthread.SectionHeaderContent
import app.chat2.RemoveMessageFlag as TertiaryMessageAction
import classwork.ClassworkState
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.media.settings.ui.SMSNotificationFragment
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import common.RefreshCallbacks
import app.staff.ActionDispatcher as ViewCallbacks
import datarequests.DataRequest
import datasources.BatchDataSource
import datasources.ListDataSource
import datasources.RemoteDataSource
import events.Event
import app.core.extensions.orFalse
import school.Filter as FeedFilter
import app.binding.views.RecordAudioBinding as EmailValidationBinding
import com.branelor.chippewahillsmi.databinding.RoomsFormsDetailsFragmentBinding as FieldLayoutBinding
import app.binding.views.ScreenBinding
import app.binding.ListItemBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import form.ui.DateTimeQuestion as FormFieldUI
import form.ui.AnswerOption as OptionUI
import form.ui.MultiSelectQuestion as SelectionFieldUI
import app.survey.ui.DateQuestionViewHolder as DateFieldViewHolder
import app.survey.ui.DateTimeQuestionViewHolder as EditDateFieldViewHolder
import app.survey.ui.QuestionViewHolder2 as SelectionViewHolder
import forms.inputs.FormInput
import forms.models.FormItem as FieldOption
import forms.models.Form as FormDetails
import form.ui.FileUploadQuestion as FileUploadField
import sytalix.UploadFieldAttachments
import grouplist.GroupItemContent
import grouplist.GroupListComposables
import grouplist.GroupedListState
import grouplist.ItemKeySelector
import com.branelor.chippewahillsmi.databinding.HomeFragmentBinding as HomeBinding
import app.media.home.HomeFeedAdapter as CombinedFeedAdapter
import app.home3.HomeDiningMenuUI as DailyMenu
import app.home3.HomeFeedUI as HomeScreenState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listgroups.ListGroup
import lists.ItemKeyAdapter
import app.livefeed.LiveFeedClickListener
import news2.RefreshAction as NewsRefreshListener
import app.sytalix.binding.FragmentFormsV2Binding as NewsBinding
import permissions.FeatureSettings
import permissions.UserProfile
import roomsforms.RoomsFormsPagerAdapter
import session.SessionManager
import settings.ContextActions
import app.auth.countryselector.SettingsStateHolder
import app.settings.SettingsViewModel
import settingsoptions.SettingOption
import sharing.SharedItem
import sharing.SharedSource
import app.settings.SmsNotificationBinding as SmsVerificationBinding
import app.notifications.NotificationGroup
import smsnotifications.GroupViewHolder
import app.ui.showErrorSnackbar
import app.ui.showStatusSnackbar as showSnackbar
import app.ui.showStatusSnackbarWithAction as showSnackbarRes
import kotlinx.coroutines.CoroutineScope
import app.events.ConsumedEvent as IdleStatus
import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding as ClassworkBinding
import app.binding.ContentCardBinding as FormsBinding
import sectionbinding.FormsSectionBinding as TabsToolbarBinding

/**
 * The kind selects the branch in invoke: 0 to 28 each have their own case, and any other value
 * falls through to the news-filter branch. The meaning and type of target and arg differ per kind
 * and are only checked by the casts inside that branch.
 */
class FeedRenderer(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?) -> Any? {

    /**
     * Renders the home screen state in four independent steps: stop the refresh spinner, load the
     * logo, fill the feed list, build the events carousel with one indicator tab per event, and
     * show the first dining menu. Each list section re-reads fragment.binding and is skipped when
     * it is null, so a partial render never throws on a missing binding.
     */
    private fun renderValsaLin(p1: Any?): Any {
        val screen = p1 as HomeScreenState
        val headerBinding = target as HomeBinding
        // The spinner stops as soon as state arrives, before any section is filled, so it also
        // stops when every list is empty.
        headerBinding.swipeRefresh.isRefreshing = false
        val imageUrl = screen.meta.logoUrl
        val fragment = arg as HomeFragment
        // An empty logo URL skips the load entirely, leaving whatever the header image view
        // already shows.
        if (imageUrl.length > 0) {
            val request = Glide.with(fragment).load(imageUrl)
            val scaled = request.centerCrop()
            // Glide applies centerCrop and then circleCrop, so the logo is first cropped to fill
            // the view and then masked to a circle.
            scaled.circleCrop().into(headerBinding.ivHeader)
        }

        val feedBinding = fragment.binding
        if (feedBinding != null) {
            val feedList = feedBinding.rvValsaLin
            val feedItems = screen.valsaLin
            // The list and its no-content label are exact complements: with zero items only the
            // label shows, otherwise only the list.
            feedList.visibility = if (!feedItems.isEmpty()) View.VISIBLE else View.GONE
            feedBinding.tvValsaLinFeedNoContent.visibility =
                if (feedItems.isEmpty()) View.VISIBLE else View.GONE
            if (!feedItems.isEmpty()) {
                // The adapter is replaced only for a non-empty list; on an empty render the old
                // adapter stays attached but hidden. The items must be an ArrayList at runtime for
                // the cast to succeed.
                feedList.adapter = CombinedFeedAdapter(feedItems as ArrayList<Any>, fragment.viewModel)
            }
        }

        val eventsBinding = fragment.binding
        if (eventsBinding != null) {
            // The title row follows the view-model flag alone, independent of whether any events
            // arrived.
            eventsBinding.clEventsTitle.visibility =
                if (fragment.viewModel.isEventsEnabled()) View.VISIBLE else View.GONE
            val events = screen.events
            eventsBinding.tabLayout.visibility = if (!events.isEmpty()) View.VISIBLE else View.GONE
            val eventsList = eventsBinding.rvValsaLinEvents
            eventsList.visibility = if (!events.isEmpty()) View.VISIBLE else View.GONE
            // The no-content label needs both conditions, so with events disabled and no events
            // the title, tabs, list and label are all hidden.
            eventsBinding.tvValsaLinEventsNoContent.visibility =
                if (fragment.viewModel.isEventsEnabled() && events.isEmpty()) View.VISIBLE else View.GONE
            if (!events.isEmpty()) {
                // This constructor takes the view model first, unlike the feed adapter above,
                // which takes the items first.
                eventsList.adapter = CombinedFeedAdapter(fragment.viewModel, events as ArrayList<Any>)
                val size = events.size
                val tabsBinding = fragment.binding
                if (tabsBinding != null) {
                    val tabs = tabsBinding.tabLayout
                    // Tabs are rebuilt from scratch on every render so their count always matches
                    // the events, e.g. three events give exactly three indicator tabs.
                    tabs.removeAllTabs()
                    // Child 0 of a TabLayout is its strip of tab views; each tab view at index i
                    // is disabled in the loop below.
                    val tabStrip = fragment.binding?.tabLayout?.getChildAt(0) as LinearLayout
                    // One page indicator tab per event; the tabs themselves are not clickable
                    for (i in 0 until size) {
                        tabs.addTab(tabs.newTab().setIcon(R.drawable.home_events_tab_selector))
                        tabStrip.getChildAt(i).isEnabled = false
                    }
                }
                val snapHelper = LinearSnapHelper()
                // SnapHelper.attachToRecyclerView throws IllegalStateException when the
                // RecyclerView already has an OnFlingListener, so clearing it first lets this run
                // again on later renders.
                eventsList.onFlingListener = null
                snapHelper.attachToRecyclerView(eventsList)
                // The listener receives both the snap helper and the fragment.
                eventsList.addOnScrollListener(EventsSnapScrollListener(snapHelper, fragment))
            }
        }

        val menuBinding = fragment.binding
        if (menuBinding != null) {
            val menus = screen.diningMenus
            // Container and title show only when at least one menu exists.
            menuBinding.clMenu.visibility = if (!menus.isEmpty()) View.VISIBLE else View.GONE
            menuBinding.tvValsaLinMenuTitle.visibility = if (!menus.isEmpty()) View.VISIBLE else View.GONE
            // Only the first menu is displayed; with an empty list menu is null and the text views
            // below are set to null.
            val menu = menus.firstOrNull() as DailyMenu?
            menuBinding.clBreakfast.visibility =
                if ((if (menu != null) menu.breakfast.length > 0 else null).orFalse()) View.VISIBLE else View.GONE
            menuBinding.tvBreakfast.text = menu?.breakfast
            menuBinding.clLunch.visibility =
                if ((if (menu != null) menu.lunch.length > 0 else null).orFalse()) View.VISIBLE else View.GONE
            menuBinding.tvLunch.text = menu?.lunch
            menuBinding.clDinner.visibility =
                if (!(if (menu != null) menu.dinner.length > 0 else null).orFalse()) View.GONE else View.VISIBLE
            menuBinding.tvDinner.text = menu?.dinner
        }

        return Unit
    }

    /**
     * Each branch casts p1, target and arg to the types its kind expects and performs one
     * callback.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 renders a form into FormsFragment: header, description and title, then
                // one widget group per field, then a submit button.
                val form = p1 as FormDetails
                val fragment = target as FormsFragment
                val binding = arg as FormsBinding
                val header = binding.tvHeader
                header.text = form.introTitle
                header.visibility = if (form.introTitle.length > 0) View.VISIBLE else View.GONE
                val accentColor = form.fontColor
                // The colour is parsed only when non-empty; Color.parseColor throws
                // IllegalArgumentException for an unrecognised colour string. The same string,
                // empty or not, is passed to the builder below.
                if (accentColor.length != 0) {
                    header.setTextColor(Color.parseColor(accentColor))
                }
                val description = binding.tvDescription
                description.text = form.introDescription
                description.visibility = if (form.introDescription.length > 0) View.VISIBLE else View.GONE
                binding.tvTitle.text = form.name
                val formContainer = binding.clFormsFragmentContainer
                // Keep the first two static children, rebuild the generated fields
                formContainer.removeViews(2, formContainer.childCount - 2)
                // The submit listener is created before any field is built but holds this same
                // builder, whose inputs list the loop below fills.
                val builder = FormViewBuilder(fragment.requireContext(), formContainer, accentColor)
                val submitListener = FormClickListener(fragment, builder, form)
                val context = builder.context
                val container = builder.constraintLayout
                for (field in form.fields) {
                    val inputs = builder.inputs
                    val spacing = builder.smallGap
                    // The widget is chosen by the enum ordinal, so the mapping depends on the
                    // field-type enum's declaration order; reordering that enum changes which
                    // widget each field gets.
                    when (field.fieldType.ordinal) {
                        // These four ordinals share the same label-plus-text-input layout.
                        0, 5, 6, 8 -> {
                            builder.createTextView(field, true, true)
                            builder.createTextInput(field, true)
                        }

                        4 -> {
                            builder.createTextView(field, true, true)
                            // Ordinal 4 builds a fixed two-choice radio group with the yes and no
                            // strings.
                            val group = RadioGroup(context)
                            // Ids are taken from the container's child count just before the view
                            // is added, so each id equals the index the view will occupy; e.g.
                            // with seven children the group gets id 7 and becomes child 7. Later
                            // constraint calls locate views by these ids.
                            group.id = container.childCount
                            group.orientation = LinearLayout.VERTICAL
                            // A width of 0 inside a ConstraintLayout means the width is set by
                            // constraints rather than by content.
                            group.layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            group.addView(builder.createRadioButton(group.resources.getString(R.string.yes)))
                            group.addView(builder.createRadioButton(group.resources.getString(R.string.no)))
                            container.addView(group)
                            builder.constrainBelowPrevious(group.id, 0)
                            // The group is registered under the field's name so the submit
                            // listener can read the chosen answer.
                            inputs.add(FormInput(group, field.name))
                        }

                        // Ordinal 7 builds a collapsible multi-select: a title, a header row with
                        // a chevron, and a hidden vertical list of checkboxes.
                        7 -> {
                            val title = builder.createTextView(field, true, true)
                            val header = builder.createExpandableRow(field, title.id)
                            val headerText = header[0] as TextView
                            val chevron = header[1] as ImageView
                            // Only the top padding changes to the small gap; start, end and bottom
                            // keep their current values.
                            headerText.setPadding(
                                headerText.paddingStart,
                                spacing,
                                headerText.paddingEnd,
                                headerText.paddingBottom
                            )
                            val layout = LinearLayout(context)
                            layout.id = container.childCount
                            // The checkbox list starts collapsed; the toggle listener below
                            // expands it.
                            layout.visibility = View.GONE
                            layout.orientation = LinearLayout.VERTICAL
                            layout.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            container.addView(layout)
                            builder.constrainTop(layout.id, spacing, headerText.id)
                            // One selection list is shared by every checkbox callback of this
                            // field, so all checkboxes update the same collection.
                            val selected = ArrayList<Any?>()
                            for (option in field.items) {
                                // Options with an empty name get no checkbox.
                                if (option.name.length > 0) {
                                    val callback = CheckboxSelectionCallback(selected, builder, headerText, field, 1)
                                    val checkbox = MaterialCheckBox(context, null, R.attr.checkBoxStyleOutline)
                                    checkbox.text = option.name
                                    val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    params.setMargins(0, 0, 0, builder.inputPadding)
                                    checkbox.layoutParams = params
                                    checkbox.setOnCheckedChangeListener(SelectionChangeListener(0, callback, option))
                                    layout.addView(checkbox)
                                }
                            }
                            // The same toggle instance is attached to the header, the title and
                            // the chevron, so tapping any of the three expands or collapses the
                            // list.
                            val toggle = FormClickListener(builder, layout, chevron, 0)
                            headerText.setOnClickListener(toggle)
                            title.setOnClickListener(toggle)
                            chevron.setOnClickListener(toggle)
                            // The input registered for this field is the header TextView, the same
                            // view handed to each checkbox callback, not the checkboxes
                            // themselves.
                            inputs.add(FormInput(headerText, field.name))
                        }

                        // Ordinal 3 builds a collapsible single-choice dropdown: a header row, a
                        // hidden radio group and a thin divider under it.
                        3 -> {
                            val title = builder.createTextView(field, true, true)
                            val header = builder.createExpandableRow(field, title.id)
                            val headerText = header[0] as TextView
                            val chevron = header[1] as ImageView
                            // Unlike ordinal 7, the start, end and bottom padding are reset to 0
                            // here.
                            headerText.setPadding(0, spacing, 0, 0)
                            val group = RadioGroup(context)
                            group.id = container.childCount
                            group.orientation = LinearLayout.VERTICAL
                            group.visibility = View.GONE
                            group.layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            container.addView(group)
                            builder.constrainTop(group.id, 0, headerText.id)
                            // The divider is 2 pixels high and full width, placed the small gap
                            // below the radio group.
                            val divider = View(context)
                            divider.id = container.childCount
                            divider.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
                            divider.setBackgroundColor(divider.resources.getColor(R.color.mediumGray, null))
                            container.addView(divider)
                            builder.constrainTop(divider.id, spacing, group.id)
                            for (option in field.items) {
                                if (option.name.length > 0) {
                                    // Options with an empty name get no radio button.
                                    group.addView(builder.createRadioButton(option.name))
                                }
                            }
                            // The toggle also receives the divider, together with the header,
                            // group and chevron it controls.
                            val toggle = DropdownToggleListener(builder, divider, headerText, group, chevron, 0)
                            title.setOnClickListener(toggle)
                            chevron.setOnClickListener(toggle)
                            headerText.setOnClickListener(toggle)
                            inputs.add(FormInput(group, field.name))
                            // Selection changes are handed the header, divider and chevron along
                            // with the group and field.
                            group.setOnCheckedChangeListener(
                                RadioSelectionListener(group, builder, headerText, field, divider, chevron)
                            )
                        }

                        // Ordinal 2 builds a date and a time label side by side as a chain, each
                        // with a non-focusable input below it that opens a picker. Every step
                        // clones the container's current constraints, connects views and applies
                        // them back, so each call sees views added by the previous steps.
                        2 -> {
                            val dateLabel = builder.createTextView(field, true, false)
                            dateLabel.maxLines = 2
                            val labelText: CharSequence = dateLabel.text
                            // A field with no label text falls back to the generic date string.
                            if (labelText.length == 0) {
                                dateLabel.text = dateLabel.resources.getString(R.string.date)
                            }
                            val constraints = builder.constraintSet
                            constraints.clone(container)
                            // In ConstraintSet terms 3 and 4 are TOP and BOTTOM, 1 and 2 are LEFT
                            // and RIGHT, 6 and 7 are START and END, and 0 is PARENT_ID. This puts
                            // the label's top under the bottom of the view two places from the end
                            // with the medium gap.
                            constraints.connect(
                                dateLabel.id,
                                3,
                                container.getChildAt(container.childCount - 2).id,
                                4,
                                builder.mediumGap
                            )
                            constraints.connect(dateLabel.id, 1, 0, 1)
                            constraints.applyTo(container)
                            val chainIds = IntArray(2)
                            val timeLabel = builder.createTextView(field, true, false)
                            timeLabel.text = timeLabel.resources.getString(R.string.time)
                            constraints.clone(container)
                            constraints.connect(timeLabel.id, 3, dateLabel.id, 3)
                            constraints.connect(timeLabel.id, 1, dateLabel.id, 2)
                            constraints.connect(timeLabel.id, 2, 0, 2)
                            // Chain the date and time labels side by side
                            chainIds[0] = dateLabel.id
                            chainIds[1] = timeLabel.id
                            // Chain style 0 is ConstraintSet's spread style, so the two labels
                            // share the row evenly.
                            constraints.getConstraint(chainIds[0]).layout.horizontalChainStyle = 0
                            // These four connections link left and right sides both ways between
                            // the two labels and the parent, which is what forms a horizontal
                            // chain.
                            constraints.connect(chainIds[0], 1, 0, 1, -1)
                            constraints.connect(chainIds[1], 1, chainIds[0], 2, -1)
                            constraints.connect(chainIds[0], 2, chainIds[1], 1, -1)
                            constraints.connect(chainIds[1], 2, 0, 2, -1)
                            constraints.applyTo(container)
                            val dateInput = builder.createTextInput(field, false)
                            dateInput.hint = dateInput.resources.getString(R.string.hint_date)
                            // Without focus the field cannot bring up the keyboard, so a tap goes
                            // only to the picker listener; mode 0 is used here and mode 1 for the
                            // time input.
                            dateInput.isFocusable = false
                            dateInput.setOnClickListener(PickerClickListener(dateInput, builder, 0))
                            constraints.clone(container)
                            // The date input sits the small gap below its label and takes the
                            // label's start and end, so it matches the label's width.
                            constraints.connect(dateInput.id, 3, dateLabel.id, 4, builder.smallGap)
                            constraints.connect(dateInput.id, 6, dateLabel.id, 6)
                            constraints.connect(dateInput.id, 7, dateLabel.id, 7)
                            constraints.applyTo(container)
                            val timeInput = builder.createTextInput(field, false)
                            timeInput.hint = timeInput.resources.getString(R.string.hint_time)
                            timeInput.isFocusable = false
                            timeInput.setOnClickListener(PickerClickListener(timeInput, builder, 1))
                            constraints.clone(container)
                            // The time input shares the date input's top and its own label's start
                            // and end, keeping the two inputs in one row.
                            constraints.connect(timeInput.id, 3, dateInput.id, 3)
                            constraints.connect(timeInput.id, 6, timeLabel.id, 6)
                            constraints.connect(timeInput.id, 7, timeLabel.id, 7)
                            constraints.applyTo(container)
                        }

                        // Ordinal 1 adds only a label and registers no input.
                        1 -> {
                            builder.createTextView(field, true, true)
                        }

                        else -> {}
                    }
                }
                // The submit button is added after all fields and inherits the next child-count id
                // like every generated view.
                val button = MaterialButton(context)
                button.id = container.childCount
                button.text = button.resources.getString(R.string.submit)
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val paddingTop = button.paddingTop
                val paddingBottom = button.paddingBottom
                val padding = builder.largeGap
                // Only the horizontal padding is widened to the large gap; the vertical padding is
                // kept.
                button.setPadding(padding, paddingTop, padding, paddingBottom)
                button.layoutParams = params
                container.addView(button)
                builder.constrainBelowPrevious(button.id, builder.mediumGap)
                // The fragment keeps a reference to the button for later use.
                fragment.submitButton = button
                button.setOnClickListener(submitListener)
                Unit
            }

            1 -> {
                // Kind 1 handles the email code result. It reads the Event's content directly,
                // unlike kinds 2 and 17, which go through getContentIfNotHandled.
                val verified = (p1 as Event<*>).content as Boolean
                val fragment = target as ESignatureEmailValidationFragment
                if (verified) {
                    fragment.onEmailVerified(fragment.email, true)
                } else {
                    val binding = arg as EmailValidationBinding
                    // A wrong code tints the icon with the error colour, marks the code view as an
                    // error and shows a snackbar.
                    binding.ivOtpIcon.imageTintList = ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(binding.clContainer.context, R.color.colorError)
                    )
                    binding.otpView.setError()
                    val message = fragment.resources.getString(R.string.incorrect_otp_code)
                    binding.toolbarLayout.showErrorSnackbar(message)
                }
                Unit
            }

            2 -> {
                // Kind 2 handles the form submission result; a null event or a null content both
                // skip everything.
                val event = p1 as Event<*>?
                if (event != null) {
                    val isError = event.getContentIfNotHandled() as Boolean?
                    if (isError != null) {
                        val fragment = arg as FormV2DetailsFragment
                        if (isError) {
                            val root = (target as ScreenBinding).root
                            // true means failure here: an error snackbar is shown and the screen
                            // stays open.
                            root.showSnackbar(fragment.getString(R.string.submit_form_error), true)
                        } else {
                            val message = fragment.getString(R.string.successfully_sent_notification)
                            // A missing form or name falls back to an empty string, which is
                            // substituted into the success string used as a format pattern.
                            val formName: Any = fragment.viewModel.form?.name ?: ""
                            val formMessage = String.format(message, formName)
                            // The message is published under the "formResult" key with
                            // "formMessage" before navigating up, so a result listener on the
                            // previous screen receives it.
                            fragment.setFragmentResult(
                                "formResult",
                                android.support.v4.media.session.c_2.f(Pair("formMessage", formMessage))
                            )
                            FragmentNavigation.from(fragment).navigateUp()
                        }
                    }
                }
                Unit
            }

            3 -> {
                // Kind 3 merges newly uploaded attachments into the list kept for one field,
                // capped at maxAttachments, and then starts the upload job.
                val attachments = p1 as List<*>?
                if (attachments != null) {
                    val viewModel = (target as FormV2DetailsFragment).viewModel
                    val fieldId = (arg as FileUploadField).fieldId
                    val updated = ArrayList<Any?>()
                    val fieldAttachments = viewModel.fieldAttachments
                    // A field with no list yet starts from empty.
                    val current = fieldAttachments.byField[fieldId] as List<*>?
                    updated.addAll(current ?: emptyList<Any?>())
                    val mapped = (attachments as List<Attachment>).map { attachment ->
                        AttachmentUI(
                            id = attachment.id,
                            fileName = attachment.fileName,
                            url = attachment.publicUrl,
                            mimeType = attachment.mimeType,
                            fileSize = attachment.fileSize.toString(),
                            isFlagged = attachment.isFlagged,
                            altText = attachment.altText,
                        )
                    }
                    // Items are added one at a time until the cap is reached, and ones already
                    // present by equality are skipped. E.g. with a cap of 5, three current items
                    // and four new distinct ones, only the first two are added, for a total of 5.
                    if (updated.size < viewModel.maxAttachments) {
                        mapped.map { ui ->
                            if (!updated.contains(ui) && updated.size < viewModel.maxAttachments) {
                                updated.add(ui)
                            }
                        }
                    }
                    // The merged list is stored before the job launches, so the job sees the
                    // updated map.
                    fieldAttachments.byField[fieldId] = updated
                    viewModel.viewModelScope.launch(block = UploadFieldAttachments(viewModel, fieldId, null))
                }
                Unit
            }

            4 -> {
                // Kind 4 receives the picked date in epoch milliseconds.
                val date = p1 as Long
                val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                // Both formats use UTC so the picked calendar day is not shifted by the device
                // time zone; e.g. 0 shows as "Jan 1, 1970" and is stored as "1970-01-01".
                format.timeZone = TimeZone.getTimeZone("UTC")
                val displayDate = format.format(date)
                val binding = (target as DateFieldViewHolder).binding
                // A visible validation error is cleared along with its highlighted background once
                // a date is chosen.
                if (binding.errorView.errorContainer.visibility == View.VISIBLE) {
                    binding.errorView.errorContainer.visibility = View.GONE
                    binding.dateContainer.background = null
                }
                binding.tilDate.error = null
                binding.etDate.setText(displayDate)
                // The display text follows the default locale, but the stored answer uses the
                // fixed year-month-day pattern.
                val valueFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                valueFormat.timeZone = TimeZone.getTimeZone("UTC")
                val value = valueFormat.format(date)
                (arg as FormFieldUI).answer = value
                Unit
            }

            5 -> {
                // Kind 5 matches kind 4 for a different view holder, but does not reset an error
                // container.
                val date = p1 as Long
                val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val displayDate = format.format(date)
                val binding = (target as EditDateFieldViewHolder).binding
                binding.tilDate.error = null
                binding.etDate.setText(displayDate)
                val valueFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                valueFormat.timeZone = TimeZone.getTimeZone("UTC")
                val value = valueFormat.format(date)
                (arg as FormFieldUI).answer = value
                Unit
            }

            6 -> {
                // Kind 6 toggles one option of a multi-select question and keeps the holder's
                // selected list in step with the flag.
                val option = p1 as OptionUI
                option.isSelected = !option.isSelected
                val holder = target as SelectionViewHolder
                val selected = holder.selectedOptions
                if (!selected.contains(option)) {
                    selected.add(option)
                } else {
                    selected.remove(option)
                }
                val binding = holder.binding
                val selectionText = binding.actvSelection
                val resources = binding.root.resources
                val field = arg as SelectionFieldUI
                // The count comes from the options' own isSelected flags, not from the holder
                // list; e.g. three options with two flagged produce the plural string for 2.
                val count = field.options.filter { it.isSelected }.size
                val text = resources.getQuantityString(
                    R.plurals.items_selected,
                    count,
                    field.options.filter { it.isSelected }.size
                )
                // The field is blank when the holder's list is empty, otherwise it shows the count
                // text.
                selectionText.setText(if (holder.selectedOptions.isEmpty()) "" else text)
                val errorContainer = binding.errorView.errorContainer
                // The error view is hidden only when it is showing and at least one option is
                // selected.
                if (errorContainer.visibility == View.VISIBLE && holder.selectedOptions.size > 0) {
                    errorContainer.visibility = View.GONE
                    binding.llSelection.background = null
                }
                Unit
            }

            7 -> {
                // Kind 7 turns a chosen message option into a view-model action for the message in
                // arg.
                val option = p1 as MessageOption
                val fragment = target as MessagesThreadFragment
                val message = arg as MessageUI
                when (option) {
                    MessageTypeKind.Unknown -> fragment.viewModel.processAction(MessageIdAction(message.id))
                    MessageTypeKind.Poll -> fragment.viewModel.processAction(PrimaryMessageAction(message))
                    MessageTypeKind.Text -> fragment.viewModel.processAction(SecondaryMessageAction(message))
                    MessageTypeKind.Link -> fragment.viewModel.processAction(TertiaryMessageAction(message))
                    // These two options only show a snackbar instead of dispatching an action;
                    // nothing is shown when the fragment binding is null.
                    MessageTypeKind.Image ->
                        fragment.binding?.root?.showSnackbarRes(R.string.text_message_already_reported, true)

                    MessageTypeKind.Video ->
                        fragment.binding?.root?.showSnackbarRes(R.string.text_message_already_resolved, true)

                    MessageTypeKind.File2 -> fragment.viewModel.processAction(ExtraMessageAction(message))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            8 -> {
                // Kind 8 opens the shared item only when the callback reports true.
                if (p1 as Boolean) {
                    val item = arg as SharedItem
                    ContextActions.open(target as Context, (item.source as SharedSource).value, item.label)
                }
                Unit
            }

            9 -> {
                // Kind 9 saves the chosen setting code and then resets the screen status.
                val viewModel = target as SettingsViewModel
                val store = viewModel.settingsStore
                // Lowercasing with Locale.ROOT gives the same code on every device, avoiding
                // locale rules such as Turkish dotted and dotless i.
                val code = (arg as SettingOption).code.lowercase(Locale.ROOT)
                store.save(code)
                viewModel.uiState.update { it.copy(status = IdleStatus) }
                Unit
            }

            10 -> {
                // Kind 10 copies the current state with its error event reset and passes the copy
                // to the function held in target.
                val updated = (arg as SettingsStateHolder).currentState().copy(showErrorEvent = IdleStatus)
                (target as (Any?) -> Any?).invoke(updated)
                Unit
            }

            11 -> {
                // Kinds 11 to 13 hand the caller's continuation to a data-source fetch and return
                // the fetch's value unchanged instead of Unit.
                val continuation = p1 as Continuation<Any?>
                RemoteDataSource.fetch(target as RemoteDataSource, arg as DataRequest, continuation)
            }

            12 -> {
                val continuation = p1 as Continuation<Any?>
                ListDataSource.fetchAll(target as ListDataSource, arg as ArrayList<*>, continuation)
            }

            13 -> {
                val continuation = p1 as Continuation<Any?>
                BatchDataSource.fetchBatch(target as BatchDataSource, arg as ArrayList<*>, continuation)
            }

            14 -> {
                // Kind 14 stores feature availability for the current user in the session
                // preferences.
                val settings = p1 as FeatureSettings
                val session = target as SessionManager
                val preferences = session.preferences
                val availability = settings.availability
                val user = arg as UserProfile
                var enabled = false
                // A primary user takes primaryUserEnabled, a user whose role is exactly "student"
                // takes studentEnabled, and every other role stays disabled.
                if (user.isPrimaryUser()) {
                    enabled = availability.primaryUserEnabled
                } else if (user.role == "student") {
                    enabled = availability.studentEnabled
                }
                preferences.featureEnabled = enabled
                // The limit and the three option flags are copied whatever the enabled result was.
                val updatedPreferences = session.preferences
                updatedPreferences.featureLimit = settings.limit
                updatedPreferences.firstOptionEnabled = settings.firstOption
                updatedPreferences.secondOptionEnabled = settings.secondOption
                updatedPreferences.thirdOptionEnabled = settings.thirdOption
                Unit
            }

            15 -> {
                // Kind 15 connects the rooms-forms pager to its tabs.
                val binding = target as TabsToolbarBinding
                val viewPager = binding.viewPager
                val fragment = arg as RoomsFormsFragment
                val manager = fragment.childFragmentManager
                val lifecycle = fragment.lifecycle
                viewPager.adapter = RoomsFormsPagerAdapter(manager, lifecycle)
                // Swiping is turned off, so pages change only through the tabs.
                viewPager.isUserInputEnabled = false
                val strategy = ViewCallbacks(25, fragment)
                // attach() links the tab layout and the pager using the given tab configuration
                // strategy.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, strategy).attach()
                Unit
            }

            16 -> {
                // Kind 16 emits the grouped list into a Compose lazy list in the map's iteration
                // order.
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val state = target as GroupedListState
                for ((key, value) in state.groups) {
                    val group = key as ListGroup
                    // Headers are emitted only when the state asks for them.
                    if (state.showHeaders) {
                        scope.item(content = itemContent(-585426347, SectionHeaderContent(group, 1)))
                    }
                    // An empty group becomes one placeholder item and adds no item rows.
                    if ((value as List<*>).isEmpty()) {
                        scope.item(content = GroupListComposables.emptyContent)
                        continue
                    }
                    val items = value
                    val content = GroupItemContent(items, state, group, arg as (Any?) -> Any?, 0)
                    // Each item row is keyed through the adapter over this group's items and
                    // rendered with the shared content, which also receives the callback in arg.
                    scope.items(items.size, ItemKeyAdapter(8, ItemKeySelector, items), itemContent = itemsContent(-632812321, content))
                }
                Unit
            }

            17 -> {
                // Kind 17 handles the rooms form submission result; a null event or a null content
                // skips everything.
                val event = p1 as Event<*>?
                if (event != null) {
                    val sent = event.getContentIfNotHandled() as Boolean?
                    if (sent != null) {
                        val fragment = arg as RoomsFormsDetailsFragment
                        val binding = target as FieldLayoutBinding
                        if (!sent) {
                            binding.root.showSnackbar(fragment.getString(R.string.submit_form_error_rooms), true)
                        } else {
                            binding.root.showSnackbar(fragment.getString(R.string.successfully_sent_notification_rooms))
                            // On success the stored responses are cleared before the form is
                            // reloaded, so the reload starts with no answers.
                            fragment.viewModel.responses.clear()
                            fragment.viewModel.reloadForm()
                        }
                    }
                }
                Unit
            }

            18 -> {
                // Kind 18 opens the attachment viewer for a tapped announcement attachment.
                val attachment = p1 as AttachmentUI
                val fragment = target as AnnouncementDetailFragment
                // The current dialog is dismissed before navigating.
                fragment.dismiss()
                val announcement = arg as AnnouncementUI
                // The position is the tapped item's index in the announcement's list, or -1 if it
                // is not found.
                val position = (announcement.attachments as List<*>).indexOf(attachment)
                val controller = FragmentNavigation.from(fragment)
                val bundle = Bundle()
                // The full list is passed as a parcelable array so the viewer can page through
                // every attachment, starting at position, with downloading allowed.
                bundle.putParcelableArray(
                    "attachments",
                    (announcement.attachments as Collection<AttachmentUI>).toTypedArray()
                )
                bundle.putInt("position", position)
                bundle.putBoolean("download_button_enabled", true)
                controller.navigate(R.id.attachment_graph, bundle, null, null)
                Unit
            }

            19 -> {
                // Kind 19 shows the post count with the plural form chosen by the same number.
                val postCount = (p1 as ClassworkState).postCount
                val chip = (target as ClassworkBinding).chipPostCount
                val resources = (arg as ClassworkListFragment).resources
                chip.text = resources.getQuantityString(R.plurals.post_count, postCount, postCount)
                Unit
            }

            20 -> renderValsaLin(p1)

            21 -> {
                (target as fm.d_2).D.removeCallbacks(arg as Runnable)
                Unit
            }

            22 -> {
                // Kind 22 passes every attachment URL and the tapped item's index, or -1 if
                // absent, to the two-argument function in arg.
                val attachment = p1 as AttachmentUI
                val items = (target as AttachmentPagerAdapter).items
                val position = items.indexOf(attachment)
                val urls = items.map { it.url }.toTypedArray()
                (arg as (Any?, Any?) -> Any?).invoke(urls, position)
                Unit
            }

            23 -> {
                // Kind 23 applies a live-feed filter; a null filter means no filter.
                val filter = p1 as FeedFilter?
                val fragment = target as LiveFeedFragment
                val viewModel = fragment.viewModel
                val filterId = filter?.id
                val filterState = viewModel.filterState
                // The id is written only when it changes, but the adapter is invalidated every
                // time so the list reloads.
                if (filterId != filterState.filterId) {
                    filterState.filterId = filterId
                }
                filterState.adapter?.invalidate()
                val binding = arg as ListItemBinding
                val filterView = (binding.attachmentData as SectionMaterialToolbar).getChildAt(0).findViewById<View>(R.id.live_feed_filter)
                if (filterView != null) {
                    filterView.setBackgroundResource(R.drawable.circle_menu_item_primary)
                    // A full-alpha background marks an active filter; with no filter the
                    // background is nearly transparent at 25 of 255.
                    filterView.background.alpha = if (filter != null) 255 else 25
                }
                val toolbar = binding.attachmentData as SectionMaterialToolbar
                val icon = toolbar.menu.findItem(R.id.live_feed_filter).icon
                if (icon != null) {
                    val context = fragment.requireContext()
                    icon.setTint(
                        android.support.v4.media.session.c_2.P(
                            context,
                            if (filter != null) R.attr.colorOnPrimary else R.attr.colorPrimary
                        )
                    )
                }
                // The navigation and refresh listeners are set again on every filter change.
                toolbar.setNavigationOnClickListener(LiveFeedClickListener(fragment, 1))
                val swipeRefresh = binding.captionView as SwipeRefreshLayout
                swipeRefresh.setOnRefreshListener(RefreshCallbacks(swipeRefresh, fragment, 20))
                Unit
            }

            24 -> {
                (target as Mutex).unlock(null)
                Unit
            }

            25 -> {
                (target as (Any?) -> Any?).invoke(arg as androidx.compose.ui.text.input.TextFieldValue)
                Unit
            }

            26 -> {
                // Kind 26 shows how many notification groups exist, or the not-enabled text when
                // the check on the notification manager returns false.
                val groups = p1 as List<*>
                val groupCountText = (target as app.binding.views.ListScreenBinding).tvGroupCount
                val fragment = arg as NotificationsSettingsFragment
                val context = fragment.requireContext()
                val notificationManager = NotificationManagerCompat.from(context)
                val text = if (!android.support.v4.media.session.c_2.d(notificationManager)) {
                    fragment.resources.getString(R.string.not_enabled)
                } else {
                    val size = groups.size
                    fragment.resources.getQuantityString(R.plurals.group_count, size, size)
                }
                groupCountText.text = text
                Unit
            }

            27 -> {
                val binding = target as SmsVerificationBinding
                // Kind 27 checks the SMS code; a null code counts as empty.
                val otpText = binding.otpView.otpText
                val length = (otpText ?: "").length
                val otpView = binding.otpView
                // Codes shorter than six characters are rejected locally and nothing is sent for
                // verification.
                if (length < 6) {
                    otpView.setError()
                    binding.root.showSnackbarRes(R.string.error_code_incomplete, true)
                } else {
                    // The status text changes before the request is made.
                    binding.tvOtpStatus.setText(R.string.verifying_opt)
                    val fragment = arg as SMSNotificationFragment
                    val otpViewModel = fragment.otpViewModel
                    val code = otpView.otpText ?: ""
                    otpViewModel.verifyCode(code, fragment.phoneNumber, fragment.viewModel)
                }
                Unit
            }

            28 -> {
                // Kind 28 checks the group's box exactly when the selected list contains that
                // group.
                val selected = p1 as List<*>
                (target as GroupViewHolder).binding.cbGroup.isChecked = selected.contains(arg as NotificationGroup)
                Unit
            }

            else -> {
                // Every kind not matched above lands here and applies a news filter the same way
                // kind 23 does for the live feed, but without resetting the navigation listener.
                val filter = p1 as FeedFilter?
                val fragment = target as NewsFragment
                val viewModel = fragment.viewModel
                val filterId = filter?.id
                val filterState = viewModel.filterState
                if (filterId != filterState.filterId) {
                    filterState.filterId = filterId
                }
                filterState.adapter?.invalidate()
                val binding = arg as NewsBinding
                val filterView = binding.toolbar.getChildAt(0).findViewById<View>(R.id.news_menu_filter)
                if (filterView != null) {
                    filterView.setBackgroundResource(R.drawable.circle_menu_item_primary)
                    // As in kind 23, full alpha marks an active filter and 25 of 255 marks none.
                    filterView.background.alpha = if (filter != null) 255 else 25
                }
                val icon = binding.toolbar.menu.findItem(R.id.news_menu_filter).icon
                if (icon != null) {
                    val context = fragment.requireContext()
                    icon.setTint(
                        android.support.v4.media.session.c_2.P(
                            context,
                            if (filter != null) R.attr.colorOnPrimary else R.attr.colorPrimary
                        )
                    )
                }
                val swipeRefresh = binding.srlNewsFragment
                // The refresh listener is set again on every filter change.
                swipeRefresh.setOnRefreshListener(NewsRefreshListener(0, swipeRefresh, fragment))
                Unit
            }
        }
    }
}
