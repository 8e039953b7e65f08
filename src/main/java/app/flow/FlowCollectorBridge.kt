/*
 * Routes every value collected by one shared collector to one of twenty-three numbered behaviors,
 * with a fallback for any other branch number. The behavior is chosen by branch, and primary and
 * secondary carry whatever that behavior captured: a downstream collector, a view, a fragment, a
 * repository or a scope. Most branches cast value to the type their source flow emits, transform
 * or filter it, and then either forward the result to a downstream FlowCollector or write it into
 * views and state. Nothing is kept between emissions except what lives in the captured objects,
 * such as the interaction list of branch 0 or a ripple node's queued presses. A branch number
 * paired with the wrong flow or captures fails with ClassCastException on its first cast, so each
 * construction site must keep branch, primary and secondary in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.os.Build
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import paging.onHint
import paging.context
import androidx.core.view.isVisible
import androidx.window.layout.FoldingFeature as f_2
import androidx.window.layout.WindowLayoutInfo as z_2
import androidx.compose.foundation.interaction.DragInteraction.Start as InteractionStarted
import androidx.compose.foundation.interaction.DragInteraction.Stop as InteractionEnded
import androidx.compose.foundation.interaction.DragInteraction.Cancel as InteractionCancelled
import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.PressInteraction as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancelled
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStarted
import androidx.compose.foundation.interaction.PressInteraction.Release as PressReleased
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.paging.map
import animation.AnimatedValue
import app.behavior.ViewStatus.Loaded
import app.behavior.ViewStatus.Loading
import app.behavior.BehaviorViewState as OverviewState
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.pbis.behavior.StudentOverviewFragment
import config.StoredSettings
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ConstraintListener
import androidx.work.impl.constraints.ConstraintsState as ConstraintState
import coroutines.Builders
import kotlinx.coroutines.CoroutineScope as Scope
import app.binding.views.ListScreenBinding as NotificationsSettingsBinding
import app.binding.views.RecordAudioBinding as StudentOverviewBinding
import datastore.LockedRefreshLambda
import entries.EntryRepository
import feed.MapItemLambda
import feed.MapItemLambda as MapSeparatorItemLambda
import app.chat2.MessagesThreadViewModel as PagingItemMapper
import app.chat2.ChatUpdateLambda as SeparatorLambda
import app.chat2.MessagesThreadViewModel as SeparatorSource
import app.chat.data.ChatFlowWrapper as IndexedFlow
import androidx.compose.ui.geometry.Offset as Point
import androidx.compose.ui.graphics.Color as ColorValue
import app.ui.loadColoredAvatarDefaults
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import lambdas.IndexedLambda
import app.forms4.FormsViewModel
import mutex.CoroutineContextElement as LockElement
import mutex.MutexKey as LockKey
import locks.Lock
import models.Entry
import models.Item
import motion.AnimateToLambda
import options.OptionKeys
import options.SelectedOption
import paging.CachedEventLambda
import androidx.paging.LoadType as FetcherState
import paging.ForwardEventLambda
import androidx.paging.GenerationalViewportHint as LoadHint
import paging.PageCollector
import paging.PageEvent
import paging.PageFetcher
import paging.PagedData
import paging.PagingPredicate
import androidx.paging.TerminalSeparatorType as SeparatorMode
import paging.SeparatorState
import prefs.PreferenceSnapshot
import profiles.ClassProfile
import records.Record
import repos.ItemRepository
import androidx.work.impl.model.WorkSpec as TaskSpec
import results.Outcome
import results.SuccessOutcome
import ripple.AndroidRippleInstance
import androidx.compose.material.ripple.RippleAlpha
import ripple.RippleContainers
import ripple.RippleNode
import app.model3.Ward
import source.ItemSource
import androidx.compose.runtime.MutableState as MutableValue
import student.StudentProfilesUseCase
import students.ActiveClassProfilesUseCase
import students.ClassProfilesUseCase
import students.NotificationMode
import androidx.compose.material.ripple.HighlightLayer
import support.RefreshCoordinator
import sync.Refresher
import web.ClearHistory
import web.WebNavigationState

/**
 * A single [FlowCollector] shared by several collection sites.
 *
 * - [branch] identifies which emit behavior to run
 * - [primary] is the first captured value
 * - [secondary] is the second captured value
 */
class FlowCollectorBridge(
    val branch: Int,
    val primary: Any?,
    val secondary: Any?,
) : FlowCollector<Any?> {
    /**
     * Runs once per upstream element and suspends while a branch forwards downstream, so the
     * source waits for the consumer. Exceptions raised by a branch reach the collecting coroutine,
     * and branch 13 relies on that to stop collection.
     */
    override suspend fun emit(value: Any?) {
        // Any branch outside 0 to 22 falls to the final case, which maps a list of class profiles
        // through the student profiles mapper.
        when (branch) {

            // Tracks the interactions that are still active.
            0 -> {
                val interaction = value as InteractionEvent
                // The list is owned by the caller and persists across emissions, so it holds every
                // drag Start not yet matched by a Stop or Cancel.
                val activeInteractions = primary as ArrayList<InteractionEvent>
                // Stop and Cancel remove the Start they refer to, so a start followed by a stop
                // leaves the list empty and the flag false. Other interaction types leave the list
                // unchanged but still rewrite the flag.
                when (interaction) {
                    is InteractionStarted -> {
                        activeInteractions.add(interaction)
                    }

                    is InteractionEnded -> activeInteractions.remove(interaction.start)
                    is InteractionCancelled -> activeInteractions.remove(interaction.start)
                }
                (secondary as MutableValue<Boolean>).value = activeInteractions.isNotEmpty()
            }

            // Stored settings are passed on; a missing value triggers a refresh under the lock instead.
            1 -> {
                // A null value means no settings are stored yet. In that case nothing is emitted
                // downstream and only a refresh is started.
                val settings = value as StoredSettings?
                val downstream = primary as FlowCollector<Any?>
                if (settings != null) {
                    downstream.emit(value)
                } else {
                    val coordinator = secondary as RefreshCoordinator
                    val lock = coordinator.lock as Lock
                    // A key built from the lock identifies that lock within the coroutine context.
                    val key = LockKey(lock)
                    // If the current context already carries this lock's key, the caller is inside
                    // the locked section, so refresh is called directly rather than through
                    // LockedRefreshLambda under a new context element.
                    if (coroutineContext[key] != null) {
                        (coordinator.refresher as Refresher).refresh()
                    } else {
                        Builders.runIn(LockElement(key), LockedRefreshLambda(lock, null, coordinator))
                    }
                }
            }

            // Emits a PagedData whose items are transformed by MapItemLambda, with the captured
            // view model acting as the mapper.
            2 -> {
                val data = value as PagedData
                val mapper = secondary as PagingItemMapper
                (primary as FlowCollector<Any?>).emit(data.map(MapItemLambda(mapper, null)))
            }

            // Maps the items first, then wraps the mapped flow with a separator state so that
            // separators are generated between the mapped items.
            3 -> {
                val data = value as PagedData
                val separatorSource = secondary as SeparatorSource
                val mapped = data.map(MapSeparatorItemLambda(separatorSource, null))
                val generator = SeparatorLambda(separatorSource, null, 0)
                // With FULLY_COMPLETE, Paging adds terminal separators at an end only after
                // loading at that end is fully complete.
                val separatorState = SeparatorState(SeparatorMode.FULLY_COMPLETE, IndexedLambda(generator, null, 6))
                // Same receivers as the mapped data, with separators inserted into its flow.
                val separated = PagedData(
                    IndexedFlow(mapped.flow, separatorState, 15),
                    mapped.uiReceiver,
                    mapped.hintReceiver,
                    CachedEventLambda.NONE,
                )
                (primary as FlowCollector<Any?>).emit(separated)
            }

            // Keeps only the first FoldingFeature among the window's display features. A layout
            // without one returns early and emits nothing, so downstream receives folding features
            // only.
            4 -> {
                val feature =
                    (value as z_2).displayFeatures.firstOrNull { it is f_2 } as f_2? ?: return
                (primary as FlowCollector<Any?>).emit(feature)
            }

            // Loading hides the content and shows progress. Loaded fills every view from the
            // state. Any other status only calls showLoadedOverview, leaving the displayed values
            // as they were.
            5 -> {
                val overview = value as OverviewState
                val status = overview.viewStatus
                val fragment = primary as StudentOverviewFragment
                if (status == Loading) {
                    fragment.binding?.allData?.isVisible = false
                    fragment.binding?.progress?.isVisible = true
                } else if (status == Loaded) {
                    StudentOverviewFragment.showLoadedOverview(fragment)
                    with(secondary as StudentOverviewBinding) {
                        val summary = overview.student
                        loadColoredAvatarDefaults(
                            avatar,
                            summary?.photoUri.orEmpty(),
                            summary?.studentName.orEmpty(),
                            R.color.tan10,
                            R.color.primaryPurple,
                            4,
                        )
                        name.text = summary?.studentName.orEmpty()
                        // Shows the global balance when the view model flag is false; otherwise it
                        // shows the balance for the selected class, or 0 when no course matches.
                        // Example: flag true, classId 7, balances [courseId 3 → 12] gives "0".
                        // With the flag false and a null global balance, the text is empty.
                        totalPoints.text = if (
                            !fragment.viewModel.flag.value
                        ) summary?.globalBalance?.toString().orEmpty() else (summary?.balanceByCourse?.firstOrNull { it.courseId == fragment.viewModel.classId }?.balance ?: 0).toString()
                        val behaviors = overview.rewardsList
                        // For an empty rewards list the adapter is not given a new list. Only the
                        // no-data view is shown and the redeemable section is hidden.
                        if (behaviors.isNotEmpty()) {
                            fragment.adapter.submitList(behaviors)
                            fragment.binding?.noData?.isVisible = false
                            fragment.binding?.redeemable?.isVisible = true
                        } else {
                            fragment.binding?.noData?.isVisible = true
                            fragment.binding?.redeemable?.isVisible = false
                        }
                        // The swipe-refresh spinner is stopped only on the Loaded status.
                        swipeRefresh.isRefreshing = false
                    }
                } else {
                    StudentOverviewFragment.showLoadedOverview(fragment)
                }
            }

            // Animates to a target on a different line, otherwise jumps straight to it.
            6 -> {
                // Animates only when both points are specified and their y values differ;
                // otherwise it snaps. Example: (10,40) to (80,40) snaps, while (10,40) to (10,90)
                // animates. An unspecified current or target point always snaps.
                val target = value as Point
                val animatable = primary as AnimatedValue
                val current = animatable.value as Point
                if (
                    current.isSpecified && target.isSpecified && current.y != target.y
                ) {
                    // The animation is started in the captured scope instead of the collecting
                    // coroutine.
                    Builders.start(
                        secondary as Scope,
                        null,
                        null,
                        AnimateToLambda(animatable, target, null),
                        3,
                    )
                } else {
                    animatable.snapTo(target)
                }
            }

            7 -> {
                // Converting through Number lets an Int emission such as 5 match an item whose
                // Long id is 5.
                val id = (value as Number).toLong()
                val itemSource = (secondary as ItemRepository).source as ItemSource
                // The whole source is loaded again for each id and searched linearly. A failed
                // load or an id that is not found emits nothing.
                val outcome = itemSource.load() as Outcome
                val item = if (outcome is SuccessOutcome) {
                    (outcome.items as Iterable<Item>).firstOrNull { it.id == id }
                } else {
                    null
                }
                if (item != null) {
                    (primary as FlowCollector<Any?>).emit(item)
                }
            }

            8 -> {
                val interaction = value as InteractionEvent
                val instance = primary as AndroidRippleInstance

                // Releases and cancels remove the current ripple, if there is one. Every other
                // interaction, such as hover, focus or drag, goes to the state layer and runs in
                // the captured scope.
                when (interaction) {
                    is PressStarted -> {
                        // The ripple container is created on the first press and cached on the
                        // instance, so later presses reuse it.
                        val container = instance.rippleContainer
                            ?: RippleContainers.create(instance.view).also { instance.rippleContainer = it }
                        with(container.getRippleHostView(instance)) {
                            addRipple(
                                interaction,
                                instance.bounded,
                                instance.rippleSize,
                                instance.rippleRadius,
                                instance.color.value as ColorValue,
                                (instance.rippleAlpha.value as RippleAlpha).pressedAlpha,
                                instance.onInvalidateRipple,
                            )
                            // The host view is recorded so that a later release or cancel removes
                            // the ripple from that same view.
                            instance.rippleHostView.value = this
                        }
                    }

                    is PressReleased, is PressCancelled -> instance.rippleHostView.value?.removeRipple()
                    else -> instance.stateLayer.handleInteraction(interaction, secondary as Scope)
                }
            }

            9 -> {
                val node = primary as RippleNode
                when (val interaction = value as InteractionEvent) {
                    is PressEvent -> {
                        // Presses that arrive before the node has a valid size are queued in
                        // pendingInteractions instead of being handled.
                        if (node.hasValidSize) {
                            node.handlePress(interaction)
                        } else {
                            node.pendingInteractions.add(interaction)
                        }
                    }

                    else -> {
                        var layer = node.stateLayer
                        // The highlight layer is created on the first interaction that is not a
                        // press. The draw is invalidated so the node redraws with the new layer.
                        if (layer == null) {
                            layer = HighlightLayer(node.rippleAlpha, node.bounded)
                            node.invalidateDraw()
                            node.stateLayer = layer
                        }
                        layer.handleInteraction(interaction, secondary as Scope)
                    }
                }
            }

            // Invalidates the forms paging source before emitting, so the paging data reloads when
            // the ward changes. A null ward is emitted as an empty id string.
            10 -> {
                val item = value as Ward?
                (secondary as FormsViewModel).formsDataSourceFactory.pagingSource?.invalidate()
                (primary as FlowCollector<Any?>).emit(item?.id.orEmpty())
            }

            // Keeps only records whose groupKey equals the captured string, preserving their
            // order. An empty result is still emitted.
            11 -> {
                val records = (value as List<Record>).filter { record ->
                    record.groupKey == secondary as String
                }
                (primary as FlowCollector<Any?>).emit(records)
            }

            // Converts each entry by its name and id and emits an array in the same order. An
            // empty list emits an empty array.
            12 -> {
                val models = (value as List<Entry>).map { entry ->
                    (secondary as EntryRepository).mapper.toModel(entry.name, entry.id)
                }
                (primary as FlowCollector<Any?>).emit(models.toTypedArray())
            }

            // Passes values on while the predicate holds, then stops the collection.
            13 -> if ((primary as PagingPredicate).invoke(value) as Boolean) {
                (secondary as FlowCollector<Any?>).emit(value)
            } else {
                // Throwing AbortFlowException with this collector as owner is how
                // kotlinx.coroutines ends collection early from inside a collector, as takeWhile
                // does. The first value that fails the predicate is not forwarded.
                throw AbortFlowException(this)
            }

            // Forwards each constraint state to the listener together with the captured work spec.
            14 -> (primary as ConstraintListener).onConstraintsStateChanged(secondary as TaskSpec, value as ConstraintState)

            15 -> {
                val preferences = value as PreferenceSnapshot
                // A null read produces SelectedOption(null), which is still emitted.
                val selected = preferences.get(OptionKeys.SELECTED) as String?
                (primary as FlowCollector<Any?>).emit(SelectedOption(selected))
            }

            16 -> {
                val mode = value as NotificationMode
                val statusView: TextView = (primary as NotificationsSettingsBinding).statusView as TextView
                val fragment = secondary as NotificationsSettingsFragment
                // The text is chosen by the enum's ordinal rather than by its constants. Ordinals
                // 0, 1 and 2 give the email, SMS and combined texts, and any later constant shows
                // the off text. Reordering NotificationMode changes which text appears.
                statusView.text = when (mode.ordinal) {
                    0 -> fragment.getString(R.string.email_on)
                    1 -> fragment.getString(R.string.sms_on)
                    2 -> fragment.getString(R.string.emails_sms_on)
                    else -> fragment.getString(R.string.emails_sms_off)
                }
            }

            17 -> {
                val profiles = value as List<ClassProfile>
                val mapper = (secondary as ActiveClassProfilesUseCase).mapper
                // Inactive profiles are filtered out before mapping, so they never reach the UI
                // model list.
                val activeProfiles = profiles.filter { it.isActive }
                (primary as FlowCollector<Any?>).emit(activeProfiles.map { mapper.toUiModel(it) })
            }

            // Maps every profile without filtering, unlike branch 17.
            18 -> (primary as FlowCollector<Any?>).emit(
                (value as List<ClassProfile>).map { (secondary as ClassProfilesUseCase).mapper.toUiModel(it) },
            )

            // Only the ClearHistory value is handled. Any other value throws
            // NoWhenBranchMatchedException.
            19 -> when (value) {
                ClearHistory -> with(primary as WebView) {
                    clearHistory()
                    val navigation = secondary as WebNavigationState
                    // Both flags are read after clearHistory, so the navigation state is updated
                    // from the WebView once its history has been cleared.
                    navigation.canGoBack.value = canGoBack()
                    navigation.canGoForward.value = canGoForward()
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // Passes each viewport hint to the fetcher together with the captured load type.
            20 -> (primary as PageFetcher).onHint(secondary as FetcherState, value as LoadHint)

            21 -> {
                val event = value as PageEvent
                // The check makes the message string get built and logged only when the Paging tag
                // is loggable at verbose level.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val collector = primary as PageCollector
                // Forwarding runs in the collector's context, together with the event and the
                // captured PagedData.
                Builders.runIn(
                    collector.context,
                    ForwardEventLambda(event, collector, secondary as PagedData, null),
                )
            }

            22 -> {
                // The separator state turns each page event into a new event with separators
                // applied, and each result is emitted in the order the events arrive.
                val result = (secondary as SeparatorState).onEvent(value as PageEvent)
                (primary as FlowCollector<Any?>).emit(result)
            }

            else -> (primary as FlowCollector<Any?>).emit(
                (value as List<ClassProfile>).map { (secondary as StudentProfilesUseCase).mapper.toUiModel(it) },
            )
        }
    }
}
